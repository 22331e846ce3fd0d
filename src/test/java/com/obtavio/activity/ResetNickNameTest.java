/*
 * Drives the nickname-editing screen under Robolectric. Each test opens it with a labelled old
 * nickname, fills the field and clicks a button. It then checks the toast, whether the screen
 * finishes and the result it hands back. For a real account it also checks the nickname saved in
 * preferences and in the server vCard.
 */
package com.obtavio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obtavio.test.R;
import com.obtavio.util.PreferenceConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResetNickNameTest {

	/**
	 * The tests write credentials into this default store before opening the screen, and read the
	 * saved nickname back from it.
	 */
	private final SharedPreferences preferences =
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	private ResetNickName open() {
		// The extra carries the label prefix, yet the first test expects the field to show only
		// Tom, so the screen strips the label.
		Intent intent = new Intent().putExtra("oldnickname", "昵称：Tom");
		return Robolectric.buildActivity(ResetNickName.class, intent).setup().get();
	}

	private void done(ResetNickName activity, String nickname) throws InterruptedException {
		activity.nicknameField.setText(nickname);
		activity.findViewById(R.id.done).performClick();
		// The wait condition accepts either outcome, finishing or a toast, so success and failure
		// tests share this helper. ShadowToast is not reset here, so no toast may appear earlier
		// in the same test.
		Accounts.idleUntil(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
	}

	@Test
	public void showsTheOldNicknameAndCleanEmptiesItAndEmptyDoneToasts() throws Exception {
		ResetNickName activity = open();
		assertEquals("Tom", activity.nicknameField.getText().toString());
		activity.findViewById(R.id.clean_btn).performClick();
		assertEquals("", activity.nicknameField.getText().toString());
		done(activity, "");
		assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void doneSavesTheNicknameOnTheServerAndHandsItBack() throws Exception {
		String name = Accounts.freshName();
		Accounts.create(name, "pw1", "Tom", "male");
		preferences.edit().putString(PreferenceConstants.USERNAME, name)
				.putString(PreferenceConstants.PASSWORD, "pw1").apply();
		ResetNickName activity = open();
		done(activity, "Jerry");
		assertTrue(activity.isFinishing());
		// Result code 1, not RESULT_OK (-1), is the code UserInfoTest feeds back when it simulates
		// this screen's success.
		assertEquals(1, shadowOf(activity).getResultCode());
		assertEquals("Jerry", shadowOf(activity).getResultIntent().getStringExtra("nickname"));
		assertEquals("Jerry", preferences.getString(PreferenceConstants.NICKNAME, null));
		assertEquals("Jerry", Accounts.vCard(name, "pw1").getNickName());
		// The gender set at creation is still there, so saving the nickname keeps the vCard's
		// other fields.
		assertEquals("male", Accounts.vCard(name, "pw1").getField("GENDER"));
	}

	@Test
	public void refusedLoginToastsAndKeepsTheScreen() throws Exception {
		// This fresh name is never created as an account, so login is refused and the failure
		// toast follows.
		preferences.edit().putString(PreferenceConstants.USERNAME, Accounts.freshName())
				.putString(PreferenceConstants.PASSWORD, "pw1").apply();
		ResetNickName activity = open();
		done(activity, "Jerry");
		assertEquals("修改昵称失败", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void cancelFinishesWithNoResult() {
		ResetNickName activity = open();
		activity.findViewById(R.id.cancel).performClick();
		assertTrue(activity.isFinishing());
		// RESULT_CANCELED is 0, the default when setResult is never called.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
	}
}
