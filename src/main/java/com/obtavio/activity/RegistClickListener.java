/*
 * Starts the first registration screen on each click of the view it is set on, passing it no data.
 */
package com.obtavio.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the first registration step.
 */
public class RegistClickListener implements View.OnClickListener {

	private LoginActivity activity;

	public RegistClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, RegistStrpOne.class));
	}
}
