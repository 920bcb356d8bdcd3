/*
 * Collage entity backed by a bitmap decoded from a content Uri. It records the image's pixel size
 * in the inherited width and height and draws it about its centre using the inherited scale and
 * angle. load(context, x, y, angle) places the image and picks a starting scale from the screen
 * size. unload drops the bitmap, after which draw does nothing until load runs again.
 */
package com.app.pureple.ui.collage.multitouch.controller;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;

import com.app.pureple.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image in the collage. Its size counts once it is loaded.
 */
public class ImageEntity extends MultiTouchEntity {

    private final Uri uri;
    private final Resources resources;
    /**
     * With the default 1, the image's longer side is as long as the screen's shorter side.
     */
    private double initScaleFactor = 1d;
    private boolean drawImageBorder;
    /**
     * Null before load, after unload, or when decoding failed; draw skips the entity then.
     */
    private Bitmap bitmap;

    public ImageEntity(Uri uri, Resources resources) {
        this.uri = uri;
        this.resources = resources;
    }

    /**
     * The part of the screen's shorter side that the image's longer side takes when placed.
     */
    public void setInitScaleFactor(double initScaleFactor) {
        this.initScaleFactor = initScaleFactor;
    }

    /**
     * Collage entities are all photos; there are no stickers to set apart.
     */
    public void setSticker(boolean sticker) {
    }

    public void setDrawImageBorder(boolean drawImageBorder) {
        this.drawImageBorder = drawImageBorder;
    }

    /**
     * Loads the image and places its centre at (x, y), turned by angle radians.
     */
    public void load(Context context, float x, float y, float angle) {
        // Loading first sets width and height, and the starting scale below depends on them.
        load(context);
        centerX = x;
        centerY = y;
        this.angle = angle;
        int screenSide = Math.min(resources.getDisplayMetrics().widthPixels, resources.getDisplayMetrics().heightPixels);
        int imageSide = Math.max(width, height);
        // Example: factor 0.5, a 1080x1920 screen and a 4000x3000 image give a scale of
        // 0.5*1080/4000 = 0.135; a zero side leaves the scale unchanged.
        if (imageSide > 0) scale = (float) (initScaleFactor * screenSide / imageSide);
    }

    @Override
    public void load(Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for data it can't decode, and then width and height keep
            // their earlier values.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
    }

    @Override
    public void unload() {
        bitmap = null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) return;
        canvas.save();
        // Translate, then rotate, then scale, so the bitmap, drawn centred on the origin, turns
        // and scales about its own centre.
        canvas.translate(centerX, centerY);
        canvas.rotate((float) Math.toDegrees(angle));
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, -width / 2f, -height / 2f, null);
        if (drawImageBorder) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(resources.getColor(R.color.light_gray, null));
            // Dividing by scale undoes the canvas scale, so the border keeps the dimension's
            // on-screen width at any zoom.
            border.setStrokeWidth(resources.getDimension(R.dimen.image_border_size) / scale);
            canvas.drawRect(-width / 2f, -height / 2f, width / 2f, height / 2f, border);
        }
        canvas.restore();
    }
}
