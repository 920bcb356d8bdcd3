/*
 * Builds test state through the app's own DatabaseHelper singleton and image saving, then reads
 * the UI back. Rows are found by a depth-first text search over laid-out RecyclerView children.
 * Activity results are passed by hand between the Robolectric shadows of a starting screen and the
 * screen it launched. The for-result steps work in pairs, started before returnTo, and both idle
 * the main looper so that posted work runs before the test goes on.
 */
package com.app.pureple;

import static com.app.pureple.UiTestHelper.click;
import static com.app.pureple.UiTestHelper.idle;
import static com.app.pureple.UiTestHelper.layout;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.data.common.PageQuery;
import com.app.pureple.data.helpers.DatabaseHelper;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.FilterModel;
import com.app.pureple.data.models.OutfitModel;
import com.app.pureple.data.models.WardrobeModel;
import com.app.pureple.data.repositories.BaseRepository;
import com.app.pureple.ui.main.MainActivity;
import com.app.pureple.ui.main.MainActivityTest;
import com.app.pureple.utils.App;
import com.app.pureple.utils.Utility;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The steps the tab tests share: the app opened on the Outfits tab, wardrobe items and outfits put
 * in the database, list rows found by their text, screens started for a result run and their result
 * handed back.
 */
public class TabSteps {

    /**
     * The app started and its bottom bar's Outfits tab tapped.
     */
    public static MainActivity openOutfits() {
        MainActivity main = MainActivityTest.start();
        // The click helper idles the main looper after the tap, so the Outfits content is in place
        // when this returns.
        click(main, R.id.layout_outfits);
        return main;
    }

    public static DatabaseHelper db() {
        return DatabaseHelper.getInstance();
    }

    /**
     * A solid-colour picture in the app's files.
     */
    public static String image(int color) {
        // Every pixel of the 40 by 60 bitmap is set to the colour, so pictures made with different
        // colours differ.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The returned string is what item and outfit store as their image URL.
        return Utility.saveAccurateImage(bitmap, App.getInstance());
    }

    public static WardrobeModel category(String name) {
        WardrobeModel category = new WardrobeModel();
        category.setName(name);
        // item copies this model's id into its tag, so it relies on createCategory having filled
        // that id in by the time this returns.
        db().getCategoryRepository().createCategory(category);
        return category;
    }

    public static EntityModel item(WardrobeModel category, int color) {
        // An item refers to its category through a FilterModel tag carrying the category's id and
        // name, not through the WardrobeModel itself.
        FilterModel tag = new FilterModel();
        tag.setId(category.getId());
        tag.setName(category.getName());
        EntityModel item = new EntityModel();
        item.setImgUrl(image(color));
        // A mutable ArrayList copy, since Arrays.asList alone cannot grow or shrink.
        item.setCategories(new ArrayList<>(Arrays.asList(tag)));
        db().getWardrobeRepository().create(item);
        return item;
    }

    public static FilterModel value(BaseRepository<FilterModel> repository, String name) {
        PageQuery query = new PageQuery();
        // These repositories match the categoryName key against the value's name, whatever kind of
        // value they hold.
        query.add("categoryName", name);
        // Gives null when no value has that name.
        return repository.get(query);
    }

    public static FilterModel occasion(String name) {
        FilterModel occasion = new FilterModel();
        occasion.setName(name);
        db().getOccasionRepository().createOccasion(occasion);
        return occasion;
    }

    public static OutfitModel outfit(FilterModel occasion, FilterModel... seasons) {
        OutfitModel outfit = new OutfitModel();
        // Every outfit gets the same red picture, so outfits differ only by occasion and seasons.
        outfit.setImgUrl(image(Color.RED));
        outfit.setOccasions(new ArrayList<>(Arrays.asList(occasion)));
        // With no seasons passed, the outfit gets an empty season list, not null.
        outfit.setSeasons(new ArrayList<>(Arrays.asList(seasons)));
        db().getOutfitRepository().create(outfit);
        return outfit;
    }

    /**
     * The laid-out row of a list that shows the text.
     */
    public static View row(RecyclerView list, String text) {
        // Rows exist as child views only after measure and layout, and only rows that fit in the
        // 1080 by 1920 area are built, so a row lying past it is not found.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        // Throws instead of returning null, so the test fails at the lookup and names the missing
        // text.
        throw new AssertionError("no row " + text);
    }

    public static boolean shows(View view, String text) {
        // The whole text must match, so "Shirt" does not find a row showing "Shirts";
        // contentEquals compares characters, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Occasion name and outfit count of each group on the tab, the banner row left out.
     */
    public static String groups(Activity host) {
        RecyclerView list = host.findViewById(R.id.recycler_outfit);
        layout(list);
        StringBuilder groups = new StringBuilder();
        // Starts at child 1 because child 0 is the banner row. Each group adds its name, a space,
        // its count text and a semicolon; a group named Work with count text 2 gives "Work 2;".
        for (int i = 1; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            groups.append(((TextView) row.findViewById(R.id.tv_category_name)).getText()).append(" ")
                    .append(((TextView) row.findViewById(R.id.tv_images_count)).getText()).append(";");
        }
        return groups.toString();
    }

    /**
     * Runs the screen that the activity started for a result.
     */
    public static <T extends Activity> T started(Activity from, Class<T> screen) {
        // Takes the next unconsumed start-for-result intent, so repeated calls walk through the
        // started screens in order. If nothing was started, the lookup is null and reading intent
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        // Fails the test if the activity started a different screen than the one expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the same intent, so it sees the extras the starter sent.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Hands the finished screen's result back to the activity that started it.
     */
    public static void returnTo(Activity from, Activity screen) {
        // Fails unless the screen has called finish.
        assertEquals(true, screen.isFinishing());
        // receiveResult matches the screen's intent to the request the starter recorded and calls
        // the starter's onActivityResult with the code and data.
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Lets work posted by onActivityResult run before the test continues.
        idle();
    }
}
