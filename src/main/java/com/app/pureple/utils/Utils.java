package com.app.pureple.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.app.pureple.R;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.FilterModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Utils {

    /**
     * Shows the view in the app's dialog look (no title, white and rounded), widthShare of the
     * screen wide.
     */
    public static Dialog showDialog(Context context, View content, double widthShare) {
        Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * widthShare), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }

    /**
     * How to use a screen: the text, with a link to more on the blog.
     */
    public static void showUsePage(Context context, int text) {
        Dialog dialog = showDialog(context, LayoutInflater.from(context).inflate(R.layout.dialog_use_page, null), 0.7);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(text);
        dialog.findViewById(R.id.tv_more).setOnClickListener(v -> {
            dialog.dismiss();
            openUrl(context, "https://blog.example/");
        });
        dialog.findViewById(R.id.tv_close).setOnClickListener(v -> dialog.dismiss());
    }

    public static String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The names joined with ", ".
     */
    public static String getStringFromList(List<FilterModel> list) {
        List<String> names = new ArrayList<>();
        for (FilterModel model : list) {
            names.add(model.getName());
        }
        return TextUtils.join(", ", names);
    }

    /**
     * Adds each entity whose id the list doesn't hold yet, so an item met under several
     * categories is listed once.
     */
    public static void addOnce(List<EntityModel> list, List<EntityModel> entities) {
        for (EntityModel entity : entities) {
            boolean listed = false;
            for (EntityModel item : list) listed |= item.getId().equals(entity.getId());
            if (!listed) list.add(entity);
        }
    }

    /**
     * "CATEGORY" gives "Category".
     */
    public static String capSentences(String text) {
        return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
    }

    /**
     * Every way to take one entry from each list, in order; a null list counts as empty. The set
     * keeps insertion order and can be changed.
     */
    public static <T> Set<List<T>> getCombinations(List<List<T>> lists) {
        Set<List<T>> combinations = new LinkedHashSet<>();
        combinations.add(new ArrayList<>());
        for (List<T> list : lists) {
            Set<List<T>> next = new LinkedHashSet<>();
            for (List<T> prefix : combinations) {
                for (T item : list == null ? Collections.<T>emptyList() : list) {
                    List<T> combination = new ArrayList<>(prefix);
                    combination.add(item);
                    next.add(combination);
                }
            }
            combinations = next;
        }
        return combinations;
    }

    /**
     * The view as it is drawn, or null when there is no view or it has no size yet.
     */
    public static Bitmap getBitmapFromView(View view) {
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void composeEmail(Context context, String address, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (body != null) intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
