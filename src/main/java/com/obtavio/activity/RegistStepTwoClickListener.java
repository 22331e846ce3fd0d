/*
 * One instance serves all four gender images: a click records the value for the tapped image and
 * resets the other three to their normal drawables.
 */
package com.obtavio.activity;

import android.view.View;
import android.widget.ImageView;

import com.obtavio.test.R;

/**
 * Sets the gender by the tapped image and shows that image as chosen, the others as not.
 */
public class RegistStepTwoClickListener implements View.OnClickListener {

	/**
	 * VALUES, NORMAL, CHOSEN and the buttons array below are parallel by index; index 1 pairs
	 * womanButton with "female", female and female_pressed, so their orders must stay in step.
	 */
	private static final String[] VALUES = { "male", "female", "les", "gay" };
	private static final int[] NORMAL = { R.drawable.male, R.drawable.female, R.drawable.les,
			R.drawable.gay };
	private static final int[] CHOSEN = { R.drawable.male_pressed, R.drawable.female_pressed,
			R.drawable.les_pressed, R.drawable.gay_pressed };

	private RegistStrpTwo activity;

	public RegistStepTwoClickListener(RegistStrpTwo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ImageView[] buttons = { activity.manButton, activity.womanButton, activity.lesButton,
				activity.gayButton };
		for (int i = 0; i < buttons.length; i++) {
			// Compared by identity; a view that is none of the four leaves sexValue unchanged and
			// shows all four as normal.
			if (buttons[i] == v) {
				activity.sexValue = VALUES[i];
				buttons[i].setImageResource(CHOSEN[i]);
			} else {
				buttons[i].setImageResource(NORMAL[i]);
			}
		}
	}
}
