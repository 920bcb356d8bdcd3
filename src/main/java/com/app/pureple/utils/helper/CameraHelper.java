/*
 * The caller supplies startIntent to launch each intent and must pass its activity results to
 * onResult, where the request codes tell camera and gallery results apart. For the camera, an
 * empty file is first created in the images folder and shared through the FileProvider as the
 * capture target; it is remembered in cameraFile until the result comes. For the gallery, every
 * picked URI is copied into the images folder before the callback receives the paths, and a
 * failing copy reports a single error instead.
 */
package com.app.pureple.utils.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.app.pureple.utils.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a photo (through the FileProvider) or picks several from the gallery. Results reach the
 * callback as paths of copies in the app's files, which stay readable later.
 */
public class CameraHelper {

    /**
     * getUriForFile throws when this authority, or the images folder, is not set up for the app's
     * FileProvider.
     */
    private static final String AUTHORITY = "com.app.pureple.provider";
    /**
     * The two codes passed to startIntent; onResult ignores any other request code.
     */
    private static final int REQUEST_CAMERA = 7001;
    private static final int REQUEST_GALLERY = 7002;

    private final Activity activity;
    private final CameraHelperCallback callback;
    /**
     * The pending capture target. Each cameraIntent call replaces it, so only the latest capture
     * is checked.
     */
    private File cameraFile;

    public interface CameraHelperCallback {
        void startIntent(Intent intent, int requestCode);

        void onSuccessImage(String url);

        void onSuccessMultipleImages(List<String> urls);

        void onErrorImage(String message);
    }

    public CameraHelper(Activity activity, CameraHelperCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Images are used as taken: the app has no crop step.
     */
    public void setCropping(boolean cropping) {
    }

    public void cameraIntent() {
        try {
            cameraFile = File.createTempFile("cam", ".jpg", Utility.imagesDir(activity));
        } catch (IOException e) {
            callback.onErrorImage(e.getMessage());
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, AUTHORITY, cameraFile));
        // Lets the camera app write the photo into the shared URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        callback.startIntent(intent, REQUEST_CAMERA);
    }

    public void galleryMultipleIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        callback.startIntent(intent, REQUEST_GALLERY);
    }

    public void onResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick or capture reaches no callback at all.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            // A camera app that returns OK without writing leaves the file at zero bytes, and that
            // case is reported as an error.
            if (cameraFile.length() > 0) callback.onSuccessImage(cameraFile.getAbsolutePath());
            else callback.onErrorImage("No photo was taken");
        } else if (requestCode == REQUEST_GALLERY && data != null) {
            List<Uri> uris = new ArrayList<>();
            // Several picks arrive as ClipData, while a single pick may come only through getData.
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) uris.add(clipData.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            List<String> paths = new ArrayList<>();
            try {
                // One unreadable URI aborts the whole batch: files copied before it stay in the
                // folder, but no paths are delivered.
                for (Uri uri : uris) paths.add(copy(uri));
            } catch (IOException e) {
                callback.onErrorImage(e.getMessage());
                return;
            }
            // Nothing is delivered when the result held no URI.
            if (!paths.isEmpty()) callback.onSuccessMultipleImages(paths);
        }
    }

    private String copy(Uri uri) throws IOException {
        // The bytes are copied as they are, whatever the picked format, into a file with a .jpg
        // name.
        File file = File.createTempFile("pick", ".jpg", Utility.imagesDir(activity));
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null; this sends that case down the same IOException path
            // as a read failure.
            if (in == null) throw new IOException("Cannot read " + uri);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        }
        return file.getAbsolutePath();
    }
}
