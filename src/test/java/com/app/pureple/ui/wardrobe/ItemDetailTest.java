/*
 * Covers the detail screen of a wardrobe item, using WardrobeTabTest's helpers to start the app
 * with permissions, open the Wardrobe tab and tap the first item of a category. setUp gives every
 * test one red item in "Tops", and openShirt opens that item and keeps the main activity so
 * returnTo and rows can check the tab afterwards. saved reloads the item from the wardrobe
 * repository, so checks see what the screen stored rather than the test's own copy. tapValue
 * clicks a named row in the value dialog that is showing.
 */
package com.app.pureple.ui.wardrobe;

import static com.app.pureple.UiTestHelper.click;
import static com.app.pureple.UiTestHelper.dialog;
import static com.app.pureple.UiTestHelper.text;
import static com.app.pureple.UiTestHelper.type;
import static com.app.pureple.TabSteps.category;
import static com.app.pureple.TabSteps.db;
import static com.app.pureple.TabSteps.item;
import static com.app.pureple.TabSteps.returnTo;
import static com.app.pureple.TabSteps.row;
import static com.app.pureple.TabSteps.value;
import static com.app.pureple.ui.wardrobe.WardrobeTabTest.open;
import static com.app.pureple.ui.wardrobe.WardrobeTabTest.openItem;
import static com.app.pureple.ui.wardrobe.WardrobeTabTest.pickTwoFromGallery;
import static com.app.pureple.ui.wardrobe.WardrobeTabTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * An item's detail screen opened from the Wardrobe tab: view, extra photos, notes, price, values,
 * private, delete and leaving.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemDetailTest {

    /**
     * Created in setUp; only its id is used to reload the stored copy.
     */
    private EntityModel shirt;
    /**
     * Set only by openShirt, so a test must open the shirt before it calls returnTo or rows.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        WardrobeTabTest.freshAppWithPermissions();
        shirt = item(category("Tops"), Color.RED);
    }

    private ItemDetailActivity openShirt() {
        main = open();
        return openItem(main, "Tops");
    }

    private EntityModel saved() {
        // Returns null once the item is deleted, which deleteAnItem checks.
        return db().getWardrobeRepository().get(shirt.getId());
    }

    private static void tapValue(String name) {
        // Rows are found by their text in the action list of the dialog shown last.
        row(dialog().findViewById(R.id.recycler_view_action), name).performClick();
    }

    @Test
    public void viewAnItemAndAddExtraPhotos() {
        // The fields are set and written to the repository before the screen opens, so the screen
        // shows stored values.
        shirt.setNotes("Blue shirt");
        shirt.setPrice(12.5f);
        shirt.setSeasons(new ArrayList<>(Arrays.asList(value(db().getSeasonRepository(), "Summer"))));
        db().getWardrobeRepository().update(shirt.getId(), shirt);
        ItemDetailActivity detail = openShirt();
        assertEquals("Tops", text(detail, R.id.tv_category_list));
        assertEquals("Summer", text(detail, R.id.tv_seasons_list));
        assertEquals("Blue shirt", text(detail, R.id.tv_add_notes));
        // A price of 12.5 is shown as "13", a whole number, while the stored price stays 12.5.
        assertEquals("13", text(detail, R.id.tv_price));
        assertEquals("Tap to add item to calendar", text(detail, R.id.tv_calendar_status));
        RecyclerView photos = detail.findViewById(R.id.recycler_view_item_detail);
        // One entry before adding, for the main image; two gallery pictures make three shown, but
        // only two are stored as extras.
        assertEquals(1, photos.getAdapter().getItemCount());
        pickTwoFromGallery(detail, R.id.layout_add_images);
        assertEquals(3, photos.getAdapter().getItemCount());
        assertEquals(2, saved().getExtraImages().size());
    }

    @Test
    public void notesPriceAndPrivate() {
        ItemDetailActivity detail = openShirt();
        click(detail, R.id.tv_add_notes);
        // Replacing the null chars of a new 300-char array gives 300 'a's; only 250 of them are
        // stored.
        type(dialog(), R.id.et_add_notes, new String(new char[300]).replace('\0', 'a'));
        click(dialog(), R.id.tv_save);
        assertEquals(250, saved().getNotes().length());
        // An empty price gives "Price missing" and a lone "." gives "Invalid price"; in both cases
        // the dialog stays open so the field error can be read.
        click(detail, R.id.layout_price);
        click(dialog(), R.id.tv_ok);
        assertEquals("Price missing", ((EditText) dialog().findViewById(R.id.et_price)).getError().toString());
        type(dialog(), R.id.et_price, ".");
        click(dialog(), R.id.tv_ok);
        assertEquals("Invalid price", ((EditText) dialog().findViewById(R.id.et_price)).getError().toString());
        type(dialog(), R.id.et_price, "12.5");
        click(dialog(), R.id.tv_ok);
        assertEquals("13", text(detail, R.id.tv_price));
        assertEquals(12.5f, saved().getPrice(), 0f);
        // Marking the item private takes yes and then done in the same dialog.
        click(detail, R.id.layout_private);
        click(dialog(), R.id.tv_yes);
        click(dialog(), R.id.tv_done);
        assertEquals("Yes", text(detail, R.id.tv_is_private));
        assertTrue(saved().getIsPrivate());
    }

    @Test
    public void setClearCreateAndDeleteValues() {
        ItemDetailActivity detail = openShirt();
        click(detail, R.id.layout_color);
        // Adding a colour with an empty name shows a field error; the named colour is created and
        // set on the item at once.
        click(dialog(), R.id.tv_add);
        click(dialog(), R.id.tv_ok);
        assertEquals("Name missing", ((EditText) dialog().findViewById(R.id.et_category_name)).getError().toString());
        type(dialog(), R.id.et_category_name, "Red");
        click(dialog(), R.id.tv_ok);
        assertEquals("Red", text(detail, R.id.tv_color_list));
        assertEquals("Red", saved().getColors().get(0).getName());
        click(detail, R.id.layout_color);
        // Tapping a colour the item already has clears it, leaving the colour list empty.
        tapValue("Red");
        click(dialog(), R.id.tv_done);
        assertTrue(saved().getColors().isEmpty());
        click(detail, R.id.layout_season);
        // "Winter" is picked though the test never created it, so the season list already holds
        // it.
        tapValue("Winter");
        click(dialog(), R.id.tv_done);
        assertEquals("Winter", text(detail, R.id.tv_seasons_list));
        click(detail, R.id.layout_color);
        // In remove mode a tap deletes the colour from the colour repository, not only from the
        // item.
        click(dialog(), R.id.tv_remove);
        tapValue("Red");
        assertNull(value(db().getColorRepository(), "Red"));
    }

    @Test
    public void deleteAnItem() {
        ItemDetailActivity detail = openShirt();
        click(detail, R.id.layout_delete);
        click(dialog(), R.id.tv_delete);
        // Deleting ends the detail screen; back on the tab no rows remain and the stored item is
        // gone.
        returnTo(main, detail);
        assertEquals("", rows(main));
        assertNull(saved());
    }

    @Test
    public void leaveWithNoCategoryFallsBackToNotCategorized() {
        ItemDetailActivity detail = openShirt();
        // Deleting the item's second category from the app keeps the first.
        click(detail, R.id.layout_categories);
        // "Hats" is created and added as a second category, then deleted from the app in remove
        // mode.
        click(dialog(), R.id.tv_add);
        type(dialog(), R.id.et_category_name, "Hats");
        click(dialog(), R.id.tv_ok);
        click(detail, R.id.layout_categories);
        click(dialog(), R.id.tv_remove);
        tapValue("Hats");
        assertEquals("Tops", saved().getCategories().get(0).getName());
        click(detail, R.id.layout_categories);
        // Unticking the last category makes the screen show the "Not Categorized" fallback.
        tapValue("Tops");
        click(dialog(), R.id.tv_done);
        assertEquals("Not Categorized", text(detail, R.id.tv_category_list));
        // Leaving by the back arrow stores that fallback, so the item moves to the Not Categorized
        // row.
        click(detail, R.id.iv_left);
        returnTo(main, detail);
        assertEquals("Not Categorized 1;", rows(main));
        assertEquals("Not Categorized", saved().getCategories().get(0).getName());
    }
}
