/*
 * Robolectric tests of the Outfits tab that go through its screens by clicks and then check both
 * the UI and the stored outfits. NATIVE graphics mode renders real pixels, which the collage test
 * reads back from the saved image. TabSteps fixtures create categories, items, occasions and
 * outfits. openOutfits returns a MainActivity on this tab, and groups renders each visible
 * occasion group as "name count;". The local helpers openOutfit, filter and openCollage wrap the
 * flows that several tests repeat. Each of them ends on the activity that the flow launched or
 * returned to.
 */
package com.app.pureple.ui.outfit;

import static com.app.pureple.UiTestHelper.click;
import static com.app.pureple.UiTestHelper.dialog;
import static com.app.pureple.UiTestHelper.idle;
import static com.app.pureple.UiTestHelper.layout;
import static com.app.pureple.UiTestHelper.tap;
import static com.app.pureple.UiTestHelper.text;
import static com.app.pureple.UiTestHelper.type;
import static com.app.pureple.TabSteps.category;
import static com.app.pureple.TabSteps.db;
import static com.app.pureple.TabSteps.groups;
import static com.app.pureple.TabSteps.item;
import static com.app.pureple.TabSteps.occasion;
import static com.app.pureple.TabSteps.openOutfits;
import static com.app.pureple.TabSteps.outfit;
import static com.app.pureple.TabSteps.returnTo;
import static com.app.pureple.TabSteps.row;
import static com.app.pureple.TabSteps.shows;
import static com.app.pureple.TabSteps.started;
import static com.app.pureple.TabSteps.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.data.TestDatabase;
import com.app.pureple.data.common.PageInput;
import com.app.pureple.data.models.OutfitModel;
import com.app.pureple.ui.filter.FilterActivity;
import com.app.pureple.ui.main.MainActivity;

import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Outfits tab as a user works it: browse by occasion, the own collage, an outfit's detail with
 * its notes and values, leaving and deleting it, the filters and the help.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutfitTabTest {

    @Before
    public void setUp() throws Exception {
        TestDatabase.fresh();
    }

    /**
     * Expands the occasion's group and taps its first outfit.
     */
    private static OutfitDetailActivity openOutfit(MainActivity main, String occasion) {
        // Groups start collapsed; tapping the group name expands it, and the layout step creates
        // the inner image rows before the first one is tapped.
        RecyclerView list = main.findViewById(R.id.recycler_outfit);
        View group = row(list, occasion);
        group.findViewById(R.id.tv_category_name).performClick();
        layout(list);
        ((RecyclerView) group.findViewById(R.id.recycler_outfit_image)).getChildAt(0).findViewById(R.id.image_container).performClick();
        // Returns the detail screen that the tap started.
        return started(main, OutfitDetailActivity.class);
    }

    /**
     * Opens the filter from the screen, taps the tab and then each value, and presses Done.
     */
    private static void filter(Activity from, String tab, String... values) {
        click(from, R.id.tv_filter);
        FilterActivity filter = started(from, FilterActivity.class);
        // Tapping a tab row in the left list selects it; each value row in the sub list is then
        // tapped once.
        row(filter.findViewById(R.id.recycler_filter), tab).performClick();
        for (String value : values) row(filter.findViewById(R.id.recycler_sub_filter), value).performClick();
        click(filter, R.id.tv_done);
        // Returns to the screen that opened the filter, so the caller can check its filtered list.
        returnTo(from, filter);
    }

    private static CreateCollageActivity openCollage(MainActivity main) {
        click(main, R.id.tv_create);
        CreateCollageActivity collage = started(main, CreateCollageActivity.class);
        // Lays out the whole window, so the strip has rows and the board has a size before taps
        // use getWidth and getHeight.
        layout(collage.getWindow().getDecorView());
        return collage;
    }

    @Test
    public void browseOutfitsByOccasionAndOpenOne() {
        OutfitModel party = outfit(occasion("Party"));
        // value() fetches the existing "Not Categorized" occasion; groups list Party first, then
        // Not Categorized.
        outfit(value(db().getOccasionRepository(), "Not Categorized"));
        MainActivity main = openOutfits();
        assertEquals("Party 1;Not Categorized 1;", groups(main));
        View group = row(main.findViewById(R.id.recycler_outfit), "Party");
        assertEquals(View.GONE, group.findViewById(R.id.recycler_outfit_image).getVisibility());
        OutfitDetailActivity detail = openOutfit(main, "Party");
        // The detail screen receives the tapped outfit through the "outfitModel" serializable
        // extra.
        assertEquals(party.getId(), ((OutfitModel) detail.getIntent().getSerializableExtra("outfitModel")).getId());
        assertEquals("Party", text(detail, R.id.tv_occasions_list));
    }

    @Test
    public void buildACollageFromMyWardrobeAndSaveItAsAnOutfit() throws Exception {
        item(category("Tops"), Color.RED);
        item(category("Shoes"), Color.BLUE);
        MainActivity main = openOutfits();
        CreateCollageActivity collage = openCollage(main);
        RecyclerView strip = collage.findViewById(R.id.recycler_view);
        // Each tap adds that item's picture to the board, the red top first and then the blue
        // shoes above it.
        strip.getChildAt(0).performClick();
        strip.getChildAt(1).performClick();
        // A double tap on the middle takes off the top picture, the shoes.
        View board = ((ViewGroup) collage.findViewById(R.id.photoLayout)).getChildAt(0);
        // Two taps 100 ms apart at the board's centre count as one double tap.
        long t = SystemClock.uptimeMillis();
        for (long at : new long[]{t, t + 100}) tap(board, at, board.getWidth() / 2f, board.getHeight() / 2f);
        click(collage, R.id.tv_save);
        returnTo(main, collage);
        // The new outfit has no occasion, so it falls under Not Categorized.
        assertEquals("Not Categorized 1;", groups(main));
        // Decodes the file at the saved outfit's image path; a red centre pixel shows that the
        // shoes were removed and the top stayed.
        Bitmap picture = BitmapFactory.decodeStream(new FileInputStream(db().getOutfitRepository().page(new PageInput()).items.get(0).getImgUrl()));
        assertEquals(Color.RED, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
    }

    @Test
    public void viewAndEditAnOutfitThenLeave() {
        outfit(occasion("Party"));
        MainActivity main = openOutfits();
        OutfitDetailActivity detail = openOutfit(main, "Party");
        assertEquals("Tap to add outfit to calendar", text(detail, R.id.tv_calendar_status));
        click(detail, R.id.tv_add_notes);
        type(dialog(), R.id.et_add_notes, "Black tie");
        click(dialog(), R.id.tv_save);
        assertEquals("Black tie", text(detail, R.id.tv_add_notes));
        click(detail, R.id.layout_season);
        row(dialog().findViewById(R.id.recycler_view_action), "Summer").performClick();
        click(dialog(), R.id.tv_done);
        assertEquals("Summer", text(detail, R.id.tv_seasons_list));
        click(detail, R.id.layout_occasion);
        click(dialog(), R.id.tv_add);
        type(dialog(), R.id.et_category_name, "Gala");
        click(dialog(), R.id.tv_ok);
        assertEquals("Party, Gala", text(detail, R.id.tv_occasions_list));
        // Removing "Gala" deletes the value from the app and keeps "Party"; clearing "Party" leaves
        // no occasion.
        click(detail, R.id.layout_occasion);
        // In remove mode, tapping a value deletes it from the repository, while the detail list
        // still reads "Party, Gala" afterwards.
        click(dialog(), R.id.tv_remove);
        row(dialog().findViewById(R.id.recycler_view_action), "Gala").performClick();
        assertNull(value(db().getOccasionRepository(), "Gala"));
        assertEquals("Party, Gala", text(detail, R.id.tv_occasions_list));
        click(detail, R.id.layout_occasion);
        // Tapping Party outside remove mode deselects it; with no occasion left, the detail shows
        // Not Categorized.
        row(dialog().findViewById(R.id.recycler_view_action), "Party").performClick();
        click(dialog(), R.id.tv_done);
        assertEquals("Not Categorized", text(detail, R.id.tv_occasions_list));
        click(detail, R.id.iv_left);
        returnTo(main, detail);
        assertEquals("Not Categorized 1;", groups(main));
        // Leaving through iv_left saves the notes and the season, as the stored outfit shows.
        OutfitModel saved = db().getOutfitRepository().page(new PageInput()).items.get(0);
        assertEquals("Black tie", saved.getNotes());
        assertEquals("Summer", saved.getSeasons().get(0).getName());
    }

    @Test
    public void deleteAnOutfit() {
        outfit(occasion("Party"));
        MainActivity main = openOutfits();
        OutfitDetailActivity detail = openOutfit(main, "Party");
        click(detail, R.id.layout_delete);
        // Confirms the deletion in the dialog, which closes the detail and removes the outfit.
        click(dialog(), R.id.tv_delete);
        returnTo(main, detail);
        // With no outfits left, groups renders nothing at all.
        assertEquals("", groups(main));
        assertTrue(db().getOutfitRepository().page(new PageInput()).items.isEmpty());
    }

    @Test
    public void filterOutfitsBySeason() {
        outfit(occasion("Party"), value(db().getSeasonRepository(), "Summer"));
        // The second outfit reuses the existing Party value, so there is one group of 2.
        outfit(value(db().getOccasionRepository(), "Party"), value(db().getSeasonRepository(), "Winter"));
        MainActivity main = openOutfits();
        assertEquals("Party 2;", groups(main));
        filter(main, "Season", "Summer");
        assertEquals("Party 1;", groups(main));
        // This pass taps Summer and Fall, and no outfit matches. The list empties and a no-match
        // dialog opens, closed by its OK button.
        filter(main, "Season", "Summer", "Fall");
        assertEquals("", groups(main));
        Dialog noMatch = dialog();
        click(noMatch, R.id.tv_ok);
        assertFalse(noMatch.isShowing());
    }

    @Test
    public void filterTheCollageStripByCategory() {
        item(category("Tops"), Color.RED);
        item(category("Shoes"), Color.BLUE);
        CreateCollageActivity collage = openCollage(openOutfits());
        RecyclerView strip = collage.findViewById(R.id.recycler_view);
        // The strip has one entry per wardrobe item.
        assertEquals(2, strip.getAdapter().getItemCount());
        filter(collage, "Category", "Shoes");
        assertEquals(1, strip.getAdapter().getItemCount());
    }

    @Test
    public void helpOnTheTabAndOnTheCollage() {
        MainActivity main = openOutfits();
        click(main, R.id.iv_info);
        Dialog help = dialog();
        // shows() looks for the help text anywhere in the dialog's view tree.
        assertTrue(shows(help.getWindow().getDecorView(), main.getString(R.string.outfit_help_page_content)));
        click(help, R.id.tv_ok);
        assertFalse(help.isShowing());
        CreateCollageActivity collage = openCollage(main);
        click(collage, R.id.iv_info);
        assertEquals(collage.getString(R.string.content_collag), text(dialog(), R.id.tv_content));
        // "More" starts a view intent for the blog page, whose URI is checked on the next started
        // activity.
        click(dialog(), R.id.tv_more);
        assertEquals("https://blog.example/", shadowOf(collage).getNextStartedActivity().getDataString());
        // Runs the remaining posted work before the test ends.
        idle();
    }
}
