/*
 * Validates the three password fields on the UI thread, then on a new thread logs in with the old
 * password and asks the server to change it. The new password rides in the message bundle under
 * PASSWORD on every outcome, and ResetPasswordHandler stores it only on SUCCESS.
 */
package com.obtavio.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.obtavio.util.PreferenceConstants;
import com.obtavio.util.XmppHelper;

import org.jivesoftware.smack.sasl.SASLErrorException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.iqregister.AccountManager;

/**
 * Checks the three fields, then on a background thread logs in with the old password and
 * changes it; the outcome goes to the activity's handler.
 */
public class ResetPasswordOkClickListener implements View.OnClickListener {

	private ResetPassword activity;

	public ResetPasswordOkClickListener(ResetPassword activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final String oldPassword = activity.oldPasswordField.getText().toString();
		final String newPassword = activity.newPasswordField.getText().toString();
		// The repeat field is checked by length here and compared with the new password next, so
		// an empty field toasts before a mismatch does.
		if (oldPassword.length() == 0 || newPassword.length() == 0
				|| activity.newRepasswordField.length() == 0) {
			activity.showToast("密码不能为空");
			return;
		}
		if (!newPassword.equals(activity.newRepasswordField.getText().toString())) {
			activity.showToast("两次输入的新密码不一致");
			return;
		}
		// Captured at click time for the thread to use.
		final String username = activity.username;
		new Thread() {
			@Override
			public void run() {
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putString(PreferenceConstants.PASSWORD, newPassword);
				message.setData(bundle);
				try {
					XMPPTCPConnection connection = XmppHelper.connect();
					try {
						connection.login(username, oldPassword);
						AccountManager accountManager = AccountManager.getInstance(connection);
						// Connections run with security disabled, and the account manager refuses
						// a password change over them unless this is set.
						accountManager.sensitiveOperationOverInsecureConnection(true);
						accountManager.changePassword(newPassword);
						message.what = ResetPasswordHandler.SUCCESS;
					} finally {
						connection.disconnect();
					}
				} catch (SASLErrorException e) {
					// A refused login here means the old password is wrong; every other failure
					// shares FAILURE.
					message.what = ResetPasswordHandler.WRONG_OLD_PASSWORD;
				} catch (Exception e) {
					message.what = ResetPasswordHandler.FAILURE;
				}
				activity.uiHandler.sendMessage(message);
			}
		}.start();
	}
}
