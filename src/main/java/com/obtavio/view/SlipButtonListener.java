/*
 * Receives one call per change, with the state after the release.
 */
package com.obtavio.view;

/**
 * Told by SlipButton when a release changes its state.
 */
public interface SlipButtonListener {
	void onChanged(boolean checked);
}
