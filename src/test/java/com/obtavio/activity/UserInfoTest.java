/*
 * Exercises the signed-in user info screen. Before each test, the default preferences get a
 * username and a nickname, and the activity is set up so its rows show that user. The tests click
 * rows and check the intents they launch, feed a nickname result back, and drag the slip switch to
 * see which on/off state it stores.
 */
package com.obtavio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.obtavio.test.R;
import com.obtavio.util.PreferenceConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

	private SharedPreferences preferences;
	private UserInfo activity;

	/**
	 * The values are stored before setupActivity because the rows that rowsShowTheStoredUser
	 * checks are filled while the activity is set up.
	 */
	@Before
	public void signedIn() {
		preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		preferences.edit().putString(PreferenceConstants.USERNAME, "tom")
				.putString(PreferenceConstants.NICKNAME, "Tom").apply();
		activity = Robolectric.setupActivity(UserInfo.class);
	}

	@Test
	public void rowsShowTheStoredUser() {
		assertEquals("Tom", activity.nameView.getText().toString());
		assertEquals("昵称：Tom", activity.nicknameView.getText().toString());
		assertEquals("账号：tom", activity.usernameView.getText().toString());
	}

	@Test
	public void resetNicknameAsksForResultAndTheResultUpdatesBothRows() {
		activity.findViewById(R.id.reset_nickname).performClick();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(ResetNickName.class.getName(), started.intent.getComponent().getClassName());
		// The extra is the whole row text including its label; ResetNickName strips the label when
		// it shows it.
		assertEquals("昵称：Tom", started.intent.getStringExtra("oldnickname"));
		// Code 1 is the code ResetNickName returns on success. The main looper is idled so that
		// any work posted by the result handler runs before the rows are read.
		shadowOf(activity).receiveResult(started.intent, 1, new Intent().putExtra("nickname", "Jerry"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Jerry", activity.nameView.getText().toString());
		assertEquals("昵称：Jerry", activity.nicknameView.getText().toString());
	}

	@Test
	public void resetPasswordStartsWithTheUsernameRow() {
		activity.findViewById(R.id.resetPwd).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ResetPassword.class.getName(), started.getComponent().getClassName());
		assertEquals("账号：tom", started.getStringExtra("username"));
	}

	@Test
	public void backFinishes() {
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}

	private boolean touch(View view, int action, float x) {
		long now = SystemClock.uptimeMillis();
		return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 1, 0));
	}

	@Test
	public void slipButtonStoresTheStateOfTheReleasePoint() {
		View slip = activity.findViewById(R.id.on);
		// The switch's width is that of the images_on bitmap. A release at width/2 stores on, and
		// one pixel less stores off, so with a width of 100 a release at 50 gives true and one at
		// 49 gives false.
		int width = BitmapFactory.decodeResource(activity.getResources(), R.drawable.images_on).getWidth();
		touch(slip, MotionEvent.ACTION_DOWN, 1);
		touch(slip, MotionEvent.ACTION_UP, width / 2);
		// The getBoolean defaults are opposite to the expected values, so each assertion fails if
		// the key was never written.
		assertTrue(preferences.getBoolean(PreferenceConstants.SLIP_ON, false));
		touch(slip, MotionEvent.ACTION_DOWN, 1);
		touch(slip, MotionEvent.ACTION_UP, width / 2 - 1);
		assertFalse(preferences.getBoolean(PreferenceConstants.SLIP_ON, true));
		// A press past the right edge is not consumed, dispatch returns false, and the stored
		// state stays off.
		assertFalse(touch(slip, MotionEvent.ACTION_DOWN, width + 1));
		assertFalse(preferences.getBoolean(PreferenceConstants.SLIP_ON, true));
	}
}
