/*
 * Maps the password thread's code to a UI step: SUCCESS stores the new password from the bundle,
 * toasts and finishes, while the other codes only toast so the user can try again.
 */
package com.obtavio.activity;

import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import com.obtavio.util.PreferenceConstants;

/**
 * Outcome of a password change: the new password is stored and the screen closes, or a toast.
 */
public class ResetPasswordHandler extends Handler {

	static final int SUCCESS = 0;
	static final int WRONG_OLD_PASSWORD = 1;
	static final int FAILURE = 2;

	private ResetPassword activity;

	public ResetPasswordHandler(ResetPassword activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case SUCCESS:
			// Keeping the stored password current lets later flows that log in from preferences,
			// such as the nickname change, keep working.
			PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(
					PreferenceConstants.PASSWORD, msg.getData().getString(PreferenceConstants.PASSWORD)).apply();
			activity.showToast("密码修改成功");
			activity.finish();
			break;
		case WRONG_OLD_PASSWORD:
			activity.showToast("旧密码错误");
			break;
		default:
			activity.showToast("修改密码失败");
			break;
		}
	}
}
