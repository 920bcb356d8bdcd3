package com.app.pureple.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.app.pureple.data.models.PushNotificationModel;
import com.app.pureple.utils.helper.SharedPreferenceHelper;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class Utility {

    private static final int LOWER_QUALITY_MAX_SIDE = 800;

    /**
     * A smaller JPEG copy of the image (a file path or a URI string) in the app's files, for
     * upload. Null when the image can't be read.
     */
    public static String getLowerQualityImage(String imgUrl, Context context) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(imgUrl, context, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= LOWER_QUALITY_MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = decode(imgUrl, context, options);
            if (bitmap == null) return null;
            File file = File.createTempFile("low", ".jpg", imagesDir(context));
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A full-quality PNG copy of the bitmap in the app's files; its absolute path, or null.
     */
    public static String saveAccurateImage(Bitmap bitmap, Context context) {
        if (bitmap == null) return null;
        try {
            File file = File.createTempFile("img", ".png", imagesDir(context));
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Posts {"to": "/topics/<topic>", "data": {"message": body}} on a background thread to the push
     * endpoint kept in the preferences; nothing is sent while none is set. The model holds one
     * message, so it carries the body: the sentence each caller builds.
     */
    public static void sendFirebasePush(String topic, String title, String body) {
        String endpoint = SharedPreferenceHelper.getInstance().getPushEndpoint();
        if (endpoint == null) return;
        PushNotificationModel model = new PushNotificationModel();
        model.setTo("/topics/" + topic(topic));
        PushNotificationModel.body data = model.new body();
        data.message = body;
        model.setData(data);
        new Thread(() -> {
            try {
                JSONObject json = new JSONObject()
                        .put("to", model.getTo())
                        .put("data", new JSONObject().put("message", model.getData().message));
                HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.toString().getBytes(StandardCharsets.UTF_8));
                }
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                Log.e("Utility", "push not sent", e);
            }
        }).start();
    }

    /**
     * The name as a topic name, which may hold only letters, digits and "-_.~%": every other
     * character is percent-encoded in UTF-8, so "bob smith" becomes "bob%20smith". The app
     * subscribes to and sends to names in this form.
     */
    public static String topic(String name) {
        try {
            return URLEncoder.encode(name, "UTF-8").replace("+", "%20").replace("*", "%2A");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Bitmap decode(String imgUrl, Context context, BitmapFactory.Options options) throws IOException {
        File file = new File(imgUrl);
        try (InputStream in = file.exists() ? new FileInputStream(file) : context.getContentResolver().openInputStream(Uri.parse(imgUrl))) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * The folder under the app's files that holds the app's own image copies (served by the
     * FileProvider as "images/").
     */
    public static File imagesDir(Context context) {
        File dir = new File(context.getFilesDir(), "images");
        dir.mkdirs();
        return dir;
    }
}
