/*
 * Draws a stroked arc over 270 of 360 degrees, as a square centred in the view. Each onDraw moves
 * the arc's start angle by a fixed step and then asks for the next animation frame. The view
 * therefore redraws itself again and again for as long as it is shown.
 */
package com.app.pureple.utils.animated_progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.pureple.R;

/**
 * A loading indicator: an arc that turns while the view is shown.
 */
public class AnimatedLoadingIndicator extends View {

    /**
     * Degrees the arc moves per drawn frame, so a full turn takes 360 / 6 = 60 frames.
     */
    private static final float STEP_DEGREES = 6f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float startAngle;

    public AnimatedLoadingIndicator(Context context) {
        this(context, null);
    }

    public AnimatedLoadingIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedLoadingIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.purple));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so pulling the square in by the stroke width
        // keeps the round-capped stroke inside the view.
        float inset = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, startAngle, 270, false, paint);
        // The modulo keeps the angle between 0 and 354.
        startAngle = (startAngle + STEP_DEGREES) % 360;
        // Once the view is no longer shown, no further frame is scheduled and the turning stops.
        if (isShown()) postInvalidateOnAnimation();
    }
}
