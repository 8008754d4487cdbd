/*
 * Edits one free-text field of an add form and sends the text back through a strCallback. In
 * onCreate the callback is chosen once: with a "flag" extra it is RentAddVpAdapter.RentAdapter,
 * otherwise saleAddVpAdapter.saleAdapter, in either case only if that static is non-null at that
 * moment. The "type" extra becomes the title and picks the field number given to strCall: 2 for
 * 备注, 3 for 描述, 4 for 设施. A "str" extra pre-fills the text box.
 */
package com.gardavex.rkbesf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.rf.adapter.RentAddVpAdapter;
import com.rf.adapter.saleAddVpAdapter;
import com.gardavex.callback.strCallback;
import com.umeng.socialize.utils.Log;

public class TipsActivity extends Activity {
	
	@ViewInject(R.id.RightGroup)private RelativeLayout RightGroup;
	@ViewInject(R.id.rightTv)private TextView RightTv;
	@ViewInject(R.id.Title)private TextView Title;
	@ViewInject(R.id.tipsTv)private EditText tipsTv;
	@ViewInject(R.id.clearRel)private RelativeLayout mRel;
	@ViewInject(R.id.backGroup)private RelativeLayout backGroup;
	/**
	 * Remains null when the chosen static adapter was null at creation.
	 */
	private  strCallback call;
	private String type;
	public void setCall(strCallback call) {
		this.call = call;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tips);
		ViewUtils.inject(this);
		Intent intent = getIntent();
		if (intent.hasExtra("type")) {
			type = intent.getStringExtra("type");
		}
		if (intent.hasExtra("flag")) {
			Log.e("hasflag");
		    if(RentAddVpAdapter.RentAdapter!=null){
		    	setCall(RentAddVpAdapter.RentAdapter);
		    }
		}else {
			if(saleAddVpAdapter.saleAdapter!=null){
				setCall(saleAddVpAdapter.saleAdapter);
			    }
		}
		
		if (intent.hasExtra("str")) {
			tipsTv.setText(intent.getStringExtra("str"));
		}
		Title.setText(type);
		RightTv.setText("完成");
		RightTv.setVisibility(View.VISIBLE);
		RightGroup.setVisibility(View.VISIBLE);

	}
	@OnClick({R.id.backGroup,R.id.RightGroup,R.id.clearRel})
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.backGroup:
			finish();
			break;
		case R.id.RightGroup:
			// Each if governs only the single strCall after it, so a type matching none of the
			// three sends nothing; finish runs in every case.
			Log.e("type",type);
			if(type.equals("备注"))
				call.strCall(tipsTv.getText().toString(), 2);
				if(type.equals("描述"))
					call.strCall(tipsTv.getText().toString(), 3);
					if(type.equals("设施"))
					call.strCall(tipsTv.getText().toString(), 4);
					finish();
		case R.id.clearRel:
			// Empties the text box without closing the screen or notifying the callback.
			tipsTv.setText("");
			break;
		}
	}
}
