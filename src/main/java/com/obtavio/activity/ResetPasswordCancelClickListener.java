/*
 * Closes the password screen; nothing is changed on the server or in preferences.
 */
package com.obtavio.activity;

import android.view.View;

public class ResetPasswordCancelClickListener implements View.OnClickListener {

	private ResetPassword activity;

	public ResetPasswordCancelClickListener(ResetPassword activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
