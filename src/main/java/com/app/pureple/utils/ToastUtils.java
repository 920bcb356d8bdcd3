/*
 * Shows the message as a long or short toast, using the application object as the context.
 */
package com.app.pureple.utils;

import android.widget.Toast;

public class ToastUtils {

    public static void longToast(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    public static void shortToast(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
