/*
 * Draws an on/off slider switch from three bitmaps and handles its own touches. While dragging,
 * the thumb follows the finger, and the background shows on once the finger passes the middle.
 * Lifting the finger decides the new checked value from the release position, and the listener is
 * notified only when that value changes.
 */
package com.obtavio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obtavio.test.R;

public class SlipButton extends View implements View.OnTouchListener {

	private boolean checked = false;
	private boolean touching = false;
	private float downX, currentX;
	private boolean listenerSet = false;
	private SlipButtonListener listener;
	private Bitmap onBitmap, offBitmap, thumbBitmap;
	private Rect offRect, onRect;

	public SlipButton(Context context) {
		super(context);
		initBitmaps();
	}

	public SlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBitmaps();
	}

	private void initBitmaps() {
		onBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.images_on);
		offBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.images_off);
		thumbBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.split_button);
		// These are the thumb rest positions: offRect sits at the left edge, and onRect sits flush
		// with the right edge of the off background.
		offRect = new Rect(0, 0, thumbBitmap.getWidth(),
				thumbBitmap.getHeight());
		onRect = new Rect(offBitmap.getWidth() - thumbBitmap.getWidth(), 0,
				offBitmap.getWidth(), thumbBitmap.getHeight());
		setOnTouchListener(this);
	}

	public final void setOnChangedListener(SlipButtonListener listener) {
		this.listenerSet = true;
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Matrix matrix = new Matrix();
		Paint paint = new Paint();
		float left;
		// A checked switch always shows the on background. An unchecked one shows on only while
		// currentX is at or past half the width, and currentX keeps its last touch value after
		// release.
		if (currentX < (onBitmap.getWidth() / 2) && !checked)// currentX表示鼠标的位置
		{
			canvas.drawBitmap(offBitmap, matrix, paint);// 画出关闭时的背景
		} else {
			canvas.drawBitmap(onBitmap, matrix, paint);// 画出打开时的背景
		}

		if (touching) {// 是否正在滑动
			if (currentX >= onBitmap.getWidth())
				left = onBitmap.getWidth() - thumbBitmap.getWidth() / 2;// 再中间和右边滑动时
			else
				left = currentX - thumbBitmap.getWidth() / 2;// 再左边边滑动时
		} else {
			if (checked)
				left = onRect.left;
			else
				left = offRect.left;
		}
		// Clamps the thumb inside the background. For example, with width 100 and thumb 40:
		// currentX 30 gives 10, currentX 10 gives -10 then 0, and currentX 90 gives 70 then 60.
		if (left < 0)
			left = 0;// 处理当图片滑出边界滑块不能显示全的情况
		else if (left > onBitmap.getWidth() - thumbBitmap.getWidth())
			left = onBitmap.getWidth() - thumbBitmap.getWidth();
		canvas.drawBitmap(thumbBitmap, left, 0, paint);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A touch starting beyond the background bitmap returns false without starting a drag
			// or a redraw.
			if (event.getX() > onBitmap.getWidth()
					|| event.getY() > onBitmap.getHeight())
				return false;
			touching = true;
			downX = event.getX();
			currentX = downX;
			break;
		case MotionEvent.ACTION_MOVE:
			currentX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			touching = false;
			boolean lastChecked = checked;
			// Uses integer half width, e.g. width 100 gives 50, so releasing at x = 50 checks the
			// switch.
			if (event.getX() >= (onBitmap.getWidth() / 2))
				checked = true;
			else
				checked = false;
			// update listener
			if (listenerSet && lastChecked != checked) {
				listener.onChanged(checked);
			}
			break;
		}
		invalidate();
		return true;
	}
}
