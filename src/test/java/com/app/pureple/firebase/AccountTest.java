/*
 * Drives the account flows through the login dialog that ProfileOtherActivity opens when an
 * anonymous user taps send message. setUp signs bob up first and then signs in anonymously, so
 * every test starts with an anonymous current user and with bob's email and username already
 * taken. Each test fills and taps fields of the dialog on screen and reads the result from the
 * dialog's header, the latest toast or the auth's current user. Going offline means setting the
 * shadow ConnectivityManager's active network to null, and each test restores the saved network
 * before its online step.
 */
package com.app.pureple.firebase;

import static com.app.pureple.UiTestHelper.click;
import static com.app.pureple.UiTestHelper.dialog;
import static com.app.pureple.UiTestHelper.idle;
import static com.app.pureple.UiTestHelper.signInAnonymously;
import static com.app.pureple.UiTestHelper.signUp;
import static com.app.pureple.UiTestHelper.text;
import static com.app.pureple.UiTestHelper.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.pureple.R;
import com.app.pureple.data.models.UserModel;
import com.app.pureple.ui.profile.ProfileOtherActivity;
import com.app.pureple.utils.App;
import com.app.pureple.utils.Utils;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in, create an account and reset a password from the login dialog that another user's profile
 * opens for an anonymous user.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Gives the auth, the Firestore handle and the string resources that the assertions compare
     * against.
     */
    private App app;
    /**
     * Only bob's user id is used after setUp, to open his profile and to occupy his email and
     * username.
     */
    private UserModel bob;
    private ProfileOtherActivity screen;

    @Before
    public void setUp() {
        app = App.getInstance();
        // Signing up comes before the anonymous sign-in, so the anonymous user ends up as the
        // current one when the profile screen starts.
        bob = signUp("bob@example.com", "secret1", "bob");
        signInAnonymously();
        // The model holds bob's user id and nothing else.
        UserModel user = new UserModel();
        user.setUserid(bob.getUserid());
        screen = Robolectric.buildActivity(ProfileOtherActivity.class,
                new Intent(app, ProfileOtherActivity.class).putExtra("userModel", user)).setup().get();
        // Runs pending main-looper work so the screen has settled before a test taps it.
        idle();
    }

    /**
     * "Send message" needs an account, so it opens the login dialog.
     */
    private void openLogin() {
        click(screen, R.id.layout_send_message);
    }

    /**
     * Only the username varies between calls, so "bob" hits a taken name and "carol" a free one,
     * with the same email and password each time.
     */
    private void submitNewAccount(String username) {
        openLogin();
        click(dialog(), R.id.tv_create_account);
        type(dialog(), R.id.et_user_name, username);
        type(dialog(), R.id.et_email, "carol@example.com");
        type(dialog(), R.id.et_password, "secret3");
        click(dialog(), R.id.tv_save);
    }

    /**
     * Dismisses the error with OK so that later steps in the test type into the login form again.
     */
    private void assertError(String message) {
        assertEquals(message, text(dialog(), R.id.tv_header));
        click(dialog(), R.id.tv_ok);
    }

    @Test
    public void logIn() {
        // Three failures in turn: both fields empty, an email without a valid form, then a wrong
        // password, each dismissed before the next try.
        openLogin();
        click(dialog(), R.id.tv_login);
        assertError(app.getString(R.string.errorEmailPassword));
        type(dialog(), R.id.et_email, "bob");
        click(dialog(), R.id.tv_login);
        assertError(Utils.getEmojiByUnicode(0x26D4) + app.getString(R.string.errorValidEmail));
        type(dialog(), R.id.et_email, "bob@example.com");
        type(dialog(), R.id.et_password, "wrong");
        click(dialog(), R.id.tv_login);
        assertError("Invalid email or password.");
        // The typed email survives a failed login.
        assertEquals("bob@example.com", text(dialog(), R.id.et_email));

        // The online network is kept so it can be put back; setting null makes the device report
        // no connection.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        type(dialog(), R.id.et_password, "secret1");
        click(dialog(), R.id.tv_login);
        assertEquals("please check your internet connection...", ShadowToast.getTextOfLatestToast());
        // The current user is still not bob, so the offline attempt did not sign in.
        assertNotEquals("bob@example.com", app.getAuth().getCurrentUser().getEmail());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        openLogin();
        // Only the password is typed on the reopened dialog, so the final check depends on the
        // email field already holding bob's address.
        type(dialog(), R.id.et_password, "secret1");
        click(dialog(), R.id.tv_login);
        assertEquals("bob@example.com", app.getAuth().getCurrentUser().getEmail());
    }

    @Test
    public void createAccount() {
        // Saved to show later that the finished account keeps this uid, so the anonymous user
        // becomes the new account rather than being replaced.
        String anonymousUid = app.getAuth().getCurrentUser().getUid();
        submitNewAccount("bob");
        // "bob" is taken by setUp, so the first submit is refused.
        assertEquals("User already exist", ShadowToast.getTextOfLatestToast());

        // Offline, the form's progress ends and the toast says why.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        submitNewAccount("carol");
        assertEquals("please check your internet connection...", ShadowToast.getTextOfLatestToast());
        // Offline, the submit closes the dialog as well as showing the toast.
        assertFalse(dialog().isShowing());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        submitNewAccount("carol");
        assertEquals("Profile Created", ShadowToast.getTextOfLatestToast());
        FirebaseUser carol = app.getAuth().getCurrentUser();
        // Same uid as before, now named and no longer anonymous, with the username also written to
        // the user document under that uid.
        assertEquals(anonymousUid, carol.getUid());
        assertEquals("carol", carol.getDisplayName());
        assertFalse(carol.isAnonymous());
        assertEquals("carol", app.getFirebaseDatabase().collection("user").document(anonymousUid).get().getResult().getString("username"));
    }

    @Test
    public void resetPassword() {
        openLogin();
        click(dialog(), R.id.tv_forgot_password);
        type(dialog(), R.id.et_email, "nobody@example.com");
        click(dialog(), R.id.tv_ok);
        // An unknown address gives an error in the header; a known one closes the dialog with no
        // error.
        assertError("Unable to send verification link at this email.");
        type(dialog(), R.id.et_email, "bob@example.com");
        click(dialog(), R.id.tv_ok);
        assertFalse(dialog().isShowing());
    }
}
