/*
 * Checks the password-change screen. The ok helper fills the old, new and repeated fields, clicks
 * ok and waits for a toast. Each test then checks the toast text, whether the screen finishes, the
 * stored password and which password still opens the account's vCard.
 */
package com.obtavio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.obtavio.test.R;
import com.obtavio.util.PreferenceConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

	/**
	 * JUnit builds a new instance for each test, so every test works on its own name from
	 * Accounts.freshName.
	 */
	private final String name = Accounts.freshName();

	private ResetPassword open() {
		// The username extra carries the same label prefix that UserInfo sends from its row.
		Intent intent = new Intent().putExtra("username", "账号：" + name);
		return Robolectric.buildActivity(ResetPassword.class, intent).setup().get();
	}

	private void ok(ResetPassword activity, String old, String next, String repeat) throws InterruptedException {
		// The reset comes first so that the wait ends on this click's toast, not on one from an
		// earlier call in the same test.
		ShadowToast.reset();
		activity.oldPasswordField.setText(old);
		activity.newPasswordField.setText(next);
		activity.newRepasswordField.setText(repeat);
		activity.okButton.performClick();
		Accounts.idleUntil(() -> ShadowToast.getLatestToast() != null);
	}

	@Test
	public void emptyOrDifferingFieldsToastAndChangeNothing() throws Exception {
		ResetPassword activity = open();
		// No account is created in this test, so both expected toasts come from the input checks
		// alone.
		ok(activity, "pw1", "", "");
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		ok(activity, "pw1", "pw2", "pw3");
		assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void wrongOldPasswordToastsAndTheOldOneStillWorks() throws Exception {
		Accounts.create(name, "pw1", "Tom", "male");
		ResetPassword activity = open();
		ok(activity, "wrong", "pw2", "pw2");
		assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertNotNull(Accounts.vCard(name, "pw1"));
	}

	@Test
	public void rightOldPasswordChangesItOnTheServer() throws Exception {
		Accounts.create(name, "pw1", "Tom", "male");
		ResetPassword activity = open();
		ok(activity, "pw1", "pw2", "pw2");
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		// The stored password moves to pw2, and afterwards only pw2 opens the vCard.
		assertEquals("pw2", PreferenceManager.getDefaultSharedPreferences(activity)
				.getString(PreferenceConstants.PASSWORD, null));
		assertNotNull(Accounts.vCard(name, "pw2"));
		assertNull(Accounts.vCard(name, "pw1"));
	}

	@Test
	public void cancelFinishes() {
		ResetPassword activity = open();
		activity.findViewById(R.id.cancel).performClick();
		assertTrue(activity.isFinishing());
	}
}
