/*
 * Tests the Community tab and the screens reached from it against Firestore and storage, with a
 * fresh local database and camera and storage permissions granted. setUp signs up bob and then
 * alice, so alice acts unless a test signs in someone else. post writes a community document
 * straight to Firestore with a red picture in storage, and posts reads a list as
 * "sharer>sharedFor;" rows, each only after its picture has loaded and tests red. Other helpers
 * read a user's document, uploaded copies and messages from Firestore, open and check started
 * screens, and poll a condition while running the main looper.
 */
package com.app.pureple.ui.community;

import static com.app.pureple.UiTestHelper.click;
import static com.app.pureple.UiTestHelper.dialog;
import static com.app.pureple.UiTestHelper.idle;
import static com.app.pureple.UiTestHelper.layout;
import static com.app.pureple.UiTestHelper.signIn;
import static com.app.pureple.UiTestHelper.signInAnonymously;
import static com.app.pureple.UiTestHelper.signUp;
import static com.app.pureple.UiTestHelper.text;
import static com.app.pureple.UiTestHelper.type;
import static com.app.pureple.TabSteps.category;
import static com.app.pureple.TabSteps.db;
import static com.app.pureple.TabSteps.image;
import static com.app.pureple.TabSteps.item;
import static com.app.pureple.TabSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.data.TestDatabase;
import com.app.pureple.data.common.PageInput;
import com.app.pureple.data.models.CommunityModel;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.UserModel;
import com.app.pureple.data.models.WardrobeModel;
import com.app.pureple.firebase.firebase_helper.FirebaseDbHelper;
import com.app.pureple.ui.collage.multitouch.custom.PhotoView;
import com.app.pureple.ui.community.adapter.CommunityOtherActivity;
import com.app.pureple.ui.main.MainActivity;
import com.app.pureple.ui.main.MessageActivity;
import com.app.pureple.ui.profile.ProfileOtherActivity;
import com.app.pureple.ui.wardrobe.WardrobeFragment;
import com.app.pureple.utils.App;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The Community tab and the lists and collages for other users, with alice and bob signed up: share
 * my wardrobe, a user's shares and the designs for a user, the feed, likes, a collage for another
 * user and its category chips and filter, style others, style me, the user search and the message
 * icon.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityTabTest {

    /**
     * Kept for their user ids and usernames, which posts, profiles and Firestore paths need.
     */
    private UserModel bob;
    private UserModel alice;

    @Before
    public void setUp() throws Exception {
        TestDatabase.fresh();
        // Granted up front so sharing and picture steps don't stop at a permission request; the
        // last test changes this on purpose.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        bob = signUp("bob@example.com", "secret1", "bob");
        alice = signUp("alice@example.com", "secret2", "alice");
    }

    /**
     * The app opened on the tab of the bottom bar.
     */
    private static ActivityController<MainActivity> open(int tab) {
        // The controller is returned so a test can pause and resume MainActivity later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        click(main.get(), tab);
        return main;
    }

    private static MainActivity openTab() {
        return open(R.id.layout_community).get();
    }

    private static FirebaseFirestore firestore() {
        return App.getInstance().getFirebaseDatabase();
    }

    private static DocumentSnapshot userDocument(UserModel user) {
        return firestore().collection("user").document(user.getUserid()).get().getResult();
    }

    private static List<DocumentSnapshot> uploads(UserModel user) {
        // Each document under uploadlist2 is one uploaded copy of a closet item, so the count
        // tells how many items were shared.
        return firestore().collection("smallupload").document(user.getUserid()).collection("uploadlist2").get().getResult().getDocuments();
    }

    private static String messages(UserModel user) {
        StringBuilder messages = new StringBuilder();
        // Message texts are joined with ";" after each, so two equal messages give "x;x;".
        for (DocumentSnapshot message : firestore().collection("user").document(user.getUserid()).collection("messages").get().getResult().getDocuments()) {
            messages.append(message.getString("message")).append(";");
        }
        return messages.toString();
    }

    /**
     * A post the signed-in user made for the user at the time given, its picture in storage.
     */
    private static void post(UserModel forUser, long seconds) {
        // The seconds go into the file name, giving each post its own picture; for bob at 100 the
        // path ends in "/c100.png".
        String path = "community/" + forUser.getUserid() + "/c" + seconds + ".png";
        App.getInstance().getStorageRef().child(path).putFile(Uri.fromFile(new File(image(Color.RED))));
        CommunityModel post = new CommunityModel();
        post.setSharerUserId(App.getInstance().getAuth().getCurrentUser().getUid());
        post.setSharerUsername(App.getInstance().getAuth().getCurrentUser().getDisplayName());
        post.setSharedForId(forUser.getUserid());
        post.setSharedForName(forUser.getUsername());
        // The time orders the feed: a post at 200 is listed before one at 100.
        post.setInserttime(new Timestamp(seconds, 0));
        post.setFirebasepath(path);
        firestore().collection("community").add(post.toMap());
    }

    private static boolean red(Bitmap picture) {
        // Only the centre pixel is checked, with a red channel above 200 and a green one below 50,
        // which a red picture passes and green, blue or black fail.
        int middle = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        return Color.red(middle) > 200 && Color.green(middle) < 50;
    }

    /**
     * Who made each listed post for whom, once each row shows its red picture, loaded from the
     * post's download URL.
     */
    private static String posts(Activity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.recycler_community);
        layout(list);
        StringBuilder posts = new StringBuilder();
        // Only laid-out rows are read, so a list with more rows than fit on screen would be cut
        // short.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ImageView picture = row.findViewById(R.id.iv_container);
            // The picture is loaded after the row binds, so the row is waited on until its
            // drawable is a bitmap that tests red.
            waitFor(() -> picture.getDrawable() instanceof BitmapDrawable && red(((BitmapDrawable) picture.getDrawable()).getBitmap()));
            posts.append(((TextView) row.findViewById(R.id.tv_sharer)).getText()).append(">")
                    .append(((TextView) row.findViewById(R.id.tv_shared_for)).getText()).append(";");
        }
        return posts.toString();
    }

    /**
     * Runs the screen started last, after checking which it is.
     */
    private static <T extends Activity> T started(Class<T> screen) {
        // Asserts which screen was started, then builds it from the same intent so its extras
        // reach it.
        Intent intent = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static <T extends Activity> T open(Class<T> screen, String from, UserModel user) {
        // from and user may be null; both become intent extras as given.
        T activity = Robolectric.buildActivity(screen, new Intent(App.getInstance(), screen).putExtra("from", from).putExtra("userModel", user)).setup().get();
        idle();
        return activity;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of a 10 ms sleep plus an idle, about three seconds, then the test
        // fails if the condition still doesn't hold.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The signed-in user turns on sharing on the Profile tab, which uploads the closet's copies.
     */
    private static void shareMyWardrobe() {
        // Each call opens a new MainActivity and taps the switch once, so calls alternate on and
        // off.
        click(open(R.id.layout_profile).get(), R.id.switch_outfit);
    }

    private static int stripSize(Activity collage) {
        // Counts adapter items, not laid-out children, so no layout is needed first.
        return ((RecyclerView) collage.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void shareMyWardrobeWithTheCommunity() {
        WardrobeModel tops = category("Tops");
        WardrobeModel shoes = category("Shoes");
        item(tops, Color.RED);
        item(shoes, Color.BLUE);
        shareMyWardrobe();
        // Turning sharing on sets communitycreate on alice's document and uploads one copy per
        // item.
        assertEquals(true, userDocument(alice).get("communitycreate"));
        assertEquals(2, uploads(alice).size());
        // Each item records the uploader and has a copy under smallupload with a download URL.
        for (EntityModel item : db().getWardrobeRepository().page(new PageInput()).items) {
            assertEquals(alice.getUserid(), item.getUploadedByUser());
            assertTrue(App.getInstance().getStorageRef().child("smallupload/" + alice.getUserid() + "/" + item.getUploadedImageName()).getDownloadUrl().isSuccessful());
        }
        // Off clears the flag only; on again uploads nothing twice, and passes over an item
        // whose picture is gone.
        shareMyWardrobe();
        assertEquals(false, userDocument(alice).get("communitycreate"));
        // Of the two new items, only the black one has a picture, so 2 earlier copies plus 1 gives
        // 3.
        new File(item(tops, Color.GREEN).getImgUrl()).delete();
        item(shoes, Color.BLACK);
        shareMyWardrobe();
        assertEquals(3, uploads(alice).size());
    }

    @Test
    public void seeAUsersSharesAndTheDesignsForThem() throws Exception {
        post(bob, 100);
        // alice is still signed in here, so this marks her own user as sharing.
        FirebaseDbHelper.getInstance().getUserRepository().updateUserCommunity(true);
        signIn("bob@example.com", "secret1");
        // bob opens alice's profile with no from extra.
        ProfileOtherActivity profile = open(ProfileOtherActivity.class, null, alice);
        click(profile, R.id.layout_community_shares);
        // alice's shares list her post for bob.
        assertEquals("alice>bob;", posts(started(CommunityOtherActivity.class)));
        click(profile, R.id.layout_other_design);
        CommunityOtherActivity designs = started(CommunityOtherActivity.class);
        // No one has made designs for alice, so the list is empty and a dialog says so.
        assertEquals("", posts(designs));
        assertEquals("No community shares found.", text(dialog(), R.id.tv_header));
    }

    @Test
    public void browseTheFeedAndPullToRefresh() throws Exception {
        MainActivity tab = openTab();
        // The first open on an empty feed shows the no-shares dialog, which must be dismissed
        // before the list is used.
        assertEquals("No community shares found.", text(dialog(), R.id.tv_header));
        click(dialog(), R.id.tv_ok);
        // alice posts for bob at 100; after the switch bob posts for alice at 200.
        post(bob, 100);
        signIn("bob@example.com", "secret1");
        post(alice, 200);
        pull(tab);
        idle();
        // Newest first: bob's post at 200 comes before alice's at 100.
        assertEquals("bob>alice;alice>bob;", posts(tab));
        // A heart tapped as the next pull empties the list does nothing.
        View heart = ((RecyclerView) tab.findViewById(R.id.recycler_community)).getChildAt(0).findViewById(R.id.iv_heart);
        pull(tab);
        heart.performClick();
        idle();
        assertEquals("bob>alice;alice>bob;", posts(tab));
    }

    /**
     * Pulls the tab's list down and lets go.
     */
    private static void pull(MainActivity tab) throws Exception {
        ViewGroup pull = tab.findViewById(R.id.swipe_refresh);
        long t = SystemClock.uptimeMillis();
        // Down at y 10, moves to 40 and then 400, and up at 400 half a second after the down, so
        // the list is pulled well past the start.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y : new int[]{40, 400}) pull.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
        // The list reloads when the spinner's animation ends; Robolectric draws no frames to end it.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        // Child 1 of the refresh layout is the view whose animation end is forced here.
        animationEnd.invoke(pull.getChildAt(1));
    }

    @Test
    public void likeAndUnlikeWithTheReviewPromptOnTheFirstLikeOnly() {
        post(bob, 100);
        // carol signs up last, so carol likes alice's post.
        signUp("carol@example.com", "secret3", "carol");
        MainActivity tab = openTab();
        RecyclerView feed = tab.findViewById(R.id.recycler_community);
        // Expected count after each tap: like, unlike, like again.
        String[] likes = {"1 likes", "0 likes", "1 likes"};
        for (int i = 0; i < likes.length; i++) {
            row(feed, "alice").findViewById(R.id.iv_heart).performClick();
            idle();
            assertTrue(((TextView) row(feed, "alice").findViewById(R.id.tv_like_count)).getText().toString().endsWith(likes[i]));
            // getNextStartedActivity consumes what it returns, so each round sees only the intent
            // its own tap started.
            Intent review = shadowOf(App.getInstance()).getNextStartedActivity();
            if (i == 0) assertEquals("https://play.google.com/store/apps/details?id=com.app.pureple", review.getDataString());
            else assertNull(review);
        }
        // Each like tells bob; the unlike does not.
        String liked = "carol liked an outfit that alice created for you;";
        assertEquals(liked + liked, messages(bob));
    }

    @Test
    public void buildACollageForAnotherUserAndShareIt() throws Exception {
        // bob shares one red top so alice has an item to place for him.
        signIn("bob@example.com", "secret1");
        item(category("Tops"), Color.RED);
        shareMyWardrobe();
        signIn("alice@example.com", "secret2");
        // The controller is kept to pause and resume the tab after the collage closes.
        ActivityController<MainActivity> tab = open(R.id.layout_community);
        click(open(ProfileOtherActivity.class, null, bob), R.id.tv_create_outfit);
        CreateCollageForOtherActivity collage = started(CreateCollageForOtherActivity.class);
        // Laying out the whole window gives the strip its children before the first one is tapped.
        layout(collage.getWindow().getDecorView());
        ((RecyclerView) collage.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        PhotoView board = (PhotoView) ((ViewGroup) collage.findViewById(R.id.photoLayout)).getChildAt(0);
        // The board is checked until its image tests red, so the tapped item has been drawn before
        // saving.
        waitFor(() -> red(board.getImage(1f)));
        click(collage, R.id.tv_save);
        // Saving finishes the screen once the upload is done, so the test waits for that.
        waitFor(collage::isFinishing);
        assertEquals("SUCCESS\nOutfit Created.", ShadowToast.getTextOfLatestToast());

        // Back on the tab the new post shows after a moment; then in my shares and bob's designs.
        tab.pause().resume();
        // Right after resume the list is still empty; running the looper one second later shows
        // the new post.
        assertEquals("", posts(tab.get()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("alice>bob;", posts(tab.get()));
        RecyclerView feed = tab.get().findViewById(R.id.recycler_community);
        // The new post's time reads "just now".
        assertEquals("just now", ((TextView) feed.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        click(tab.get(), R.id.tv_community_share);
        assertEquals("alice>bob;", posts(started(CommunityOtherActivity.class)));
        signIn("bob@example.com", "secret1");
        // As bob, the designs for him include alice's new post, and he has a message about it.
        click(openTab(), R.id.tv_other_design_for_me);
        assertEquals("alice>bob;", posts(started(CommunityOtherActivity.class)));
        assertTrue(messages(bob).contains("alice created a new outfit for you"));
    }

    @Test
    public void narrowTheOtherUsersItemsByCategory() throws Exception {
        signIn("bob@example.com", "secret1");
        item(category("Tops"), Color.RED);
        item(category("Shoes"), Color.BLUE);
        shareMyWardrobe();
        signIn("alice@example.com", "secret2");
        CreateCollageForOtherActivity collage = open(CreateCollageForOtherActivity.class, null, bob);
        RecyclerView chips = collage.findViewById(R.id.category_buttons_recycler_view);
        // There is one chip more than bob's two categories, and the strip starts with both items.
        assertEquals(3, chips.getAdapter().getItemCount());
        assertEquals(2, stripSize(collage));
        // Tapping the Tops chip narrows the strip to one item; tapping it again restores both.
        row(chips, "Tops").findViewById(R.id.category_button).performClick();
        idle();
        assertEquals(1, stripSize(collage));
        row(chips, "Tops").findViewById(R.id.category_button).performClick();
        idle();
        assertEquals(2, stripSize(collage));

        click(collage, R.id.tv_filter);
        // Choosing the filter dialog's "Shoes[1]" entry also narrows the strip to one item.
        row(dialog().findViewById(R.id.recycler_category_list), "Shoes[1]").findViewById(R.id.tv_user_name).performClick();
        idle();
        assertEquals(1, stripSize(collage));

        // A pick made while the one before still loads shows its own items only, and a tap on the
        // strip between a pick and the next layout does nothing.
        RecyclerView strip = collage.findViewById(R.id.recycler_view);
        layout(strip);
        // No idle runs between the chip taps and the strip tap, so all three happen before any
        // load completes.
        row(chips, "Tops").findViewById(R.id.category_button).performClick();
        strip.getChildAt(0).performClick();
        row(chips, "Shoes").findViewById(R.id.category_button).performClick();
        idle();
        assertEquals(1, stripSize(collage));
        // Two filter picks in a row without idling still end with the last pick's single item.
        for (String pick : new String[]{"Tops[1]", "Shoes[1]"}) {
            collage.findViewById(R.id.tv_filter).performClick();
            row(dialog().findViewById(R.id.recycler_category_list), pick).findViewById(R.id.tv_user_name).performClick();
        }
        idle();
        assertEquals(1, stripSize(collage));
    }

    @Test
    public void styleOthersFromTheOpenRequests() {
        signIn("bob@example.com", "secret1");
        // bob, signed in at this point, stores a request with his text.
        FirebaseDbHelper.getInstance().getCommunityRepository().createStyleRequest("a summer look");
        signIn("alice@example.com", "secret2");
        MainActivity tab = openTab();
        click(tab, R.id.tv_style_other);
        // alice picks bob from the open requests; the dialog shows his text and OK starts a
        // collage for him.
        row(dialog().findViewById(R.id.recycler_user_list), "bob").findViewById(R.id.tv_user_name).performClick();
        idle();
        assertEquals("Here is what bob is looking for \na summer look", text(dialog(), R.id.tv_header));
        click(dialog(), R.id.tv_ok);
        Intent collage = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(CreateCollageForOtherActivity.class.getName(), collage.getComponent().getClassName());
        assertEquals(bob.getUserid(), ((UserModel) collage.getSerializableExtra("userModel")).getUserid());
    }

    @Test
    public void askTheCommunityToStyleMe() {
        WardrobeModel tops = category("Tops");
        // The first item's picture is gone, so its copy can't be made and it is passed over.
        new File(item(tops, Color.RED).getImgUrl()).delete();
        // Three items, one without a picture.
        for (int color : new int[]{Color.GREEN, Color.BLUE}) item(tops, color);
        MainActivity tab = openTab();
        click(tab, R.id.tv_style_me);
        // With these items the request is refused, and OK leads to the wardrobe screen.
        assertEquals("Please add at least 10 items to your closet.", text(dialog(), R.id.tv_header));
        click(dialog(), R.id.tv_ok);
        assertTrue(tab.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof WardrobeFragment);

        // One more item lets the request dialog open.
        item(tops, Color.BLACK);
        click(openTab(), R.id.tv_style_me);
        // Three hundred characters are typed but the field keeps 250.
        type(dialog(), R.id.et_add_notes, new String(new char[300]).replace('\0', 'x'));
        assertEquals(250, ((EditText) dialog().findViewById(R.id.et_add_notes)).length());
        type(dialog(), R.id.et_add_notes, "a summer look");
        click(dialog(), R.id.tv_ok);
        // The request text is stored under alice's id, her sharing flag is set, and 3 of the 4
        // items are uploaded, the one without a picture passed over.
        assertEquals("a summer look", firestore().collection("stylerequest").document(alice.getUserid()).get().getResult().getString("requesttext"));
        assertEquals(true, userDocument(alice).get("communitycreate"));
        assertEquals(3, uploads(alice).size());
    }

    @Test
    public void styleMeFromAListScreenPassesOverAMissingPicture() {
        WardrobeModel tops = category("Tops");
        new File(item(tops, Color.RED).getImgUrl()).delete();
        for (int color : new int[]{Color.GREEN, Color.BLUE, Color.BLACK}) item(tops, color);
        // The same request made from the list screen opened with "communityShare" uploads 3 of 4
        // items, again passing over the missing picture.
        click(open(CommunityOtherActivity.class, "communityShare", null), R.id.tv_style_me);
        type(dialog(), R.id.et_add_notes, "a summer look");
        click(dialog(), R.id.tv_ok);
        assertEquals(3, uploads(alice).size());
    }

    @Test
    public void searchAUser() {
        MainActivity tab = openTab();
        click(tab, R.id.iv_search);
        type(dialog(), R.id.et_search, "nobody");
        click(dialog(), R.id.tv_search);
        // An unknown name shows "User not found" in a dialog; a known one starts that user's
        // profile.
        assertEquals("User not found", text(dialog(), R.id.tv_header));
        click(tab, R.id.iv_search);
        type(dialog(), R.id.et_search, "bob");
        click(dialog(), R.id.tv_search);
        assertEquals("bob", text(started(ProfileOtherActivity.class), R.id.tv_user_name));
    }

    @Test
    public void messageIcon() {
        // An anonymous user gets a toast and no screen; once alice signs in the same icon starts
        // MessageActivity.
        signInAnonymously();
        MainActivity tab = openTab();
        click(tab, R.id.iv_message);
        assertEquals("Need to Log In", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(App.getInstance()).getNextStartedActivity());
        signIn("alice@example.com", "secret2");
        click(tab, R.id.iv_message);
        started(MessageActivity.class);
    }

    @Test
    public void theListScreensTagDialogOffersMyCategories() {
        item(category("Tops"), Color.RED);
        CommunityOtherActivity screen = open(CommunityOtherActivity.class, "communityShare", null);
        click(screen, R.id.tv_style_me);
        click(dialog(), R.id.tv_ok);
        // The first use asks for the permissions; granting them opens the gallery.
        shadowOf(App.getInstance()).denyPermissions(Manifest.permission.CAMERA);
        click(dialog(), R.id.tv_photo_library);
        // The permission request is recorded as an activity started for a result.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // A results array of zeros reports every requested permission as granted.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The gallery result hands back a red picture file as the chosen image.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(image(Color.RED)))));
        idle();
        // row fails when there is no such chip.
        row(dialog().findViewById(R.id.recycler_category_list), "Tops");
    }
}
