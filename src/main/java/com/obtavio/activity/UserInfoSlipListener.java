/*
 * Receives the switch's new state and writes it under SLIP_ON with apply, which updates the
 * in-memory preferences at once and writes to disk later.
 */
package com.obtavio.activity;

import android.preference.PreferenceManager;

import com.obtavio.util.PreferenceConstants;
import com.obtavio.view.SlipButtonListener;

/**
 * Stores the switch's state in the preferences.
 */
public class UserInfoSlipListener implements SlipButtonListener {

	private UserInfo activity;

	public UserInfoSlipListener(UserInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(boolean checked) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putBoolean(PreferenceConstants.SLIP_ON, checked).apply();
	}
}
