package com.obtavio.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obtavio.util.XmppHelper;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.jxmpp.jid.parts.Localpart;

import java.util.UUID;
import java.util.function.BooleanSupplier;

/** Test helper: accounts on the test server, and waiting for the app's background threads. */
final class Accounts {

	static String freshName() {
		return "u" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
	}

	/** Creates an account whose vCard holds the nickname and gender. */
	static void create(String name, String password, String nickname, String gender) throws Exception {
		XMPPTCPConnection connection = XmppHelper.connect();
		try {
			AccountManager accountManager = AccountManager.getInstance(connection);
			accountManager.sensitiveOperationOverInsecureConnection(true);
			accountManager.createAccount(Localpart.from(name), password);
			connection.login(name, password);
			VCard vCard = new VCard();
			vCard.setNickName(nickname);
			vCard.setField("GENDER", gender);
			VCardManager.getInstanceFor(connection).saveVCard(vCard);
		} finally {
			connection.disconnect();
		}
	}

	/** The account's vCard, or null when the password is refused. */
	static VCard vCard(String name, String password) throws Exception {
		XMPPTCPConnection connection = XmppHelper.connect();
		try {
			connection.login(name, password);
			return VCardManager.getInstanceFor(connection).loadVCard();
		} catch (org.jivesoftware.smack.sasl.SASLErrorException e) {
			return null;
		} finally {
			connection.disconnect();
		}
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
