/*
 * Shows the signed-in user's profile: onCreate builds the screen, binds the annotated views and
 * sends one asynchronous POST for the profile data. The success callback parses the body only when
 * its "ok" flag is true. Gson then maps the body onto PersonalDataInfo, and each TextView is
 * filled only when its value passes BaseUtils.JudgeJSONStr, so other views keep their layout text.
 * The phone field is split into three carrier views by regex, and the back button finishes the
 * activity.
 */
package com.gardavex.rkbesf;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.gardavex.Info.PersonalDataInfo;
import com.gardavex.net.MyCookieStore;
import com.gardavex.utils.BaseUtils;
import com.gardavex.utils.NetStateUtils;
import com.gardavex.utils.esfhttputils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料Activity
 * **/
public class personaldataActivity extends Activity {

	@ViewInject(R.id.Title)
	private TextView Title;
	@ViewInject(R.id.userName_Tv)
	private TextView userName_Tv;//用户名
	@ViewInject(R.id.Name_Tv)
	private TextView Name_Tv;//姓名
	@ViewInject(R.id.Gender_Tv)
	private TextView Gender_Tv;//性别
	@ViewInject(R.id.nation_Tv)
	private TextView nation_Tv;//民族
	@ViewInject(R.id.birthday_Tv)
	private TextView birthday_Tv;//生日
	@ViewInject(R.id.post_Tv)
	private TextView post_Tv;//职务
	@ViewInject(R.id.ID_Tv)
	private TextView ID_Tv;//身份证号
	@ViewInject(R.id.education_Tv)
	private TextView education_Tv;//学历
	@ViewInject(R.id.ChinaTelecom_Tv)
	private TextView ChinaTelecom_Tv;//电信
	@ViewInject(R.id.ChinaMobile_Tv)
	private TextView ChinaMobile_Tv;//移动
	@ViewInject(R.id.ChinaUnicom_Tv)
	private TextView ChinaUnicom_Tv;//联通
	@ViewInject(R.id.remarks_Tv)
	private TextView remarks_Tv;//备注
	@ViewInject(R.id.familyAdress_Tv)
	private TextView familyAdress_Tv;//家庭地址
	
	private Gson gson = new GsonBuilder().serializeNulls().create();
	/**
	 * Stays null until a response with "ok" true arrives and is parsed; each later response
	 * replaces it.
	 */
	private PersonalDataInfo info;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.persondata);
		// Must follow setContentView so the @ViewInject fields find their views; Title on the next
		// line depends on it.
		ViewUtils.inject(this);
		Title.setText(getResources().getString(R.string.person));
		// Returns at once; the views show layout defaults until the callback fills them.
		getRequestGetpersonaldata();
	}
	@OnClick(R.id.backGroup)
	private void getclic(View v){
		switch (v.getId()) {
		case R.id.backGroup:
			finish();
			break;

		default:
			break;
		}
	}
	
	
	private void getRequestGetpersonaldata() {
		HttpUtils httputils = new HttpUtils();
		RequestParams params = new RequestParams("UTF-8");
		params.setContentType("application/json");
		// The statically shared cookie store carries the session; when it is null the request goes
		// out without cookies.
		if(MyCookieStore.cookieStore != null){
			httputils.configCookieStore(MyCookieStore.cookieStore);
		}
		httputils.send(HttpRequest.HttpMethod.POST, 
				esfhttputils.BaseUrl+esfhttputils.GetpersonaldataURL, params, 
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						// On failure no view is touched; the error is only logged and passed to
						// NetStateUtils.JudgeNetState.
						Log.e("GetDICTURL失败", error.getExceptionCode() + msg.toString());
						NetStateUtils.JudgeNetState(error);
					}
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Log.e("GetSalesHousesURL", responseInfo.result);
						if (responseInfo.result != null) {
							// When JudgeOverTimeLogin returns true the body is dropped before any
							// parsing, so no view changes.
							if(NetStateUtils.JudgeOverTimeLogin(responseInfo)){
								return;
							}
							try {
								JSONObject job=new JSONObject(responseInfo.result);
								// getBoolean throws JSONException when "ok" is missing or not
								// boolean; the catch tells the user, leaving the views unchanged.
								boolean ok = job.getBoolean("ok");
								if(ok){
									// Gson maps the JSON keys onto PersonalDataInfo fields by
									// name, so the two must match for a value to appear.
									String JsonStr=responseInfo.result;									
									Gson gson=new GsonBuilder().serializeNulls().create();
									info=gson.fromJson(JsonStr,PersonalDataInfo.class);
									//用户名
									if(BaseUtils.JudgeJSONStr(info.getUsername())){
										userName_Tv.setText(info.getUsername());
									}
									//姓名
									if(BaseUtils.JudgeJSONStr(info.getTruename())){
										Name_Tv.setText(info.getTruename());
									}
									//性别
									Boolean sex = info.isSex();
									// sex is a Boolean, so a missing or null value leaves
									// Gender_Tv as it was; true shows 男 and false shows 女.
									if(sex != null){
										if(sex == true){
											Gender_Tv.setText("男");
										}else{
											Gender_Tv.setText("女");
										}
									}
									//民族
									String folk = info.getFolk();
									if(BaseUtils.JudgeJSONStr(folk)){
										nation_Tv.setText(folk);
									}
									//生日
									String Birthday = info.getBirthday();
									if(BaseUtils.JudgeJSONStr(Birthday)){
										birthday_Tv.setText(Birthday);
									}
									//职务
									if(BaseUtils.JudgeJSONStr(info.getDuty())){
										post_Tv.setText(info.getDuty());
									}
									//身份证号
									if(BaseUtils.JudgeJSONStr(info.getCard_id())){
										ID_Tv.setText(info.getCard_id());
									}
									//学历
									if(BaseUtils.JudgeJSONStr(info.getSchoolAge())){
										education_Tv.setText(info.getSchoolAge());
									}
									//备注
									if(BaseUtils.JudgeJSONStr(info.getRemark())){
										remarks_Tv.setText(info.getRemark());
									}
									//家庭地址
									if(BaseUtils.JudgeJSONStr(info.getAddress())){
										familyAdress_Tv.setText(info.getAddress());
									}	
									//手机号码，按运营商拆分
									if(BaseUtils.JudgeJSONStr(info.getMphone())){
										StringBuilder sb1 = new StringBuilder();
										StringBuilder sb2 = new StringBuilder();
										StringBuilder sb3 = new StringBuilder();
										// Each pattern takes the digits and commas after a carrier
										// label and an ASCII colon, so a full-width colon does not
										// match; e.g. "电信:111,222 移动:333" gives "111,222" for
										// telecom, "333" for mobile and nothing for unicom.
										String mobilereg = "电信[:]([0-9,]+)";
										String mobilereg2 = "移动[:]([0-9,]+)";
										String mobilereg3 = "联通[:]([0-9,]+)";
										Pattern p = Pattern.compile(mobilereg);  
										Matcher m = p.matcher(info.getMphone()); 
										  // find() keeps only the first match, so a repeated label
										  // is ignored.
										  if(m.find()){
											  sb1.append(m.group(1));  
										  }
										Pattern p2 = Pattern.compile(mobilereg2);  
										Matcher m2 = p2.matcher(info.getMphone()); 
										  if(m2.find()){
											  sb2.append(m2.group(1));  
										  }
										Pattern p3 = Pattern.compile(mobilereg3);  
										Matcher m3 = p3.matcher(info.getMphone()); 
										  if(m3.find()){
											  sb3.append(m3.group(1));  
										  }
										  // An empty builder means its label was absent, and that
										  // carrier's view keeps its previous text.
										  if(sb1.length()!=0){
											  ChinaTelecom_Tv.setText(sb1.toString());
										  }
										  if(sb2.length()!=0){
											  ChinaMobile_Tv.setText(sb2.toString());
										  }
										  if(sb3.length()!=0){
											  ChinaUnicom_Tv.setText(sb3.toString());
										  }
									}							
								}	
							} catch (JSONException e) {
								// A body that is not a JSON object also lands here, so the user
								// sees the retry toast and no view changes.
								e.printStackTrace();
								BaseUtils.Toast("网络错误请稍后重试");
							}
						}
					}
				});
	}
}
