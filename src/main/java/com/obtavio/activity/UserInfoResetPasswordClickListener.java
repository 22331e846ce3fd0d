/*
 * Starts ResetPassword with the username row's displayed text as "username"; no result is
 * requested because ResetPassword stores the new password itself.
 */
package com.obtavio.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens ResetPassword with the username row's text.
 */
public class UserInfoResetPasswordClickListener implements View.OnClickListener {

	private UserInfo activity;

	public UserInfoResetPasswordClickListener(UserInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ResetPassword.class);
		intent.putExtra("username", activity.usernameView.getText().toString());
		activity.startActivity(intent);
	}
}
