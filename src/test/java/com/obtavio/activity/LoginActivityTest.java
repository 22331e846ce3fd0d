/*
 * Robolectric tests of the login screen against the test XMPP server: button enabling, a
 * successful login that stores the user and opens UserInfo, a wrong password, an unreachable
 * server and the regist button. Each network test creates its own account under a fresh name, taps
 * login and waits until a toast or a started activity appears.
 */
package com.obtavio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.obtavio.util.PreferenceConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/**
	 * JUnit makes a new test instance per method, so each test gets a fresh activity and button
	 * state.
	 */
	private final LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);

	private void tapLogin(String name, String password) throws InterruptedException {
		activity.userNameField.setText(name);
		activity.passwordField.setText(password);
		long now = SystemClock.uptimeMillis();
		// A touch rather than a click, because LoginTouchListener consumes touches and logs in on
		// ACTION_UP; DOWN first matches a real press.
		activity.loginButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		activity.loginButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
		// Login runs on its own thread and reports through the main looper, so this waits for
		// either outcome.
		Accounts.idleUntil(() -> ShadowToast.getLatestToast() != null
				|| shadowOf(activity).peekNextStartedActivity() != null);
	}

	@Test
	public void loginButtonEnabledOnlyWhileBothFieldsHoldText() {
		assertFalse(activity.loginButton.isEnabled());
		activity.userNameField.setText("tom");
		assertFalse(activity.loginButton.isEnabled());
		activity.passwordField.setText("secret");
		assertTrue(activity.loginButton.isEnabled());
		// Emptying either field disables it again, because the watcher recomputes from both.
		activity.userNameField.setText("");
		assertFalse(activity.loginButton.isEnabled());
	}

	@Test
	public void existingAccountLogsInStoresUserAndOpensUserInfo() throws Exception {
		String name = Accounts.freshName();
		Accounts.create(name, "pw1", "Tom", "male");
		tapLogin(name, "pw1");
		assertEquals(UserInfo.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		assertEquals(name, preferences.getString(PreferenceConstants.USERNAME, null));
		assertEquals("pw1", preferences.getString(PreferenceConstants.PASSWORD, null));
		// Nickname and gender were typed nowhere on this screen, so they prove the values came
		// from the server's vCard.
		assertEquals("Tom", preferences.getString(PreferenceConstants.NICKNAME, null));
		assertEquals("male", preferences.getString(PreferenceConstants.GENDER, null));
	}

	@Test
	public void wrongPasswordToastsAndOpensNothing() throws Exception {
		String name = Accounts.freshName();
		Accounts.create(name, "pw1", "Tom", "male");
		tapLogin(name, "wrong");
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		// Null here means the wrong password started no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void unreachableServerToastsSo() throws Exception {
		String host = System.getProperty("xmppHost");
		// A loopback address where no XMPP server is expected, so connect fails and the thread
		// reports NO_SERVER.
		System.setProperty("xmppHost", "127.0.0.2");
		try {
			tapLogin("tom", "pw1");
		} finally {
			// Restored in finally so later tests in the same JVM reach the usual host.
			System.setProperty("xmppHost", host);
		}
		assertEquals("无法连接服务器", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void registClickOpensStepOne() {
		// A plain click works here because the regist button uses a click listener, not the touch
		// listener.
		activity.registButton.performClick();
		assertEquals(RegistStrpOne.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
