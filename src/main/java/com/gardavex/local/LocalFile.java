/*
 * Finds a per-app cache directory, remembers it, and then measures or empties it. getPath reads
 * the path saved under the sdFile key through ShareUtils. When that read gives "-1", it picks the
 * external cache directory if external storage is mounted and otherwise the internal files
 * directory, then saves the choice, so later calls reuse the first path found. getSize and
 * clearLocal both start from getPath.
 */
package com.gardavex.local;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.gardavex.utils.ShareUtils;

import java.io.File;

/**
 * 
 * @desc : 本地文件辅助类
 */
public class LocalFile {
	
	private Context ctx;
	private String sdFile="";
	private ShareUtils shared;
	
	public LocalFile(Context context)
	{
		this.ctx=context;
		shared=new ShareUtils(ctx);
	}
	
	
	/**
	 * @method 是否有本地存储
	 * @return  有 ：true     没有：false
	 */
	private boolean isLocal(){
		return android.os.Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * @method 获取路径
	 * @return 获取缓存路径
	 */
	@SuppressLint({ "NewApi", "SdCardPath" })
	public String getPath(){
		int version=Integer.valueOf(android.os.Build.VERSION.SDK).intValue();
		String d="";
		
		d=shared.readShare("sdFile");
		
		// Any stored value other than "-1" is returned as it is, without checking that the
		// directory still exists.
		if(!d.equals("-1")){//下面是sharepreference内部文件的路径
			sdFile=shared.readShare("sdFile");
		}else{
			if(isLocal())
			{//如果sd卡存在
			  if(version>=Build.VERSION_CODES.ICE_CREAM_SANDWICH)
				  sdFile=ctx.getExternalCacheDir().getAbsolutePath();
			  else
				  sdFile=ctx.getFilesDir().getAbsolutePath();
				 
			}else{//如果没有sd卡，默认的内部存储区域路径
				sdFile=ctx.getFilesDir().getAbsolutePath();
				
			}
			shared.writeShare("sdFile", sdFile);
		}
		
		return sdFile;
	}
	
	
	/*
	 * @method 获取当前缓存目录下的大小
	 * @return 以KB为单位
	 */
			public long getSize(){
				long size = 0;
			     // The cache path is looked up first; a missing path counts as empty.
			     File file = new File(getPath());
			     if (file.isDirectory())
			        for (File f : file.listFiles()) {
			        	// Each file is divided by 1024 before adding, so files under 1 KB add
			        	// nothing; three 700-byte files total 0. A subdirectory adds its own
			        	// length, not its contents.
			        	size=size+f.length()/1024;
			        }
			        return size;
			}
			
			
	/*
	 * @method 清除缓存
	 */
	public void clearLocal(){
		File file = new File(getPath());
		if (file.isDirectory())
	        for (File f : file.listFiles()) {
	        	// Only direct children are removed; File.delete fails on non-empty subdirectories,
	        	// and its result is ignored.
	        	f.delete();
	        }
	}
}
