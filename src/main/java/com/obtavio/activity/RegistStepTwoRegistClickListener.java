/*
 * A click checks that a gender was chosen, builds one bundle from the step-one extras, the
 * nickname field and sexValue, and runs regist on a new thread. The same bundle is attached to the
 * message whatever the outcome, so on SUCCESS RegistStepTwoHandler can store it with saveUser.
 * regist is static and also creates accounts for the tests.
 */
package com.obtavio.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.obtavio.util.PreferenceConstants;
import com.obtavio.util.XmppHelper;

import org.jivesoftware.smack.XMPPException.XMPPErrorException;
import org.jivesoftware.smack.packet.StanzaError;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.jxmpp.jid.parts.Localpart;

/**
 * Creates the account from both steps on a background thread, logs in and saves its vCard with
 * the nickname and gender; the outcome goes to the activity's handler.
 */
public class RegistStepTwoRegistClickListener implements View.OnClickListener {

	private RegistStrpTwo activity;

	public RegistStepTwoRegistClickListener(RegistStrpTwo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Empty means no gender image has been tapped; the nickname is not checked here because
		// the text watcher already gates the button.
		if (activity.sexValue.equals("")) {
			Toast.makeText(activity, "请选择性别", Toast.LENGTH_SHORT).show();
			return;
		}
		final Bundle user = new Bundle();
		user.putString(PreferenceConstants.USERNAME, activity.getIntent().getStringExtra("username"));
		user.putString(PreferenceConstants.PASSWORD, activity.getIntent().getStringExtra("password"));
		user.putString(PreferenceConstants.NICKNAME, activity.nicknameField.getText().toString());
		user.putString(PreferenceConstants.GENDER, activity.sexValue);
		new Thread() {
			@Override
			public void run() {
				Message message = new Message();
				message.setData(user);
				try {
					regist(user);
					message.what = RegistStepTwoHandler.SUCCESS;
				} catch (XMPPErrorException e) {
					// A conflict condition from the server means the name is already registered
					// and maps to NAME_TAKEN; any other stanza error, like every other exception,
					// maps to NO_SERVER.
					message.what = e.getStanzaError().getCondition() == StanzaError.Condition.conflict
							? RegistStepTwoHandler.NAME_TAKEN : RegistStepTwoHandler.NO_SERVER;
				} catch (Exception e) {
					message.what = RegistStepTwoHandler.NO_SERVER;
				}
				activity.uiHandler.sendMessage(message);
			}
		}.start();
	}

	/** Creates the account that the bundle names and saves its vCard with nickname and gender. */
	static void regist(Bundle user) throws Exception {
		String username = user.getString(PreferenceConstants.USERNAME);
		String password = user.getString(PreferenceConstants.PASSWORD);
		XMPPTCPConnection connection = XmppHelper.connect();
		try {
			AccountManager accountManager = AccountManager.getInstance(connection);
			// XmppHelper opens connections with security disabled, and Smack's account manager
			// refuses account operations over an unencrypted connection unless this is set.
			accountManager.sensitiveOperationOverInsecureConnection(true);
			// Creation must come before login, since the account has to exist; a taken name throws
			// here, before the vCard step.
			accountManager.createAccount(Localpart.from(username), password);
			connection.login(username, password);
			VCard vCard = new VCard();
			vCard.setNickName(user.getString(PreferenceConstants.NICKNAME));
			vCard.setField("GENDER", user.getString(PreferenceConstants.GENDER));
			VCardManager.getInstanceFor(connection).saveVCard(vCard);
		} finally {
			// Runs on success and on any exception, so each call closes the connection it opened.
			connection.disconnect();
		}
	}
}
