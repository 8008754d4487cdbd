/*
 * Draws the view's drawable clipped to the ellipse that fills the view, which is a circle when the
 * view is square. onDraw paints the drawable into an offscreen layer, then blends a cached white
 * oval mask over it with DST_IN, which keeps image pixels only where the mask is opaque.
 */
package com.gardavex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * xContent:使用paint
 * setXfermode(new
 * PorterDuffXfermode(PorterDuff.Mode.DST_IN));取得原来imageView的图像
 */
public class CyclerImg extends ImageView
{

	/**
	 * Rebuilt on every draw that has a drawable; it carries the DST_IN mode used to blend the
	 * mask.
	 */
	private Paint paint;
	private Bitmap MaskBit;

	public CyclerImg(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public CyclerImg(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public CyclerImg(Context context)
	{
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{

		Drawable oldDrawable=getDrawable();

		if (oldDrawable != null)
		{
			// 抗锯齿效果
			paint=new Paint(Paint.ANTI_ALIAS_FLAG);
			// 过滤效果
			paint.setFilterBitmap(false);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
			// The separate layer makes DST_IN act only on the drawable just drawn, not on what the
			// parent already put on the canvas; restoreToCount then composites the result back.
			int layer=canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
			// Stretched to the full view size, so scaleType plays no part; a 200x100 view gives a
			// 200x100 image under a 200 by 100 ellipse.
			oldDrawable.setBounds(0, 0, getWidth(), getHeight());
			// 绘制原图
			oldDrawable.draw(canvas);
			// The mask is built at the view size, and again when that size changes.
			if (MaskBit == null || MaskBit.isRecycled() || MaskBit.getWidth() != getWidth()
					|| MaskBit.getHeight() != getHeight())
			{
				MaskBit=createMask();
			}
			canvas.drawBitmap(MaskBit, 0, 0, paint);
			canvas.restoreToCount(layer);
		}
	}

	private Bitmap createMask()
	{
		// Pixels outside the oval stay transparent, so DST_IN erases the image there; ARGB_4444
		// keeps 16 alpha levels for the antialiased edge.
		Bitmap bitmap=Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
		Canvas canvas=new Canvas(bitmap);
		Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		canvas.drawOval(new RectF(0, 0, getWidth(), getHeight()), paint);
		return bitmap;
	}

}
