package com.gardavex.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * xContent:可拖动的图片. A drag moves the image; it is kept within half a screen of its place.
 */
public class DragImageView extends ImageView
{

	private Activity mActivity;

	private int screen_W, screen_H;

	// 按下时的触点和位移
	private float downX, downY, startTx, startTy;

	public DragImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setmActivity(Activity mActivity)
	{
		this.mActivity=mActivity;
	}

	public void setScreen_W(int screen_W)
	{
		this.screen_W=screen_W;
	}

	public void setScreen_H(int screen_H)
	{
		this.screen_H=screen_H;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				downX=event.getRawX();
				downY=event.getRawY();
				// The translation at touch-down is kept, so a drag moves the image on from where
				// it already is, not from its layout place.
				startTx=getTranslationX();
				startTy=getTranslationY();
				return true;
			case MotionEvent.ACTION_MOVE:
				// Raw (screen) coordinates are used, because view-relative ones shift as the view
				// itself is translated.
				setTranslationX(limit(startTx + event.getRawX() - downX, screen_W, true));
				setTranslationY(limit(startTy + event.getRawY() - downY, screen_H, false));
				return true;
			case MotionEvent.ACTION_UP:
				performClick();
				return true;
		}
		return super.onTouchEvent(event);
	}

	private float limit(float value, int screen, boolean horizontal)
	{
		// Until the screen size is set, the activity's window size stands in; without either the
		// move is not limited.
		if (screen <= 0 && mActivity != null)
		{
			screen=horizontal ? mActivity.getWindow().getDecorView().getWidth()
					: mActivity.getWindow().getDecorView().getHeight();
		}
		if (screen <= 0)
		{
			return value;
		}
		// With a screen width of 1080 the horizontal translation stays within -540 to 540.
		return Math.max(-screen / 2f, Math.min(screen / 2f, value));
	}

}
