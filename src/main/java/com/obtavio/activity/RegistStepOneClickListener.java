/*
 * Compares the password and confirmation fields on click and posts NEXT or PASSWORDS_DIFFER to the
 * activity's uiHandler, which decides what to show.
 */
package com.obtavio.activity;

import android.view.View;

/**
 * Tells the handler whether the two passwords match.
 */
public class RegistStepOneClickListener implements View.OnClickListener {

	private RegistStrpOne activity;

	public RegistStepOneClickListener(RegistStrpOne activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An exact, case-sensitive match: "pw1" against "pw2" gives PASSWORDS_DIFFER.
		boolean same = activity.passwordField.getText().toString()
				.equals(activity.confirmPasswordField.getText().toString());
		activity.uiHandler.sendEmptyMessage(same ? RegistStepOneHandler.NEXT
				: RegistStepOneHandler.PASSWORDS_DIFFER);
	}
}
