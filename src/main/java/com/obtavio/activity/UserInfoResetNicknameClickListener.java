/*
 * Starts ResetNickName with request code 1, passing the nickname row's displayed text as
 * "oldnickname"; after a change that text includes the prefix UserInfoHandler adds.
 */
package com.obtavio.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens ResetNickName for a result, with the nickname row's text.
 */
public class UserInfoResetNicknameClickListener implements View.OnClickListener {

	private UserInfo activity;

	public UserInfoResetNicknameClickListener(UserInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ResetNickName.class);
		intent.putExtra("oldnickname", activity.nicknameView.getText().toString());
		activity.startActivityForResult(intent, 1);
	}
}
