/*
 * Exercises the social features between two accounts: setUp signs up bob and then alice, and the
 * tests act as alice on bob's profile, switching with signIn to read what reached the other side.
 * A profile is opened from a UserModel holding only a user id, and the messages screen is opened
 * and laid out so its rows can be read by child index. Each action alice takes on bob's profile
 * (follow, outfit request, message) is checked through the first row of bob's message list, and a
 * reply is read back by alice the same way.
 */
package com.app.pureple.firebase;

import static com.app.pureple.UiTestHelper.click;
import static com.app.pureple.UiTestHelper.dialog;
import static com.app.pureple.UiTestHelper.idle;
import static com.app.pureple.UiTestHelper.layout;
import static com.app.pureple.UiTestHelper.signIn;
import static com.app.pureple.UiTestHelper.signUp;
import static com.app.pureple.UiTestHelper.text;
import static com.app.pureple.UiTestHelper.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.data.models.UserModel;
import com.app.pureple.ui.main.MessageActivity;
import com.app.pureple.ui.profile.ProfileOtherActivity;
import com.app.pureple.utils.App;
import com.app.pureple.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Two signed-up users, alice and bob: open a profile, follow and unfollow, ask to be styled, send a
 * message and read it on the other side.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    /**
     * Only bob's user id is needed, to open his profile.
     */
    private UserModel bob;

    @Before
    public void setUp() {
        // alice signs up last, so the tests start acting as alice.
        bob = signUp("bob@example.com", "secret1", "bob");
        signUp("alice@example.com", "secret2", "alice");
    }

    /**
     * Another user's profile opened as from a community post: with the user's id only.
     */
    private ProfileOtherActivity openProfile(String userId) {
        // The model carries the user id alone; the screen's name fields must come from a fetch.
        UserModel user = new UserModel();
        user.setUserid(userId);
        ProfileOtherActivity screen = Robolectric.buildActivity(ProfileOtherActivity.class,
                new Intent(App.getInstance(), ProfileOtherActivity.class).putExtra("userModel", user)).setup().get();
        idle();
        return screen;
    }

    private RecyclerView openMessages() {
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        idle();
        // A RecyclerView has no child views until it is laid out, so layout comes before any
        // getChildAt.
        RecyclerView list = screen.findViewById(R.id.recycler_message);
        layout(list);
        return list;
    }

    /**
     * position is a child index of the laid-out list, not an adapter position.
     */
    private String messageText(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void openAnotherUsersProfile() {
        ProfileOtherActivity screen = openProfile(bob.getUserid());
        assertEquals("bob", text(screen, R.id.tv_user_name));
        assertEquals("bob, Community Shares", text(screen, R.id.tv_community_share));
        assertEquals("Create outfits for bob", text(screen, R.id.tv_create_outfit));
        assertEquals("Follow", text(screen, R.id.tv_follow_status));
        // A user who is gone can't be fetched, and the toast says so.
        openProfile("gone");
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followAndUnfollow() {
        // Follows from one screen, then opens a second one to show that "Following" is loaded anew
        // rather than kept in the first screen.
        click(openProfile(bob.getUserid()), R.id.tv_follow_status);
        ProfileOtherActivity screen = openProfile(bob.getUserid());
        assertEquals("Following", text(screen, R.id.tv_follow_status));
        click(screen, R.id.tv_follow_status);
        // Unfollowing updates the shown status on the same screen.
        assertEquals("Follow", text(screen, R.id.tv_follow_status));

        signIn("bob@example.com", "secret1");
        // endsWith is used because each row starts with the sender and time, as the exact text
        // checked below shows.
        assertTrue(messageText(openMessages(), 0).endsWith("alice started following you"));
    }

    @Test
    public void askUserToStyleMe() {
        click(openProfile(bob.getUserid()), R.id.layout_request_outfit);
        // The request's confirmation shows an emoji as the dialog header.
        assertEquals(Utils.getEmojiByUnicode(0x1F44D), text(dialog(), R.id.tv_header));

        signIn("bob@example.com", "secret1");
        assertTrue(messageText(openMessages(), 0).endsWith("alice asked you to create an outfit for them"));
    }

    @Test
    public void sendAndReadMessages() {
        click(openProfile(bob.getUserid()), R.id.layout_send_message);
        // An empty message is not sent; the field gets an error instead.
        click(dialog(), R.id.tv_send);
        assertEquals("Write your message..", ((EditText) dialog().findViewById(R.id.et_message)).getError().toString());
        type(dialog(), R.id.et_message, "hi bob");
        click(dialog(), R.id.tv_send);

        signIn("bob@example.com", "secret1");
        RecyclerView inbox = openMessages();
        assertEquals(1, inbox.getAdapter().getItemCount());
        // Exactly one message, shown as the sender and time, a line break, then the sender and the
        // text.
        assertEquals("alice, just now\nalice hi bob", messageText(inbox, 0));
        // Tapping the row opens the message dialog, from which bob replies.
        inbox.getChildAt(0).performClick();
        click(dialog(), R.id.tv_reply);
        type(dialog(), R.id.et_message, "hi alice");
        click(dialog(), R.id.tv_send);

        // The same row's profile button starts ProfileOtherActivity with alice's model, including
        // her username.
        inbox.getChildAt(0).performClick();
        click(dialog(), R.id.tv_profile);
        Intent profile = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(ProfileOtherActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("alice", ((UserModel) profile.getSerializableExtra("userModel")).getUsername());

        signIn("alice@example.com", "secret2");
        // The reply reaches alice's list, checked by its last line.
        assertTrue(messageText(openMessages(), 0).endsWith("\nbob hi alice"));
    }
}
