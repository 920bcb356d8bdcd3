/*
 * Drives the Profile tab of the main screen under Robolectric and checks what the tab shows and
 * starts as the signed-in user changes between an account and an anonymous user. Every test
 * reaches the tab through openProfile, which starts the main activity and taps its profile entry.
 * The helper started reads the next activity the screen launched, and visibility reads a view's
 * visibility flag. setUp rebuilds the test database before each test, and tearDown calls
 * PurchaseHook.clear after each one, so a purchase made for one test is not left for the next.
 */
package com.app.pureple.ui.profile;

import static com.app.pureple.UiTestHelper.click;
import static com.app.pureple.UiTestHelper.dialog;
import static com.app.pureple.UiTestHelper.idle;
import static com.app.pureple.UiTestHelper.layout;
import static com.app.pureple.UiTestHelper.signInAnonymously;
import static com.app.pureple.UiTestHelper.signUp;
import static com.app.pureple.UiTestHelper.text;
import static com.app.pureple.UiTestHelper.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PurchaseHook;
import com.app.pureple.R;
import com.app.pureple.data.TestDatabase;
import com.app.pureple.data.models.UserModel;
import com.app.pureple.firebase.firebase_helper.FirebaseDbHelper;
import com.app.pureple.ui.community.adapter.CommunityOtherActivity;
import com.app.pureple.ui.main.MainActivity;
import com.app.pureple.ui.main.MainActivityTest;
import com.app.pureple.ui.main.MessageActivity;
import com.app.pureple.utils.App;
import com.app.pureple.utils.helper.SharedPreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The Profile tab: log out to an anonymous user; log in, messages and the share rows from this
 * screen; Subscribe, restore purchases and subscription details.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test creates the users, messages and flags it needs
        // itself.
        TestDatabase.fresh();
    }

    @After
    public void tearDown() {
        // Runs after each test, pass or fail, so whatever PurchaseHook.subscribe set up is cleared
        // before the next test.
        PurchaseHook.clear();
    }

    /**
     * Public and static so other tests can reuse it; it returns the main activity with the Profile
     * tab showing after the bottom bar's profile entry is clicked.
     */
    public static Activity openProfile() {
        MainActivity main = MainActivityTest.start();
        click(main, R.id.layout_profile);
        return main;
    }

    private static Intent started(Activity screen) {
        // Robolectric hands back each started intent once, and returns null when nothing new was
        // started; the anonymous-user checks rely on that null.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void logOutToAnAnonymousUser() {
        // The account signed up here stays signed in, so the tab opens in its logged-in state.
        signUp("bob@example.com", "secret1", "bob");
        Activity screen = openProfile();
        assertEquals("Log Out", text(screen, R.id.tv_logout));
        assertEquals("bob", text(screen, R.id.tv_user_name));

        // Logging out signs in a new anonymous user, so the uid is read only after the click; the
        // tab then shows "Anonf:" plus that uid, turns the outfit switch off and opens the login
        // dialog.
        click(screen, R.id.tv_logout);
        String uid = App.getInstance().getAuth().getCurrentUser().getUid();
        assertTrue(App.getInstance().getAuth().getCurrentUser().isAnonymous());
        assertEquals("Log In", text(screen, R.id.tv_logout));
        assertEquals("Anonf:" + uid, text(screen, R.id.tv_user_name));
        assertFalse(((CompoundButton) screen.findViewById(R.id.switch_outfit)).isChecked());
        assertTrue(dialog().isShowing());
        assertTrue(dialog().findViewById(R.id.tv_login).isShown());

        // Creating an account offline ends the form's progress and says why.
        ConnectivityManager connectivity = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadowed ConnectivityManager reports being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Switches the open login dialog to its create-account form.
        click(dialog(), R.id.tv_create_account);
        type(dialog(), R.id.et_user_name, "carol");
        type(dialog(), R.id.et_email, "carol@example.com");
        type(dialog(), R.id.et_password, "secret3");
        click(dialog(), R.id.tv_save);
        assertEquals("please check your internet connection...", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void logInThenReadMessagesAndOpenTheShareRows() {
        // The community flag is set while the first account is signed in, and the message is sent
        // while the second account is signed in, so the message goes from the second account to
        // the first.
        UserModel bob = signUp("bob@example.com", "secret1", "bob");
        FirebaseDbHelper.getInstance().getUserRepository().updateUserCommunity(true);
        signUp("alice@example.com", "secret2", "alice");
        FirebaseDbHelper.getInstance().getUserRepository().sendMessage("alice hi bob", bob, null);
        // The tab opens for an anonymous user, so the message entry only shows a toast and the two
        // share rows start nothing.
        signInAnonymously();
        Activity screen = openProfile();

        click(screen, R.id.tv_profile_message);
        assertEquals("Need to Log In", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.tv_my_community_shares);
        click(screen, R.id.community_shares_for_me);
        assertNull(started(screen));

        // While the user is anonymous the logout row acts as Log In and opens the login dialog.
        click(screen, R.id.tv_logout);
        type(dialog(), R.id.et_email, "bob@example.com");
        type(dialog(), R.id.et_password, "secret1");
        click(dialog(), R.id.tv_login);
        assertEquals("Log Out", text(screen, R.id.tv_logout));
        assertEquals("bob", text(screen, R.id.tv_user_name));
        // The switch reflects the community flag that was stored for this account before the other
        // account signed up.
        assertTrue(((CompoundButton) screen.findViewById(R.id.switch_outfit)).isChecked());
        // Logging in writes the device's stored FCM token into the user's document in the "user"
        // collection.
        assertEquals(SharedPreferenceHelper.getInstance().getFCMToken(), App.getInstance().getFirebaseDatabase()
                .collection("user").document(bob.getUserid()).get().getResult().getString("fcmtoken"));

        click(screen, R.id.tv_profile_message);
        Intent messages = started(screen);
        assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
        // Builds the message screen from the exact intent the tab started; idle and layout then
        // let the inbox bind its first row.
        RecyclerView inbox = Robolectric.buildActivity(MessageActivity.class, messages).setup().get().findViewById(R.id.recycler_message);
        idle();
        layout(inbox);
        // Only the end of the text is compared, because the row shows other text before a newline
        // and then the message body.
        assertTrue(((TextView) inbox.getChildAt(0).findViewById(R.id.tv_message)).getText().toString().endsWith("\nalice hi bob"));

        click(screen, R.id.tv_my_community_shares);
        Intent shares = started(screen);
        assertEquals(CommunityOtherActivity.class.getName(), shares.getComponent().getClassName());
        // Both share rows open the same activity, and only the "from" extra tells them apart:
        // "communityShare" for the first row and "designForMe" for the second.
        assertEquals("communityShare", shares.getStringExtra("from"));
        click(screen, R.id.community_shares_for_me);
        assertEquals("designForMe", started(screen).getStringExtra("from"));
    }

    @Test
    public void restorePurchasesWithNoneAndWithOne() {
        Activity screen = openProfile();
        // Without a subscription the Subscribe row is shown and the details row is gone.
        assertEquals(View.VISIBLE, visibility(screen, R.id.subscribe_pro));
        assertEquals(View.GONE, visibility(screen, R.id.show_purchase_details));
        // The dialog that is showing before the click is kept to prove that Subscribe opens a new
        // dialog, the offer with a monthly option.
        Dialog offer = dialog();
        click(screen, R.id.subscribe_pro);
        assertNotSame(offer, dialog());
        assertTrue(dialog().findViewById(R.id.monthly_subs).isShown());
        // Restoring when nothing was bought shows a toast and leaves the stored flag false and
        // Subscribe visible.
        click(screen, R.id.restore_purchase);
        assertEquals("Your have no subscription.", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPreferenceHelper.getInstance().hasSubscription());
        assertEquals(View.VISIBLE, visibility(screen, R.id.subscribe_pro));

        // After PurchaseHook.subscribe the same restore succeeds, stores the flag and swaps the
        // Subscribe row for the details row.
        PurchaseHook.subscribe();
        click(screen, R.id.restore_purchase);
        assertEquals("Your subscription retrieved successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPreferenceHelper.getInstance().hasSubscription());
        assertEquals(View.GONE, visibility(screen, R.id.subscribe_pro));
        assertEquals(View.VISIBLE, visibility(screen, R.id.show_purchase_details));
    }

    @Test
    public void subscriptionDetailsForASubscriber() {
        // The flag is stored before the tab opens, so the tab is built in its subscriber state.
        SharedPreferenceHelper.getInstance().saveSubscription(true);
        Activity screen = openProfile();
        assertEquals(View.GONE, visibility(screen, R.id.subscribe_pro));
        // Details opens the store's subscription page for this package as an ACTION_VIEW intent.
        click(screen, R.id.show_purchase_details);
        Intent page = started(screen);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?package=com.app.pureple", page.getDataString());
    }
}
