/*
 * Swaps the touched view's background between the pressed and normal drawables and returns false,
 * so the view still handles the event and its click listener fires; subclasses reuse this swap.
 */
package com.obtavio.activity;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.obtavio.test.R;

/**
 * Gives a button the pressed look while it is held and lets the click through.
 */
public class RegistTouchListener implements View.OnTouchListener {

	/**
	 * Takes an activity only so subclasses can pass theirs; nothing is stored.
	 */
	public RegistTouchListener(Activity activity) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			v.setBackgroundResource(R.drawable.long_sure_pressed);
			break;
		case MotionEvent.ACTION_UP:
		// Cancel restores the normal look too, so an interrupted gesture never leaves the button
		// pressed.
		case MotionEvent.ACTION_CANCEL:
			v.setBackgroundResource(R.drawable.long_button);
			break;
		}
		return false;
	}
}
