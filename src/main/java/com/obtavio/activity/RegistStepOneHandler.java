/*
 * Acts on the result posted by RegistStepOneClickListener: a mismatch toasts and stays, anything
 * else starts RegistStrpTwo.
 */
package com.obtavio.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Starts the second step with the name and password, or toasts that the passwords differ.
 */
public class RegistStepOneHandler extends Handler {

	static final int NEXT = 0;
	static final int PASSWORDS_DIFFER = 1;

	private RegistStrpOne activity;

	public RegistStepOneHandler(RegistStrpOne activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only PASSWORDS_DIFFER stops here; any other code, not just NEXT, goes on.
		if (msg.what == PASSWORDS_DIFFER) {
			Toast.makeText(activity, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(activity, RegistStrpTwo.class);
		// Read when the message is handled, under the extra keys that
		// RegistStepTwoRegistClickListener reads back.
		intent.putExtra("username", activity.userNameField.getText().toString());
		intent.putExtra("password", activity.passwordField.getText().toString());
		activity.startActivity(intent);
	}
}
