/*
 * Holds the placement state every collage entity shares: centre, scale, angle in radians, and the
 * unscaled width and height a subclass sets when it loads. Subclasses supply load, unload and
 * draw. The hit test and scaled sizes here read the same fields that PhotoView's gestures change.
 */
package com.app.pureple.ui.collage.multitouch.controller;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Something placed in a collage: a centre, a scale and an angle (radians) that touch changes.
 */
public abstract class MultiTouchEntity {

    protected float centerX;
    protected float centerY;
    protected float scale = 1f;
    protected float angle;
    protected int width;
    protected int height;

    public abstract void load(Context context);

    public abstract void unload();

    public abstract void draw(Canvas canvas);

    /**
     * Scaled and rounded; stays zero until a subclass sets width and height.
     */
    public int getWidth() {
        return Math.round(width * scale);
    }

    public int getHeight() {
        return Math.round(height * scale);
    }

    public boolean containsPoint(float x, float y) {
        double cos = Math.cos(-angle);
        double sin = Math.sin(-angle);
        double dx = x - centerX;
        double dy = y - centerY;
        // Rotates the offset by -angle into the entity's unturned frame before comparing it with
        // half the scaled size; for example, at angle π/2 a point 10 px right of the centre maps
        // to localX 0, localY -10.
        double localX = dx * cos - dy * sin;
        double localY = dx * sin + dy * cos;
        return Math.abs(localX) <= getWidth() / 2f && Math.abs(localY) <= getHeight() / 2f;
    }

    public void moveBy(float dx, float dy) {
        centerX += dx;
        centerY += dy;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
