/*
 * Shared Universal Image Loader display options that keep each loaded image in both the memory
 * cache and the disk cache.
 */
package com.app.pureple.utils.image;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageLoaderUtils {

    public static final DisplayImageOptions UIL_DEFAULT_DISPLAY_OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
}
