/*
 * Closes the nickname screen without setting a result or saving anything.
 */
package com.obtavio.activity;

import android.view.View;

public class ResetNickNameCancelClickListener implements View.OnClickListener {

	private ResetNickName activity;

	public ResetNickNameCancelClickListener(ResetNickName activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
