/*
 * On every draw, clips the canvas to a rounded rectangle and then lets ImageView paint into it, so
 * only the rounded area shows.
 */
package org.selrivo.imageview.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its image inside a circle (round corners of half its shorter side).
 */
public class RoundedImageView extends ImageView {

	private final Path clip = new Path();

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// For a 100x60 view the radius is 30, which gives a pill shape; only square views come out
		// as true circles.
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		clip.reset();
		clip.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
		canvas.clipPath(clip);
		super.onDraw(canvas);
	}
}
