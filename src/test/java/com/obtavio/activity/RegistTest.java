/*
 * Robolectric tests of both registration steps: step one's enabling and password check, step two's
 * gender requirement and images, and a full registration against the test server followed by a
 * second attempt with the same name. Step two is started directly with an intent carrying the
 * extras step one would pass.
 */
package com.obtavio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.obtavio.test.R;
import com.obtavio.util.PreferenceConstants;

import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistTest {

	private RegistStrpOne stepOne(String name, String password, String confirm) {
		RegistStrpOne activity = Robolectric.setupActivity(RegistStrpOne.class);
		activity.userNameField.setText(name);
		activity.passwordField.setText(password);
		assertFalse(activity.nextButton.isEnabled());
		activity.confirmPasswordField.setText(confirm);
		// Enabled only once all three fields hold text.
		assertTrue(activity.nextButton.isEnabled());
		activity.nextButton.performClick();
		// The click only posts a message, so the main looper is idled once to let
		// RegistStepOneHandler act before the caller asserts.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return activity;
	}

	private RegistStrpTwo stepTwo(String name, boolean chooseGender) throws InterruptedException {
		// The same extras step one passes, with the password fixed at pw1 for every step-two test.
		Intent intent = new Intent().putExtra("username", name).putExtra("password", "pw1");
		RegistStrpTwo activity = Robolectric.buildActivity(RegistStrpTwo.class, intent).setup().get();
		activity.nicknameField.setText("Ann");
		if (chooseGender) {
			// womanButton maps to "female", which the full registration test checks in the vCard
			// and preferences.
			activity.womanButton.performClick();
		}
		activity.registButton.performClick();
		// A missing gender toasts at once and satisfies this immediately; registration reports
		// later from its own thread.
		Accounts.idleUntil(() -> ShadowToast.getLatestToast() != null
				|| shadowOf(activity).peekNextStartedActivity() != null);
		return activity;
	}

	@Test
	public void differentPasswordsToastAndStartNothing() {
		RegistStrpOne activity = stepOne("ann", "pw1", "pw2");
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void samePasswordsStartStepTwoWithBoth() {
		Intent next = shadowOf(stepOne("ann", "pw1", "pw1")).getNextStartedActivity();
		assertEquals(RegistStrpTwo.class.getName(), next.getComponent().getClassName());
		assertEquals("ann", next.getStringExtra("username"));
		assertEquals("pw1", next.getStringExtra("password"));
	}

	@Test
	public void noGenderToasts() throws Exception {
		RegistStrpTwo activity = stepTwo(Accounts.freshName(), false);
		assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void tappedImageIsTheChosenGender() {
		// Needs no network or extras, since the gender images only change sexValue and drawables.
		RegistStrpTwo activity = Robolectric.setupActivity(RegistStrpTwo.class);
		// Tapping one image and then another checks that the first is reset to its normal
		// drawable.
		activity.gayButton.performClick();
		activity.manButton.performClick();
		assertEquals("male", activity.sexValue);
		assertEquals(R.drawable.male_pressed, shadowOf(activity.manButton.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.gay, shadowOf(activity.gayButton.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void freshNameRegistersAndReturnsToLoginThenIsTaken() throws Exception {
		String name = Accounts.freshName();
		RegistStrpTwo activity = stepTwo(name, true);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// The flag means the login screen is brought back rather than stacked on the registration
		// screens.
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// Logs in separately to read what regist saved on the server.
		VCard vCard = Accounts.vCard(name, "pw1");
		assertEquals("Ann", vCard.getNickName());
		assertEquals("female", vCard.getField("GENDER"));
		assertEquals("female", PreferenceManager.getDefaultSharedPreferences(activity)
				.getString(PreferenceConstants.GENDER, null));

		// The same name again: the server answers conflict, so NAME_TAKEN's toast appears and no
		// activity starts.
		RegistStrpTwo again = stepTwo(name, true);
		assertEquals("该账号已被注册", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(again).getNextStartedActivity());
	}
}
