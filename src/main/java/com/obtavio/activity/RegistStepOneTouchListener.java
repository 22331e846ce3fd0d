/*
 * Adds nothing to the pressed-background swap; the activity is passed up and not kept.
 */
package com.obtavio.activity;

/**
 * Pressed look of the next button; the click goes through.
 */
public class RegistStepOneTouchListener extends RegistTouchListener {

	public RegistStepOneTouchListener(RegistStrpOne activity) {
		super(activity);
	}
}
