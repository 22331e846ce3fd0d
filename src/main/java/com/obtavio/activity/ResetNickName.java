/*
 * Shows a nickname editing screen with cancel, done and clear controls, each wired to its own
 * click listener built from this activity. The nickname field is filled in from the launching
 * intent's "oldnickname" extra before the listeners are set.
 */
package com.obtavio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obtavio.test.R;

public class ResetNickName extends Activity {
	//控件
	private RelativeLayout cancelLayout;
	private RelativeLayout doneLayout;
	private ImageView cleanButton;
	EditText nicknameField;
	
	//handler
	Handler uiHandler=new ResetNickNameHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_nickname);
		cancelLayout=(RelativeLayout)findViewById(R.id.cancel);
		doneLayout=(RelativeLayout)findViewById(R.id.done);
		cleanButton=(ImageView)findViewById(R.id.clean_btn);
		nicknameField=(EditText)findViewById(R.id.nickname);
		//获取传递过来的值
		Intent intent=getIntent();
		String nickname=intent.getStringExtra("oldnickname");
		// Keeps the text after the full-width colon, so "昵称：abc" becomes "abc". The extra must be
		// present and contain that colon, or this line throws.
		nicknameField.setText(nickname.split("：")[1]);
		//set listeners
		cancelLayout.setOnClickListener(new ResetNickNameCancelClickListener(this));
		doneLayout.setOnClickListener(new ResetNickNameDoneClickListener(this));
		cleanButton.setOnClickListener(new ResetNickNameCleanClickListener(this));
	}

}
