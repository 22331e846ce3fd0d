/*
 * The superclass swaps the button's background on press and release; a release also starts a
 * thread that connects, logs in, loads the user's vCard and posts one message to the activity's
 * uiHandler. LoginHandler reads that message's code and bundle, and each attempt opens and closes
 * its own connection.
 */
package com.obtavio.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.obtavio.util.PreferenceConstants;
import com.obtavio.util.XmppHelper;

import org.jivesoftware.smack.sasl.SASLErrorException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;

/**
 * The login button's action: pressed look while held, and on release a login on a background
 * thread whose outcome goes to the activity's handler.
 */
public class LoginTouchListener extends RegistTouchListener {

	private LoginActivity activity;

	public LoginTouchListener(LoginActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Called first so the normal background is restored on release before the login starts;
		// its false return is ignored.
		super.onTouch(v, event);
		if (event.getAction() == MotionEvent.ACTION_UP) {
			login(activity.userNameField.getText().toString(),
					activity.passwordField.getText().toString());
		}
		// Returning true consumes the event, so the button's own click handling never runs and
		// login starts only from the release branch above.
		return true;
	}

	private void login(final String username, final String password) {
		new Thread() {
			@Override
			public void run() {
				Message message = new Message();
				try {
					XMPPTCPConnection connection = XmppHelper.connect();
					try {
						connection.login(username, password);
						VCard vCard = VCardManager.getInstanceFor(connection).loadVCard();
						Bundle bundle = new Bundle();
						bundle.putString(PreferenceConstants.USERNAME, username);
						bundle.putString(PreferenceConstants.PASSWORD, password);
						// Nickname and gender come from the server's vCard, not from the form, so
						// the stored values follow the saved profile.
						bundle.putString(PreferenceConstants.NICKNAME, vCard.getNickName());
						bundle.putString(PreferenceConstants.GENDER, vCard.getField("GENDER"));
						message.setData(bundle);
						message.what = LoginHandler.SUCCESS;
					} finally {
						connection.disconnect();
					}
				} catch (SASLErrorException e) {
					// A refused login maps to WRONG_PASSWORD; every other failure, connection
					// errors included, maps to NO_SERVER.
					message.what = LoginHandler.WRONG_PASSWORD;
				} catch (Exception e) {
					message.what = LoginHandler.NO_SERVER;
				}
				activity.uiHandler.sendMessage(message);
			}
		}.start();
	}
}
