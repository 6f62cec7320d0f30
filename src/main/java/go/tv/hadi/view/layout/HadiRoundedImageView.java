/*
 * Rounds an image's corners by erasing, after the image is drawn, every pixel outside a rounded
 * rectangle. The radius comes from the view's styled attributes. onSizeChanged rebuilds the mask
 * path for the current size, and onDraw draws the image and then paints that path with a CLEAR
 * paint. Before the first size change the path is null and the image is drawn unmasked.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import go.tv.hadi.R;

public class HadiRoundedImageView extends AppCompatImageView
{
	public float cornerRadius = 0;

	public Paint maskPaint;

	public Path clipPath;

	public HadiRoundedImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HadiRoundedImageView);
		// The first attribute of the styleable gives the radius in pixels; the default of 0 gives
		// square corners.
		cornerRadius = a.getDimension(0, 0);
		a.recycle();

		init();
	}

	public HadiRoundedImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HadiRoundedImageView);
		cornerRadius = a.getDimension(0, 0);
		a.recycle();

		init();
	}

	public final void init()
	{
		// A hardware layer gives the view its own buffer, so CLEAR erases only this view's pixels
		// and not what lies behind it.
		setLayerType(View.LAYER_TYPE_HARDWARE, null);
		maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		// On an opaque canvas, cleared pixels could not become transparent, so an offscreen layer
		// with full alpha is saved first.
		if (canvas.isOpaque())
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), 255);
			else
				canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), 255, Canvas.ALL_SAVE_FLAG);
		}

		super.onDraw(canvas);

		if (clipPath != null)
			canvas.drawPath(clipPath, maskPaint);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		// The path is rebuilt only when the size really changes.
		if (w != oldw || h != oldh)
		{
			clipPath = new Path();
			clipPath.addRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, Path.Direction.CW);
			// Inverse fill covers everything outside the rounded rectangle, so only the four
			// corners are cleared.
			clipPath.setFillType(Path.FillType.INVERSE_WINDING);
		}
	}
}
