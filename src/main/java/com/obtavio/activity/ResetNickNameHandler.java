/*
 * On SUCCESS stores the bundle's nickname in preferences, hands it back under "nickname" with
 * result code 1 and finishes; any other code only toasts and keeps the screen open for another
 * try.
 */
package com.obtavio.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.obtavio.util.PreferenceConstants;

/**
 * Outcome of a nickname change: stored and handed back to UserInfo as result 1, or a toast.
 */
public class ResetNickNameHandler extends Handler {

	static final int SUCCESS = 0;
	static final int FAILURE = 1;

	private ResetNickName activity;

	public ResetNickNameHandler(ResetNickName activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != SUCCESS) {
			Toast.makeText(activity, "修改昵称失败", Toast.LENGTH_SHORT).show();
			return;
		}
		String nickname = msg.getData().getString("nickname");
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putString(PreferenceConstants.NICKNAME, nickname).apply();
		// Result code 1 is a plain literal, not Activity.RESULT_OK, so a caller must test for 1.
		activity.setResult(1, new Intent().putExtra("nickname", nickname));
		activity.finish();
	}
}
