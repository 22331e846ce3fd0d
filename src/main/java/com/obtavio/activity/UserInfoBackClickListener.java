/*
 * Finishes UserInfo, returning to the screen below it in the task.
 */
package com.obtavio.activity;

import android.view.View;

public class UserInfoBackClickListener implements View.OnClickListener {

	private UserInfo activity;

	public UserInfoBackClickListener(UserInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
