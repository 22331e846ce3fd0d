/*
 * Recomputes the next button's enabled state after any edit from all three fields' lengths;
 * whether the passwords match is checked only on click.
 */
package com.obtavio.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the next button only while all three fields hold text.
 */
public class RegistStepOneTextWatcher implements TextWatcher {

	private RegistStrpOne activity;

	public RegistStepOneTextWatcher(RegistStrpOne activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// A field holding only spaces still counts as filled.
		activity.nextButton.setEnabled(activity.userNameField.length() > 0
				&& activity.passwordField.length() > 0
				&& activity.confirmPasswordField.length() > 0);
	}
}
