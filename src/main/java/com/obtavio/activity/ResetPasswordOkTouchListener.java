/*
 * Adds nothing to the pressed-background swap, so the OK click listener still receives clicks.
 */
package com.obtavio.activity;

/**
 * Pressed look of the OK button; the click goes through.
 */
public class ResetPasswordOkTouchListener extends RegistTouchListener {

	public ResetPasswordOkTouchListener(ResetPassword activity) {
		super(activity);
	}
}
