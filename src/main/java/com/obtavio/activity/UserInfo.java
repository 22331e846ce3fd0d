/*
 * Shows the signed-in user's profile: nickname and account read from default shared preferences, a
 * slip switch, a back area, and entries for changing the password or nickname. Results from
 * launched screens come back through onActivityResult. It forwards a changed nickname to uiHandler
 * as a message instead of setting the views directly. Each control gets its own listener built
 * from this activity.
 */
package com.obtavio.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavio.test.R;
import com.obtavio.util.PreferenceConstants;
import com.obtavio.view.SlipButton;

public class UserInfo extends Activity {
	// 控件
	private SlipButton slipButton;
	private RelativeLayout backLayout;
	TextView nameView;
	TextView nicknameView;
	TextView usernameView;
	private RelativeLayout resetPasswordLayout;
	private RelativeLayout resetNicknameLayout;
	
	private Handler uiHandler=new UserInfoHandler(this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Branches on resultCode, not requestCode, so any launched screen that returns result 1 is
		// treated as a nickname change; data must then be non-null. Other result codes are
		// ignored.
		switch(resultCode){
		case 1:
			String nickname=data.getStringExtra("nickname");
			Bundle bundle=new Bundle();
			bundle.putString("nickname",nickname);
			Message message=new Message();
			message.what=1;
			message.setData(bundle);
			uiHandler.sendMessage(message);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_info);
		slipButton = (SlipButton) findViewById(R.id.on);
		backLayout=(RelativeLayout) findViewById(R.id.back);
		nameView=(TextView)findViewById(R.id.name);
		nicknameView=(TextView)findViewById(R.id.nickname);
		usernameView=(TextView)findViewById(R.id.username);
		resetPasswordLayout=(RelativeLayout)findViewById(R.id.resetPwd);
		resetNicknameLayout=(RelativeLayout)findViewById(R.id.reset_nickname);
		SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(this);
		// Missing keys fall back to "", so with nothing stored the labels read just "昵称：" and
		// "账号：" and the name view is blank.
		String nickname=preferences.getString(PreferenceConstants.NICKNAME, "");
		nameView.setText(nickname);
		nicknameView.setText("昵称："+nickname);
		usernameView.setText("账号："+preferences.getString(PreferenceConstants.USERNAME, ""));
		//set listeners
		backLayout.setOnClickListener(new UserInfoBackClickListener(this));
		slipButton.setOnChangedListener(new UserInfoSlipListener(this));
		resetNicknameLayout.setOnClickListener(new UserInfoResetNicknameClickListener(this));
		resetPasswordLayout.setOnClickListener(new UserInfoResetPasswordClickListener(this));
	}
}
