/*
 * Works like LoadingDialog, except that warning inflates the pro2 layout. warning reuses one
 * dialog, upload always creates a new one and stores it in the field, and closed dismisses only
 * the dialog currently held.
 */
package com.gardavex.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.gardavex.rkbesf.R;

public class LoadingDialog2 {
	 private Context ctx;
	 private Dialog dialog;
	/**
	 *	传入参数 对话框上下文
	 * @param ctx  上下文 
	 */
	public LoadingDialog2(Context ctx) {
		this.ctx = ctx;
	}
	/**
	 * 	正在加载 进度的对话框
	 * 
	 */
	public void warning(){
		LinearLayout layout = (LinearLayout)LayoutInflater.from(this.ctx).inflate(R.layout.pro2, null);//加载布局文件
		if(null==dialog){//为空时才创建, 之后复用同一个对话框
			 this.dialog=new AlertDialog.Builder(this.ctx).create();
		}
		  // show() comes before setContentView so the inflated layout fills the created window;
		  // back may cancel it, outside touches may not.
		  this.dialog.show();
		  this.dialog.getWindow().setContentView(layout);
		 this.dialog.setCancelable(true);
		 this.dialog.setCanceledOnTouchOutside(false);
	}
	/**
	 * 关闭对话框
	 */
	public void closed(){
		if(null!=dialog){
			 this.dialog.dismiss();
		}
		 	
	}
	
	/**
	 * 	上传速度进度框
	 * 
	 */
	public void upload(){
		LinearLayout layout = (LinearLayout)LayoutInflater.from(this.ctx).inflate(R.layout.dia_speed, null);//加载布局文件
			 // Overwrites dialog on every call, so a later closed() dismisses only this newest
			 // dialog.
			 this.dialog=new AlertDialog.Builder(this.ctx).create();
		  this.dialog.show();
		  this.dialog.getWindow().setContentView(layout);
		 this.dialog.setCancelable(true);
		 this.dialog.setCanceledOnTouchOutside(false);
	}
}
