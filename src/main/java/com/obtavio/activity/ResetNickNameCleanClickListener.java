/*
 * Empties the field only; nothing is saved until done, which refuses an empty nickname.
 */
package com.obtavio.activity;

import android.view.View;

public class ResetNickNameCleanClickListener implements View.OnClickListener {

	private ResetNickName activity;

	public ResetNickNameCleanClickListener(ResetNickName activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.nicknameField.setText("");
	}
}
