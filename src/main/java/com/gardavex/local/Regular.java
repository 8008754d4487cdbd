/*
 * Static input checks, each of which compiles a regex and tests it with Matcher.matches, so the
 * whole string must fit the pattern. A null argument makes Pattern.matcher throw
 * NullPointerException, except in isNumChar, which returns false for null or empty input first.
 */
package com.gardavex.local;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 需求：根据正则表达式判断用户的输入是否正确
 */
public class Regular {
	
	
	
	//判断是否整数最小位是5或0的数
		  public static boolean is5(String word) {
		   // Digits, a dot, then exactly one 5 or 0: "12.5" and "3.0" pass, while "12" and "12.55"
		   // fail.
		   String wordReg="^[0-9]+\\.[05]$";
	       Pattern pattern = Pattern.compile(wordReg);
		   Matcher matcher = pattern.matcher(word);
		   if(matcher.matches()) {
		   return true;
		   }
		   return false;
		   }
	
	
	
	//判断不含中文
		  public static boolean isWord(String word) {
		   // Any number of characters outside U+4E00 to U+9FA5, so the empty string passes too.
		   String wordReg="[^\u4e00-\u9fa5]{0,}";
	       Pattern pattern = Pattern.compile(wordReg);
		   Matcher matcher = pattern.matcher(word);
		   if(matcher.matches()) {
		   return true;
		   }
		   return false;
		   }
		
		//判断中文(最多8个字)
		  public static boolean isChinese(String chinese) {
		   // Range U+2E80 to U+FE4F, from zero to eight characters; the empty string passes and
		   // nine characters fail.
		   String wordReg="[\u2e80-\ufe4f]{0,8}";
	       Pattern pattern = Pattern.compile(wordReg);
		   Matcher matcher = pattern.matcher(chinese);
		   if(matcher.matches()) {
		   return true;
		   }
		   return false;
		   }
		  
		  
		  /**
		   * 判断是不是单个中文字符
		   * @param special
		   * @return
		   */
		  public static boolean isSpecial(String special) {
		   // Same range as isChinese but exactly one character, so the empty string fails.
		   String wordReg="[\u2e80-\ufe4f]"; 
	       Pattern pattern = Pattern.compile(wordReg);
		   Matcher matcher = pattern.matcher(special);
		   if(matcher.matches()) {
		   return true;
		   }
		   return false;
		   }
		
		// 判断是不是11位手机号码
		public static boolean isMobileNO(String mobiles) {

			// A 1 followed by exactly ten more digits; a leading plus sign, spaces or dashes make
			// it fail.
			String telRegex = "1[0-9]{10}";

			Pattern p = Pattern.compile(telRegex);
			Matcher m = p.matcher(mobiles);
			return m.matches();

		}
		
		// 判断是不是数字字母混合
				public static boolean isNumChar(String numChar) {

					if ((numChar == null) || (numChar.equals("")))
						return false;

					else {
						// Letters, digits and '-'.
						String Regex = "[A-Za-z0-9-]*";
						// After the empty check above, any non-empty mix passes, including only
						// letters, only digits or a lone "-"; mixing is not required.
						Pattern p = Pattern.compile(Regex);
						Matcher m = p.matcher(numChar);
						return m.matches();
					}

				}
				
				//判断是否单个英文字母
				  public static boolean isAtoZ(String words) {
				   // Exactly one ASCII letter; accented letters and the empty string fail.
				   String wordReg="[a-zA-Z]";
			       Pattern pattern = Pattern.compile(wordReg);
				   Matcher matcher = pattern.matcher(words);
				   if(matcher.matches()) {
				   return true;
				   }
				   return false;
				   }
				
		
}
