/*
 * Acts only on code 1: the bundle's "nickname" replaces the name row's text and follows a fixed
 * prefix in the nickname row; other codes are ignored.
 */
package com.obtavio.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 is a nickname change: its "nickname" goes into the name and nickname rows.
 */
public class UserInfoHandler extends Handler {

	private UserInfo activity;

	public UserInfoHandler(UserInfo activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			String nickname = msg.getData().getString("nickname");
			activity.nameView.setText(nickname);
			activity.nicknameView.setText("昵称：" + nickname);
		}
	}
}
