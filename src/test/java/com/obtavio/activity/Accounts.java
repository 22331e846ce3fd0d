/*
 * Test helpers that create and read real accounts on the XMPP server through the app's own code,
 * and drive Robolectric's main looper while the app's background threads finish.
 */
package com.obtavio.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.obtavio.util.PreferenceConstants;
import com.obtavio.util.XmppHelper;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;

import java.util.UUID;
import java.util.function.BooleanSupplier;

/** Test helper: accounts on the test server, and waiting for the app's background threads. */
final class Accounts {

	static String freshName() {
		// A "u" plus the first 12 hex digits of a random UUID, such as u3f9a1c0b7e2d, so each test
		// gets an unused name.
		return "u" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
	}

	/** Creates an account whose vCard holds the nickname and gender, as registration does. */
	static void create(String name, String password, String nickname, String gender) throws Exception {
		Bundle user = new Bundle();
		user.putString(PreferenceConstants.USERNAME, name);
		user.putString(PreferenceConstants.PASSWORD, password);
		user.putString(PreferenceConstants.NICKNAME, nickname);
		user.putString(PreferenceConstants.GENDER, gender);
		// Goes through the registration code, so it needs the same reachable server.
		RegistStepTwoRegistClickListener.regist(user);
	}

	/** The account's vCard, or null when the password is refused. */
	static VCard vCard(String name, String password) throws Exception {
		XMPPTCPConnection connection = XmppHelper.connect();
		try {
			connection.login(name, password);
			return VCardManager.getInstanceFor(connection).loadVCard();
		} catch (org.jivesoftware.smack.sasl.SASLErrorException e) {
			// Only a refused login gives null; connection errors still propagate.
			return null;
		} finally {
			connection.disconnect();
		}
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		// 200 rounds of 50 ms give the ten-second bound; idling the main looper each round lets
		// the background threads' messages be handled, and the loop returns without failing if the
		// condition never holds.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
