/*
 * Rejects an empty nickname on the UI thread, then reads the stored credentials and, on a new
 * thread, logs in, loads the current vCard, sets its nickname and saves it back. The nickname
 * travels in the message bundle under "nickname" on every outcome so ResetNickNameHandler can
 * store and return it on success.
 */
package com.obtavio.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.obtavio.util.PreferenceConstants;
import com.obtavio.util.XmppHelper;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;

/**
 * Saves the new nickname in the user's vCard on a background thread; the outcome goes to the
 * activity's handler.
 */
public class ResetNickNameDoneClickListener implements View.OnClickListener {

	private ResetNickName activity;

	public ResetNickNameDoneClickListener(ResetNickName activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final String nickname = activity.nicknameField.getText().toString();
		if (nickname.length() == 0) {
			Toast.makeText(activity, "昵称不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		// Credentials come from the preferences written by login or registration, not from this
		// screen.
		final String username = preferences.getString(PreferenceConstants.USERNAME, "");
		final String password = preferences.getString(PreferenceConstants.PASSWORD, "");
		new Thread() {
			@Override
			public void run() {
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putString("nickname", nickname);
				message.setData(bundle);
				try {
					XMPPTCPConnection connection = XmppHelper.connect();
					try {
						connection.login(username, password);
						VCardManager vCardManager = VCardManager.getInstanceFor(connection);
						// Loading first keeps the other vCard fields, such as GENDER, so only the
						// nickname changes.
						VCard vCard = vCardManager.loadVCard();
						vCard.setNickName(nickname);
						vCardManager.saveVCard(vCard);
						message.what = ResetNickNameHandler.SUCCESS;
					} finally {
						connection.disconnect();
					}
				} catch (Exception e) {
					// Connecting, logging in, loading and saving failures all share this one code.
					message.what = ResetNickNameHandler.FAILURE;
				}
				activity.uiHandler.sendMessage(message);
			}
		}.start();
	}
}
