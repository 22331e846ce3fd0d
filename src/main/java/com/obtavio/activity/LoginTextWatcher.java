/*
 * Recomputes the login button's enabled state after each edit of a watched field, from both
 * fields' current lengths rather than from the edited text alone.
 */
package com.obtavio.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the login button only while both fields hold text.
 */
public class LoginTextWatcher implements TextWatcher {

	private LoginActivity activity;

	public LoginTextWatcher(LoginActivity activity) {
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
		// Any character counts, so a single space is enough.
		activity.loginButton.setEnabled(activity.userNameField.length() > 0
				&& activity.passwordField.length() > 0);
	}
}
