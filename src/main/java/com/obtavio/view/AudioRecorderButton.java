/*
 * Turns a button into a hold-to-record voice control. Touch events drive a three-value state (1
 * normal, 2 recording, 3 release-to-cancel) that sets the background and label and calls the
 * matching helper method. On release the recording is either canceled, rejected as too short, or
 * measured with a MediaPlayer and reported to completeListener. File work goes through an
 * AudioFileManager obtained for the save directory, and this object registers itself as its
 * RecordListener.
 */
package com.obtavio.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.obtavio.test.R;

import java.text.DecimalFormat;

public class AudioRecorderButton extends Button implements RecordListener{

	private int state = 1;
	boolean recording = false;

	private String saveDirectory = Environment.getExternalStorageDirectory()
			.getAbsoluteFile()
			+ "/obtavio_im/";

	/**
	 * Static, so all instances share one start time, and each ACTION_DOWN overwrites it.
	 */
	public static long recordStartTime;

	volatile double recordSeconds = 0;
	DecimalFormat secondsFormat = new DecimalFormat("######0.0");
	String recordFileName = "";
	private String lastFileName = "";


	boolean touchActive = true;
	double durationSeconds = 0;
	int finished = 0;

	RecordCompleteListener completeListener;

	Runnable timerRunnable = new RecordTimerTask(this);

	Handler uiHandler = new RecordUiHandler(this);

	public AudioRecorderButton(Context context) {
		this(context, null);
	}

	public AudioRecorderButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		recoder = new AudioRecorderHelper(context);
		audioFileManager = AudioFileManager.getInstance(saveDirectory);
		audioFileManager.setRecordListener(this);
		setOnLongClickListener(new RecordLongClickListener(this, context));
	}

	AudioRecorderHelper recoder;
	AudioFileManager audioFileManager;

	/**
	 * Acts only when the value changes, so repeated ACTION_MOVE events in the same zone don't redo
	 * the background, the text or the helper call.
	 */
	final void setState(int state) {
		if (this.state != state) {
			this.state = state;
			switch (this.state) {
			case 1:
				setBackgroundResource(R.drawable.btn_recoder_normal);
				setText(R.string.str_recoder_normal);
				break;
			case 2:
				setBackgroundResource(R.drawable.btn_recoding);
				setText(R.string.str_recoder_recoding);
				recoder.showRecording();
				break;
			case 3:
				setBackgroundResource(R.drawable.btn_recoding);
				setText(R.string.str_recoder_recoding);
				recoder.showWantToCancel();
				break;
			}
		}
	}

	final void resetRecording() {
		recording = false;
		recordReady = false;
		touchActive = false;
		setState(1);
		recordSeconds = 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			recordStartTime = System.currentTimeMillis();
			touchActive = true;
			setState(2);
			break;
		case MotionEvent.ACTION_MOVE:
			// moving outside the button area switches to the cancel state
			if (recording) {
				int cancelMargin = 50;
				// Sideways the limit is the button's own width; vertically it allows 50 px extra
				// on each side. For example, with height 80, y = -40 stays in state 2, while y =
				// 140 (over 130) switches to 3.
				boolean wantCancel = (x < 0 || x > getWidth() || y < -cancelMargin || y > getHeight()
						+ cancelMargin);
				if (wantCancel) {
					setState(3);
				} else {
					setState(2);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// When recordReady is false, the release skips every file step and only resets.
			if (!recordReady) {
				resetRecording();
				return super.onTouchEvent(event);
			}
			if (state == 3) {
				recoder.dismiss();
				audioFileManager.cancel();
			} else if (recording && !(recordSeconds < 1)) {
				if (state == 2) {
					if(recordSeconds<30){
						//finishing callback

						recoder.dismiss();
						audioFileManager.release();

						if(completeListener!=null){
							try {
								mediaPlayer = new MediaPlayer();
								mediaPlayer.setDataSource(audioFileManager.getCurrentFilePath());
								mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
								mediaPlayer.prepare();
								// Milliseconds are converted to seconds, e.g. 2500 becomes 2.5. If
								// prepare throws, durationSeconds is 0 and the file counts as too short.
								durationSeconds = mediaPlayer.getDuration() / 1000.0;
								if (mediaPlayer != null) {
									mediaPlayer.release();
									mediaPlayer = null;
								}
							} catch (Exception e) {
								e.printStackTrace();
								durationSeconds = 0;
								if (mediaPlayer != null) {
									mediaPlayer.release();
									mediaPlayer = null;
								}
							}

							// The clip must be strictly over one second, so a measured 1.0 s clip
							// is rejected like a shorter one: the file is canceled and message 274
							// is queued after 500 ms.
							if(durationSeconds>1){
								completeListener.onRecordFinished(durationSeconds,audioFileManager.getCurrentFilePath());
							}else{
								recoder.showTooShort();
								audioFileManager.cancel();
								uiHandler.sendEmptyMessageDelayed(274, 500);
							}


						}

					}
				}

			} else {

				recoder.showTooShort();
				audioFileManager.cancel();

				uiHandler.sendEmptyMessageDelayed(274,
						500);
			}
			// Runs after every release path except the early recordReady return. It clears the
			// flags and the seconds counter and returns to state 1.
			resetRecording();
			break;

		}
		return super.onTouchEvent(event);
	}

	boolean recordReady;

	@Override
	public final void showRecordingHint() {
		uiHandler.sendEmptyMessage(272);
	}

	public final void markFinished() {
		this.finished = 1;
	}

	MediaPlayer mediaPlayer;

}
