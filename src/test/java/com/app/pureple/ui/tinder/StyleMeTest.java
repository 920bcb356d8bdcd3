/*
 * Exercises the Outfits tab's "Style me" flow on a fresh test database that always holds a "Tops"
 * category. Each test seeds coloured items with TabSteps, taps Style me, and ticks categories in
 * the picker through pick. With enough items this starts TinderEffectActivity, whose card stack
 * swipe drives with raw touch events. Each card is a RecyclerView of item cells; shown reads the
 * centre pixel of each cell's image so a test can tell which item a cell shows. Native graphics
 * mode gives those bitmaps real pixels, and results are also checked in the suggestion and outfit
 * repositories through db().
 */
package com.app.pureple.ui.tinder;

import static com.app.pureple.UiTestHelper.click;
import static com.app.pureple.UiTestHelper.dialog;
import static com.app.pureple.UiTestHelper.idle;
import static com.app.pureple.UiTestHelper.layout;
import static com.app.pureple.UiTestHelper.text;
import static com.app.pureple.TabSteps.category;
import static com.app.pureple.TabSteps.db;
import static com.app.pureple.TabSteps.groups;
import static com.app.pureple.TabSteps.item;
import static com.app.pureple.TabSteps.openOutfits;
import static com.app.pureple.TabSteps.returnTo;
import static com.app.pureple.TabSteps.row;
import static com.app.pureple.TabSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.data.TestDatabase;
import com.app.pureple.data.common.PageInput;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.SuggestionModel;
import com.app.pureple.data.models.WardrobeModel;
import com.app.pureple.ui.main.MainActivity;
import com.app.pureple.ui.wardrobe.WardrobeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * "Style me" from the Outfits tab: pick categories, swipe the suggestions, swap a piece and save
 * one as an outfit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StyleMeTest {

    /**
     * Recreated before every test, because setUp runs once per test.
     */
    private WardrobeModel tops;

    @Before
    public void setUp() throws Exception {
        TestDatabase.fresh();
        tops = category("Tops");
    }

    /**
     * Ticks the categories in the picker and presses its "Style Me".
     */
    private static void pick(String... categories) {
        // The dialog showing at this point must be the category picker, an AlertDialog whose rows
        // are found by their names.
        AlertDialog picker = (AlertDialog) dialog();
        // Rows are clicked in the order given, and the positive button then confirms the choice.
        for (String name : categories) row(picker.findViewById(R.id.recycler_view), name).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work queued by the confirm run before the test goes on.
        idle();
    }

    /**
     * Drags the top card sideways and lets go after holding it still (no fling).
     */
    private static void swipe(TinderEffectActivity tinder, float dx) {
        View cards = tinder.findViewById(R.id.card_stack_view);
        // The drag starts at the centre of the stack.
        float x = cards.getWidth() / 2f, y = cards.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves, 100 ms apart, cover dx in equal steps; with dx = 800 the finger passes
        // x+200, x+400, x+600 and x+800.
        for (int i = 1; i <= 4; i++) {
            cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y, 0));
        }
        // The release comes 1000 ms after the down, which is 600 ms after the last move at the
        // same x, so the finger has stopped and only the distance decides the swipe.
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle();
        // Lays out the whole window so the next card's cells have sizes before the test reads
        // them.
        layout(tinder.getWindow().getDecorView());
    }

    @Test
    public void tooFewItemsOrCategoriesPicked() {
        // With one item in total, Style me shows an error dialog whose Add items button leads to
        // the Wardrobe tab.
        item(tops, Color.RED);
        MainActivity main = openOutfits();
        click(main, R.id.tv_style_me);
        assertEquals(main.getString(R.string.error_outfit_list_size), text(dialog(), R.id.tv_header));
        click(dialog(), R.id.tv_add_items);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof WardrobeFragment);
        click(main, R.id.layout_outfits);
        // There are now two items, but only "Tops" is ticked; the result is another dialog, and
        // its OK starts no activity for result.
        item(category("Shoes"), Color.BLUE);
        click(main, R.id.tv_style_me);
        pick("Tops");
        click(dialog(), R.id.tv_ok);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void swipeSwapAndSaveSuggestions() {
        // The red top is created first and leads the first card; the green top is the other choice
        // for the top cell.
        item(tops, Color.RED);
        EntityModel green = item(tops, Color.GREEN);
        EntityModel blue = item(category("Shoes"), Color.BLUE);
        MainActivity main = openOutfits();
        click(main, R.id.tv_style_me);
        pick("Tops", "Shoes");
        // The activity that Style me launched is laid out so its first card's cells exist.
        TinderEffectActivity tinder = started(main, TinderEffectActivity.class);
        layout(tinder.getWindow().getDecorView());
        // The first card is red top and blue shoes; two taps on the top's swap icon show the green.
        RecyclerView card = tinder.findViewById(R.id.recycler_tinder);
        View swapTop = card.getChildAt(0).findViewById(R.id.iv_recycle);
        swapTop.performClick();
        swapTop.performClick();
        // A right swipe of 800 px stores the first card, now green and blue, as liked; the later
        // left swipe stores the second card as not liked, which is why both stored suggestions
        // hold the same pair.
        swipe(tinder, 800);
        // The second card, green and blue, is saved and then swiped away, which ends the screen.
        click(tinder, R.id.tv_save);
        assertEquals("Save to Outfit", ShadowToast.getTextOfLatestToast());
        swipe(tinder, -800);
        // The card screen ends after the last swipe, and control goes back to the main activity.
        returnTo(main, tinder);
        List<String> suggestions = new ArrayList<>();
        // The expected list puts the liked suggestion first, so the page is expected in swipe
        // order.
        for (SuggestionModel suggestion : db().getSuggestionRepository().page(new PageInput()).items) {
            suggestions.add(suggestion.getEntityIds() + " " + suggestion.getIsLiked());
        }
        String pair = "[" + green.getId() + ", " + blue.getId() + "]";
        assertEquals(List.of(pair + " true", pair + " false"), suggestions);
        // The saved outfit lands in the Not Categorized group and has an image path stored.
        assertEquals("Not Categorized 1;", groups(main));
        assertNotNull(db().getOutfitRepository().page(new PageInput()).items.get(0).getImgUrl());
    }

    /**
     * Puts the colour that each cell on screen shows under the cell's position in the card.
     */
    private static void shown(RecyclerView card, Map<Integer, Integer> colors) throws InterruptedException {
        // Only cells attached at this moment are read; cells further down are reached by scrolling
        // and calling again.
        for (int i = 0; i < card.getChildCount(); i++) {
            ImageView image = card.getChildAt(i).findViewById(R.id.image_container);
            // Polls up to 300 times, 10 ms apart, so about 3 s, for the image to become a bitmap;
            // if it never does, the cast below fails the test.
            for (int wait = 0; wait < 300 && !(image.getDrawable() instanceof BitmapDrawable); wait++) {
                Thread.sleep(10);
                idle();
            }
            Bitmap picture = ((BitmapDrawable) image.getDrawable()).getBitmap();
            // Keyed by adapter position, so a cell read both before and after the scroll keeps a
            // single entry.
            colors.put(card.getChildAdapterPosition(card.getChildAt(i)), picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        }
    }

    @Test
    public void aCardTallerThanTheScreenScrollsAndIsSaved() throws Exception {
        // Eight categories, each with one item in its own colour, so eight distinct colours mean
        // each cell showed a different item.
        String[] names = {"Tops", "Pants", "Shoes", "Hats", "Bags", "Belts", "Socks", "Coats"};
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.BLACK, Color.WHITE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
        item(tops, colors[0]);
        for (int i = 1; i < names.length; i++) item(category(names[i]), colors[i]);
        MainActivity main = openOutfits();
        click(main, R.id.tv_style_me);
        pick(names);
        TinderEffectActivity tinder = started(main, TinderEffectActivity.class);
        layout(tinder.getWindow().getDecorView());
        // After a tap on a swap icon, the cells that scrolling brings in show their own items.
        RecyclerView card = tinder.findViewById(R.id.recycler_tinder);
        // One tap on a swap icon first, then a 2000 px scroll, so cells rebound after the tap must
        // still show their own items.
        card.getChildAt(0).findViewById(R.id.iv_recycle).performClick();
        Map<Integer, Integer> shown = new HashMap<>();
        shown(card, shown);
        card.scrollBy(0, 2000);
        shown(card, shown);
        // Counts distinct colours, not entries, so two cells showing the same item would bring the
        // count below 8.
        assertEquals(8, new HashSet<>(shown.values()).size());
        // Saved from there, every cell on screen gets its swap icon back.
        click(tinder, R.id.tv_save);
        assertEquals("Save to Outfit", ShadowToast.getTextOfLatestToast());
        // Only the cells attached after the scroll are checked.
        for (int i = 0; i < card.getChildCount(); i++) {
            assertEquals(View.VISIBLE, card.getChildAt(i).findViewById(R.id.iv_recycle).getVisibility());
        }
    }
}
