/*
 * Drives the Wardrobe tab under Robolectric with native graphics, on a fresh test database with
 * camera and storage permissions granted before every test. Static helpers, also used by
 * ItemDetailTest, start the app on the tab, open a category's first item, find rows in dialog
 * lists, answer a gallery request with two images, and flatten the visible category list into a
 * "name count;" string. Private helpers open a category's edit menu and run the filter screen.
 * Tests compare that string and the repositories reached through db().
 */
package com.app.pureple.ui.wardrobe;

import static com.app.pureple.UiTestHelper.click;
import static com.app.pureple.UiTestHelper.dialog;
import static com.app.pureple.UiTestHelper.idle;
import static com.app.pureple.UiTestHelper.layout;
import static com.app.pureple.UiTestHelper.text;
import static com.app.pureple.UiTestHelper.type;
import static com.app.pureple.TabSteps.category;
import static com.app.pureple.TabSteps.db;
import static com.app.pureple.TabSteps.image;
import static com.app.pureple.TabSteps.item;
import static com.app.pureple.TabSteps.returnTo;
import static com.app.pureple.TabSteps.row;
import static com.app.pureple.TabSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.data.TestDatabase;
import com.app.pureple.data.common.PageInput;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.WardrobeModel;
import com.app.pureple.ui.filter.FilterActivity;
import com.app.pureple.ui.main.MainActivity;
import com.app.pureple.ui.main.MainActivityTest;
import com.app.pureple.utils.App;
import com.app.pureple.utils.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The Wardrobe tab as a user works it: browse and open, add and tag photos, create, rename and
 * delete a category, filter and the help.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WardrobeTabTest {

    @Before
    public void setUp() throws Exception {
        freshAppWithPermissions();
    }

    /**
     * Package-visible so ItemDetailTest starts the same way; the permissions are granted on the
     * application before any screen opens.
     */
    static void freshAppWithPermissions() throws Exception {
        TestDatabase.fresh();
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The app started and its bottom bar's Wardrobe tab tapped.
     */
    static MainActivity open() {
        MainActivity main = MainActivityTest.start();
        click(main, R.id.layout_wardrobe);
        return main;
    }

    /**
     * Name and item count of each category row.
     */
    static String rows(Activity main) {
        // The list is laid out first so its children exist, and only attached children are read,
        // so rows scrolled off are left out; no rows give "" and one row gives, for example, "Tops
        // 1;".
        RecyclerView list = main.findViewById(R.id.recycler_wardrobe);
        layout(list);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.append(((TextView) row.findViewById(R.id.tv_category_name)).getText()).append(" ")
                    .append(((TextView) row.findViewById(R.id.tv_images_count)).getText()).append(";");
        }
        return rows.toString();
    }

    /**
     * Expands the category's row if needed and taps its first item.
     */
    static ItemDetailActivity openItem(Activity main, String category) {
        RecyclerView list = main.findViewById(R.id.recycler_wardrobe);
        View row = row(list, category);
        RecyclerView grid = row.findViewById(R.id.recycler_wardrobe_image);
        // A collapsed row hides its item grid; clicking the name expands it, and the layout below
        // creates the grid's first cell so it can be clicked.
        if (grid.getVisibility() != View.VISIBLE) row.findViewById(R.id.tv_category_name).performClick();
        layout(list);
        grid.getChildAt(0).findViewById(R.id.image_container).performClick();
        // Returns the detail activity that the tap on the cell started.
        return started(main, ItemDetailActivity.class);
    }

    /**
     * The chip or row of a list whose text holds the words (season chips lead with an emoji).
     */
    static View chip(Dialog dialog, int listId, String words) {
        RecyclerView list = dialog.findViewById(listId);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_category_name);
            if (name.getText().toString().contains(words)) return list.getChildAt(i);
        }
        // Fails the test when no attached row holds the words.
        throw new AssertionError("no chip " + words);
    }

    /**
     * Photo library in the camera dialog that the view opens; the gallery hands back two pictures.
     */
    static void pickTwoFromGallery(Activity screen, int openId) {
        click(screen, openId);
        click(dialog(), R.id.tv_photo_library);
        // Photo library asks for ACTION_GET_CONTENT through startActivityForResult, and the test
        // answers that request directly.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Red and then blue go back in one ClipData, as a multiple selection, with no data uri on
        // the intent.
        ClipData clip = ClipData.newRawUri(null, Uri.fromFile(new File(image(Color.RED))));
        clip.addItem(new ClipData.Item(Uri.fromFile(new File(image(Color.BLUE)))));
        Intent data = new Intent();
        data.setClipData(clip);
        // receiveResult delivers RESULT_OK to the screen as the gallery would; idle lets the
        // screen process both images.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, data);
        idle();
    }

    private static void editCategory(MainActivity main, String category, int action) {
        // The edit icon sits on the category's own row; idle lets its menu dialog show before the
        // action in it is clicked.
        row(main.findViewById(R.id.recycler_wardrobe), category).findViewById(R.id.iv_edit).performClick();
        idle();
        click(dialog(), action);
    }

    private static void filter(MainActivity main, String... categories) {
        click(main, R.id.tv_filter);
        FilterActivity filter = started(main, FilterActivity.class);
        // The "type" extra tells the filter screen which tab opened it.
        assertEquals("WardrobeFragment", filter.getIntent().getStringExtra("type"));
        // Each named row is clicked once; a row ticked by an earlier run becomes unticked, as the
        // second filter call in the test shows.
        for (String category : categories) row(filter.findViewById(R.id.recycler_sub_filter), category).performClick();
        click(filter, R.id.tv_done);
        // Goes back to the main activity so rows can read the filtered list.
        returnTo(main, filter);
    }

    @Test
    public void browseCategoriesAndOpenAnItem() {
        EntityModel shirt = item(category("Tops"), Color.RED);
        item(category("Pants"), Color.BLUE);
        category("Hats");
        MainActivity main = open();
        // "Hats" has no items, so it has no row.
        assertEquals("Tops 1;Pants 1;", rows(main));
        View tops = row(main.findViewById(R.id.recycler_wardrobe), "Tops");
        // Rows start collapsed, with the item grid gone.
        assertEquals(View.GONE, tops.findViewById(R.id.recycler_wardrobe_image).getVisibility());
        ItemDetailActivity detail = openItem(main, "Tops");
        assertEquals(shirt.getId(), ((EntityModel) detail.getIntent().getSerializableExtra("entityModel")).getId());
        // The row stays open: its state is kept with the category.
        assertTrue(db().getCategoryRepository().get(shirt.getCategories().get(0).getId()).isOpened);
    }

    @Test
    public void addItemsFromCameraAndGalleryAndTagThem() throws Exception {
        MainActivity main = open();
        click(main, R.id.iv_camera);
        click(dialog(), R.id.tv_camera);
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera app writes the photo into the file the FileProvider uri names.
        File[] shot = Utility.imagesDir(main).listFiles((dir, name) -> name.startsWith("cam"));
        try (OutputStream out = new FileOutputStream(shot[0])) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries no data intent; the screen reads the photo from the file it named.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        // The tagging dialog for the new photo; the add-category dialogs open on top of it and are
        // reached through dialog(), while tag keeps this one.
        Dialog tag = dialog();
        click(tag, R.id.tv_add_category);
        type(dialog(), R.id.et_category_name, "Tops");
        click(dialog(), R.id.tv_ok);
        assertEquals("New category added\nsuccessfully. It will be hidden\nuntil you put items in it.", text(dialog(), R.id.tv_text));
        click(dialog(), R.id.tv_ok);
        // Ticking Summer before Done gives the camera item that season.
        chip(tag, R.id.recycler_view_season, "Summer").performClick();
        click(tag, R.id.tv_done);
        assertFalse(tag.isShowing());
        assertEquals("Tops 1;", rows(main));

        pickTwoFromGallery(main, R.id.iv_camera);
        tag = dialog();
        // The same tagging dialog serves both gallery pictures: the first Done saves the red one
        // with no category, and the blue one is tagged Tops, giving "Tops 2;Not Categorized 1;".
        click(tag, R.id.tv_done);
        chip(tag, R.id.recycler_category_list, "Tops").performClick();
        click(tag, R.id.tv_done);
        assertEquals("Tops 2;Not Categorized 1;", rows(main));
        // Items are expected in the order they were added: camera shot, red picture, blue picture.
        List<EntityModel> items = db().getWardrobeRepository().page(new PageInput()).items;
        assertEquals("Summer", items.get(0).getSeasons().get(0).getName());
        assertEquals("Not Categorized", items.get(1).getCategories().get(0).getName());
        // The last item's stored image path names a file with content.
        assertTrue(new File(items.get(2).getImgUrl()).length() > 0);
    }

    @Test
    public void createACategory() {
        item(category("Tops"), Color.RED);
        MainActivity main = open();
        // Add in the edit menu creates a new category; it does not rename the row.
        editCategory(main, "Tops", R.id.tv_add_category);
        Dialog add = dialog();
        // An empty name keeps the dialog open with a field error.
        click(add, R.id.tv_ok);
        assertEquals("Name missing", ((EditText) add.findViewById(R.id.et_category_name)).getError().toString());
        type(add, R.id.et_category_name, "Hats");
        click(add, R.id.tv_ok);
        assertFalse(add.isShowing());
        // Saving closes the add dialog and shows a different one.
        assertNotSame(add, dialog());
        assertTrue(dialog().isShowing());
        // Three stored categories, though the test created two, so the fresh database already
        // holds one.
        assertEquals(3, db().getCategoryRepository().page(new PageInput()).items.size());
        // An empty category stays hidden.
        assertEquals("Tops 1;", rows(main));
    }

    @Test
    public void renameACategory() {
        item(category("Tops"), Color.RED);
        MainActivity main = open();
        editCategory(main, "Tops", R.id.tv_rename);
        Dialog rename = dialog();
        // The field is emptied first, because the rename dialog starts with the current name.
        type(rename, R.id.et_category_name, "");
        click(rename, R.id.tv_ok);
        assertEquals("Name missing", ((EditText) rename.findViewById(R.id.et_category_name)).getError().toString());
        type(rename, R.id.et_category_name, "Shirts");
        click(rename, R.id.tv_ok);
        assertEquals("Shirts 1;", rows(main));
        // The new name is also what the stored item's category holds.
        assertEquals("Shirts", db().getWardrobeRepository().page(new PageInput()).items.get(0).getCategories().get(0).getName());
    }

    @Test
    public void deleteACategory() {
        WardrobeModel tops = category("Tops");
        item(tops, Color.RED);
        MainActivity main = open();
        // Remove asks for confirmation naming the category; OK deletes it and shows a success
        // message.
        editCategory(main, "Tops", R.id.tv_remove);
        assertEquals("Tops", text(dialog(), R.id.tv_category_name));
        click(dialog(), R.id.tv_ok);
        assertEquals("Category removed\nsuccessfully.", text(dialog(), R.id.tv_text));
        // The item falls back to Not Categorized, whose row has no edit icon.
        assertEquals("Not Categorized 1;", rows(main));
        assertNull(db().getCategoryRepository().get(tops.getId()));
        RecyclerView list = main.findViewById(R.id.recycler_wardrobe);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_edit).getVisibility());
    }

    @Test
    public void filterTheWardrobeAndFindNoMatch() {
        item(category("Tops"), Color.RED);
        item(category("Pants"), Color.BLUE);
        category("Hats");
        MainActivity main = open();
        filter(main, "Tops");
        // Filtering by Tops leaves only its row.
        assertEquals("Tops 1;", rows(main));
        // The earlier ticks come back: "Tops" is unticked, only "Hats" stays.
        filter(main, "Tops", "Hats");
        // Only "Hats" is ticked and it has no items, so the list is empty and a no-match dialog
        // shows.
        assertEquals("", rows(main));
        Dialog noMatch = dialog();
        click(noMatch, R.id.tv_ok);
        assertFalse(noMatch.isShowing());
        // Opened with no caller's type, the filter shows every tab, and Done stores nothing.
        FilterActivity.start(main);
        // The screen is built straight from the intent that start queued, because filter expects a
        // type extra.
        FilterActivity all = Robolectric.buildActivity(FilterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Ten groups are listed for the filter when no type is given.
        assertEquals(10, ((RecyclerView) all.findViewById(R.id.recycler_filter)).getAdapter().getItemCount());
        click(all, R.id.tv_done);
        // Done only finishes the screen, so the wardrobe keeps the earlier filter and still shows
        // no rows.
        assertTrue(all.isFinishing());
        assertEquals("", rows(main));
    }

    @Test
    public void help() {
        MainActivity main = open();
        // Info, then Add an item, shows the help text; More then opens a web page.
        click(main, R.id.iv_info);
        click(dialog(), R.id.tv_add_an_item);
        assertEquals(main.getString(R.string.text_add_item), text(dialog(), R.id.tv_content));
        click(dialog(), R.id.tv_more);
        assertEquals("https://blog.example/", shadowOf(main).getNextStartedActivity().getDataString());
        click(main, R.id.iv_info);
        // Ask a question opens a mail composer (ACTION_SENDTO) with a fixed subject.
        click(dialog(), R.id.tv_ask_question);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Question about closet page", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
