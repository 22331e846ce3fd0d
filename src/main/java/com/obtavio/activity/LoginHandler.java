/*
 * Turns the code of a message posted by the login thread into a UI step: on SUCCESS the message's
 * bundle is written to the default preferences by saveUser and UserInfo is started, otherwise a
 * toast is shown. saveUser is also called by the registration outcome handler, so both flows store
 * the same four keys.
 */
package com.obtavio.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.obtavio.util.PreferenceConstants;

/**
 * Outcome of a login: the user is stored and UserInfo opens, or a toast tells what went wrong.
 */
public class LoginHandler extends Handler {

	/**
	 * Codes set by LoginTouchListener; the default branch catches NO_SERVER and any other code,
	 * not only NO_SERVER.
	 */
	static final int SUCCESS = 0;
	static final int WRONG_PASSWORD = 1;
	static final int NO_SERVER = 2;

	private LoginActivity activity;

	public LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	/** Stores the username, password, nickname and gender that the bundle holds under their keys. */
	static void saveUser(Context context, Bundle user) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		for (String key : new String[] { PreferenceConstants.USERNAME, PreferenceConstants.PASSWORD,
				PreferenceConstants.NICKNAME, PreferenceConstants.GENDER }) {
			// A key the bundle lacks gives null, and putString with null removes that preference
			// instead of storing a value.
			editor.putString(key, user.getString(key));
		}
		editor.apply();
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case SUCCESS:
			saveUser(activity, msg.getData());
			activity.startActivity(new Intent(activity, UserInfo.class));
			break;
		case WRONG_PASSWORD:
			Toast.makeText(activity, "用户名或密码错误", Toast.LENGTH_SHORT).show();
			break;
		default:
			Toast.makeText(activity, "无法连接服务器", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
