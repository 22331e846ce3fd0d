/*
 * Turns the registration thread's code into a UI step; on SUCCESS the posted bundle is stored
 * through LoginHandler.saveUser before the login screen is started.
 */
package com.obtavio.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Outcome of a registration: the user is stored and the login screen comes back, or a toast
 * tells what went wrong.
 */
public class RegistStepTwoHandler extends Handler {

	static final int SUCCESS = 0;
	static final int NAME_TAKEN = 1;
	static final int NO_SERVER = 2;

	private RegistStrpTwo activity;

	public RegistStepTwoHandler(RegistStrpTwo activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case SUCCESS:
			LoginHandler.saveUser(activity, msg.getData());
			Intent intent = new Intent(activity, LoginActivity.class);
			// CLEAR_TOP brings back a login screen already in the task and closes the registration
			// screens above it, rather than stacking another.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			break;
		case NAME_TAKEN:
			Toast.makeText(activity, "该账号已被注册", Toast.LENGTH_SHORT).show();
			break;
		// NO_SERVER and any unknown code both end here.
		default:
			Toast.makeText(activity, "无法连接服务器", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
