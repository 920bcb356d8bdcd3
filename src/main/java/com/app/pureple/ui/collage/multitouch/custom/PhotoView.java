/*
 * Custom view that keeps an ordered list of entities and draws them first to last, so later ones
 * sit on top. Touch events edit one selected entity. ACTION_DOWN picks the topmost entity under
 * the finger and moves it to the end of the list. Later moves translate it, and a second finger
 * switches to scaling and turning relative to the values captured when that finger landed. Every
 * event goes to a GestureDetector first so double taps are seen. getImage renders the same list
 * into an offscreen bitmap.
 */
package com.app.pureple.ui.collage.multitouch.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.app.pureple.ui.collage.multitouch.controller.ImageEntity;
import com.app.pureple.ui.collage.multitouch.controller.MultiTouchEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage board. One finger moves the touched image (bringing it to the front), two fingers
 * scale and turn it, a double tap reports the image under the finger or the background.
 */
public class PhotoView extends View {

    /**
     * Paint order and hit order together: index 0 is drawn first and tested last.
     */
    private final List<MultiTouchEntity> entities = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private OnDoubleClickListener onDoubleClickListener;
    /**
     * The entity being dragged; null between gestures or when a touch started on empty space.
     */
    private MultiTouchEntity selected;
    private float lastX, lastY;
    /**
     * Captured when the second finger lands; a startDistance of 0 means no pinch is active.
     */
    private float startDistance, startFingerAngle, startScale, startAngle;

    public PhotoView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onDoubleClickListener != null) {
                    MultiTouchEntity entity = entityAt(e.getX(), e.getY());
                    if (entity != null) onDoubleClickListener.onPhotoViewDoubleClick(PhotoView.this, entity);
                    else onDoubleClickListener.onBackgroundDoubleClick();
                }
                return true;
            }
        });
    }

    public void setOnDoubleClickListener(OnDoubleClickListener onDoubleClickListener) {
        this.onDoubleClickListener = onDoubleClickListener;
    }

    public void addImageEntity(ImageEntity entity) {
        entities.add(entity);
        invalidate();
    }

    public void removeImageEntity(MultiTouchEntity entity) {
        // Also unloads the entity, so a removed entity has to be loaded again before it draws.
        entities.remove(entity);
        entity.unload();
        if (selected == entity) selected = null;
        invalidate();
    }

    /**
     * Unloading and loading only release and restore bitmaps; the list, positions and scales stay,
     * so the layout survives.
     */
    public void unloadImages() {
        for (MultiTouchEntity entity : entities) entity.unload();
    }

    public void loadImages(Context context) {
        for (MultiTouchEntity entity : entities) entity.load(context);
    }

    /**
     * The collage on a white ground, at the view's size times the factor.
     */
    public Bitmap getImage(float outputScaleFactor) {
        // Example: a 1000x800 view with factor 2 gives a 2000x1600 bitmap, and the canvas scale
        // lets entities keep their view-pixel coordinates.
        Bitmap bitmap = Bitmap.createBitmap(Math.round(getWidth() * outputScaleFactor), Math.round(getHeight() * outputScaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.scale(outputScaleFactor, outputScaleFactor);
        for (MultiTouchEntity entity : entities) entity.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (MultiTouchEntity entity : entities) entity.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed before the switch, so double taps are detected even though this method consumes
        // every event.
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Null when the touch lands on empty space, and the later moves of this gesture
                // then do nothing.
                selected = entityAt(event.getX(), event.getY());
                if (selected != null) {
                    // Moving it to the end draws it on top and makes entityAt find it first.
                    entities.remove(selected);
                    entities.add(selected);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger sets the pinch baseline; a third finger doesn't reset it.
                if (selected != null && event.getPointerCount() == 2) {
                    startDistance = distance(event);
                    startFingerAngle = fingerAngle(event);
                    startScale = selected.getScale();
                    startAngle = selected.getAngle();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) break;
                // The check on startDistance avoids dividing by zero, and it is 0 again once a
                // finger lifts.
                if (event.getPointerCount() >= 2 && startDistance > 0) {
                    // Ratio of current to starting finger distance: fingers 100 px apart spreading
                    // to 150 px take a scale of 1.2 to 1.8.
                    selected.setScale(startScale * distance(event) / startDistance);
                    // Turns by the change in angle of the line from pointer 0 to pointer 1.
                    selected.setAngle(startAngle + fingerAngle(event) - startFingerAngle);
                } else {
                    selected.moveBy(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen carries on moving the image.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                // Ends the pinch; with one finger left, moves translate again from the point just
                // saved.
                startDistance = 0;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = null;
                break;
        }
        return true;
    }

    private MultiTouchEntity entityAt(float x, float y) {
        // Searches from the end, so where entities overlap the topmost one wins.
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (entities.get(i).containsPoint(x, y)) return entities.get(i);
        }
        return null;
    }

    private static float distance(MotionEvent event) {
        // Uses only the pointers at indices 0 and 1.
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float fingerAngle(MotionEvent event) {
        return (float) Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
    }
}
