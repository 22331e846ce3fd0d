/*
 * Recomputes the regist button's enabled state after any edit from the nickname length alone;
 * gender is checked on click instead.
 */
package com.obtavio.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the regist button while the nickname holds text.
 */
public class RegistStepTwoTextWatcher implements TextWatcher {

	private RegistStrpTwo activity;

	public RegistStepTwoTextWatcher(RegistStrpTwo activity) {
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
		// One character, even a space, enables it.
		activity.registButton.setEnabled(activity.nicknameField.length() > 0);
	}
}
