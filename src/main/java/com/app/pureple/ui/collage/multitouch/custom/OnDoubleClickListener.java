/*
 * Callbacks PhotoView fires on a double tap: one for empty space, one with the tapped entity.
 */
package com.app.pureple.ui.collage.multitouch.custom;

import com.app.pureple.ui.collage.multitouch.controller.MultiTouchEntity;

public interface OnDoubleClickListener {
    void onBackgroundDoubleClick();

    void onPhotoViewDoubleClick(PhotoView view, MultiTouchEntity entity);
}
