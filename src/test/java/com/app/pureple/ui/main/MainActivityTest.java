/*
 * Robolectric tests that drive MainActivity the way a user would and check what the bottom bar,
 * its dialogs and push messaging do. Before each test, setUp wipes the test database. Each test
 * then builds the activity with start() and clicks the tab layouts. It checks the fragment shown
 * in frame_main and the colour of each tab label. The Interstitial subclass records its callback
 * and how often it is shown, and loadInterstitial puts it into App's private field, so the tests
 * can watch which tab switches present an ad. The push test runs a local HTTP server and points
 * the app's push endpoint at it through shared preferences, then reads the JSON body the app
 * posts.
 */
package com.app.pureple.ui.main;

import static com.app.pureple.UiTestHelper.click;
import static com.app.pureple.UiTestHelper.dialog;
import static com.app.pureple.UiTestHelper.idle;
import static com.app.pureple.UiTestHelper.layout;
import static com.app.pureple.UiTestHelper.signIn;
import static com.app.pureple.UiTestHelper.signUp;
import static com.app.pureple.UiTestHelper.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.data.TestDatabase;
import com.app.pureple.data.models.UserModel;
import com.app.pureple.firebase.firebase_helper.FirebaseDbHelper;
import com.app.pureple.ui.calendar.CalendarFragment;
import com.app.pureple.ui.community.CommunityFragment;
import com.app.pureple.ui.dialog.PremiumUpgradeDialog;
import com.app.pureple.ui.outfit.OutfitFragment;
import com.app.pureple.ui.profile.ProfileFragment;
import com.app.pureple.ui.wardrobe.WardrobeFragment;
import com.app.pureple.utils.App;
import com.app.pureple.utils.helper.SharedPreferenceHelper;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The app's shell: switch tabs with the launch offer and the interstitials, the Calendar tab's gate
 * and push topics and pushes.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A loaded interstitial, which the ads stand-in never serves: test code hands it to App.
     */
    private static class Interstitial extends InterstitialAd {
        /**
         * Keeps the callback that MainActivity registers, so the test can fire the dismissal
         * itself.
         */
        FullScreenContentCallback callback;
        /**
         * Counts show() calls, and the test checks exact values to learn which tab switches
         * presented the ad.
         */
        int shown;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shown++;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Starts every test from an empty store, so subscription flags and signed-up users do not
        // carry over between tests.
        TestDatabase.fresh();
    }

    /**
     * setup() drives the activity through create, start and resume. idle() then runs work that was
     * posted on the main looper, such as showing the launch offer, before any assertion runs.
     */
    public static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * The fragment held in frame_main is the content of the selected tab.
     */
    private static Fragment tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    /**
     * The assertions expect the selected tab's label in purple and the other labels in dark_gray.
     */
    private static int color(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getCurrentTextColor();
    }

    /**
     * Sets App's private interstitialAd field by reflection, so the next tab switch finds a loaded
     * ad; it replaces whatever ad was set before.
     */
    private static Interstitial loadInterstitial() throws Exception {
        Interstitial ad = new Interstitial();
        Field field = App.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        field.set(App.getInstance(), ad);
        return ad;
    }

    @Test
    public void switchTabsWithTheLaunchOfferAndInterstitials() throws Exception {
        MainActivity main = start();
        Dialog offer = dialog();
        assertTrue(offer.isShowing());
        // The offer's ad section stays hidden.
        assertFalse(offer.findViewById(R.id.ad_section).isShown());
        // Tapping the monthly plan leaves the offer open and stores no subscription.
        click(offer, R.id.monthly_subs);
        assertTrue(offer.isShowing());
        assertFalse(SharedPreferenceHelper.getInstance().hasSubscription());
        click(offer, R.id.iv_close);
        assertFalse(offer.isShowing());
        assertTrue(tab(main) instanceof WardrobeFragment);
        assertEquals(main.getColor(R.color.purple), color(main, R.id.tv_wardrobe));
        // At launch no ad is loaded, so closing the offer shows nothing.
        assertNull(App.getInstance().getInterstitialAd());

        Interstitial ad = loadInterstitial();
        click(main, R.id.layout_outfits);
        assertTrue(tab(main) instanceof OutfitFragment);
        assertEquals(main.getColor(R.color.purple), color(main, R.id.tv_outfits));
        assertEquals(main.getColor(R.color.dark_gray), color(main, R.id.tv_wardrobe));
        // The first switch with an ad loaded shows it exactly once.
        assertEquals(1, ad.shown);
        // Fires the dismissal by hand; after that App holds no ad, so the Profile switch below
        // leaves the count at 1.
        ad.callback.onAdDismissedFullScreenContent();
        idle();
        assertNull(App.getInstance().getInterstitialAd());
        click(main, R.id.layout_profile);
        assertTrue(tab(main) instanceof ProfileFragment);
        assertEquals(1, ad.shown);

        // A fresh ad: a switch to Wardrobe and a tap on Discover (which keeps Wardrobe) leave it
        // unshown, and the Community switch then shows it once.
        ad = loadInterstitial();
        click(main, R.id.layout_wardrobe);
        assertTrue(tab(main) instanceof WardrobeFragment);
        click(main, R.id.layout_discover);
        assertTrue(tab(main) instanceof WardrobeFragment);
        assertEquals(0, ad.shown);
        click(main, R.id.layout_community);
        assertTrue(tab(main) instanceof CommunityFragment);
        assertEquals(main.getColor(R.color.purple), color(main, R.id.tv_community));
        assertEquals(1, ad.shown);

        // Started afresh, even from outside an activity, it is the only screen of a new task.
        MainActivity.start(App.getInstance());
        // The flags are compared for equality, so no flag other than these two may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, shadowOf(App.getInstance()).getNextStartedActivity().getFlags());
    }

    @Test
    public void calendarTabOffersTheUpgradeToANonSubscriber() {
        MainActivity main = start();
        // Without a subscription, tapping Calendar opens PremiumUpgradeDialog instead of switching
        // the tab.
        click(main, R.id.layout_calendar);
        Dialog upgrade = dialog();
        assertTrue(upgrade instanceof PremiumUpgradeDialog);
        click(upgrade, R.id.tv_cancel);
        assertFalse(upgrade.isShowing());

        click(main, R.id.layout_calendar);
        // Upgrade leads to the plan dialog. Picking the yearly plan closes it, stores no
        // subscription and leaves Wardrobe selected with the Calendar label gray.
        click(dialog(), R.id.tv_upgrade);
        Dialog plans = dialog();
        click(plans, R.id.layout_yearly);
        assertFalse(plans.isShowing());
        assertFalse(SharedPreferenceHelper.getInstance().hasSubscription());
        assertTrue(tab(main) instanceof WardrobeFragment);
        assertEquals(main.getColor(R.color.purple), color(main, R.id.tv_wardrobe));
        assertEquals(main.getColor(R.color.dark_gray), color(main, R.id.tv_calendar));
    }

    @Test
    public void calendarTabOpensForASubscriber() {
        // Stored before launch, so neither the launch offer nor the Calendar gate appears.
        SharedPreferenceHelper.getInstance().saveSubscription(true);
        MainActivity main = start();
        assertNull(dialog());
        click(main, R.id.layout_calendar);
        assertNull(dialog());
        assertTrue(tab(main) instanceof CalendarFragment);
        assertEquals(main.getColor(R.color.purple), color(main, R.id.tv_calendar));
    }

    @Test
    public void pushTopicsAtStartAndAPushWithAMessage() throws Exception {
        // The server thread puts each request body here, and the poll below waits up to 10 seconds
        // for one.
        BlockingQueue<String> pushes = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, which is read back through getAddress() for the
        // endpoint URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            pushes.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Status 200 with length -1 sends no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            // commit() writes the endpoint synchronously, so it is stored before any app code
            // below reads it.
            App.getInstance().getSharedPreferences("pureple_prefs", Context.MODE_PRIVATE).edit()
                    .putString("push_endpoint", "http://127.0.0.1:" + server.getAddress().getPort() + "/push").commit();
            // Names with a space make topic names in an encoded form.
            UserModel alice = signUp("alice@example.com", "secret2", "alice smith");
            signUp("bob@example.com", "secret1", "bob smith");
            // Stores a message involving the first user, so that user's inbox later has a row to
            // open and reply to.
            FirebaseDbHelper.getInstance().getUserRepository().sendMessage("bob hi alice", alice, null);
            signIn("alice@example.com", "secret2");

            MainActivity main = start();
            // Reads FirebaseMessaging's private topic set by reflection. After start it must hold
            // exactly the signed-in user's id and the display name with its space percent-encoded.
            Field topics = FirebaseMessaging.class.getDeclaredField("topics");
            topics.setAccessible(true);
            assertEquals(new HashSet<>(Arrays.asList(alice.getUserid(), "alice%20smith")), topics.get(FirebaseMessaging.getInstance()));

            click(main, R.id.layout_profile);
            click(main, R.id.tv_profile_message);
            // Builds MessageActivity from the intent that the profile's message tap started, so
            // the test can go on in the inbox.
            MessageActivity inbox = Robolectric.buildActivity(MessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            idle();
            RecyclerView list = inbox.findViewById(R.id.recycler_message);
            // Lays out the list so it creates its rows before getChildAt(0) is read.
            layout(list);
            list.getChildAt(0).performClick();
            idle();
            click(dialog(), R.id.tv_reply);
            type(dialog(), R.id.et_message, "hi bob");
            click(dialog(), R.id.tv_send);
            // The reply is posted to the topic of the other user's encoded name, and its data
            // carries the sender's display name in the notice text.
            JSONObject push = new JSONObject(pushes.poll(10, TimeUnit.SECONDS));
            assertEquals("/topics/bob%20smith", push.getString("to"));
            assertEquals("alice smith sends you a message", push.getJSONObject("data").getString("message"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
