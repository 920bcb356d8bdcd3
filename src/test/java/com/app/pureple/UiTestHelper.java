package com.app.pureple;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.pureple.data.models.UserModel;
import com.app.pureple.firebase.firebase_helper.FirebaseDbHelper;
import com.app.pureple.utils.App;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

import org.robolectric.shadows.ShadowDialog;

/**
 * Small steps the screen tests share: run what is queued on the main thread, find the latest
 * dialog, tap and type in it, and put users into the app's Firebase.
 */
public class UiTestHelper {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A finger's tap on the view at the point: pressed at the time given, lifted 50 ms later.
     */
    public static void tap(View view, long at, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Lays out a list so its rows exist as views.
     */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * A signed-up user with a user document, as the create-account dialog leaves it; stays signed in.
     */
    public static UserModel signUp(String email, String password, String username) {
        FirebaseAuth auth = App.getInstance().getAuth();
        auth.signOut();
        auth.createUserWithEmailAndPassword(email, password);
        FirebaseUser user = auth.getCurrentUser();
        user.updateProfile(new UserProfileChangeRequest.Builder().setDisplayName(username).build());
        UserModel userModel = new UserModel();
        userModel.setUserid(user.getUid());
        userModel.setUsername(username);
        userModel.setEmail(email);
        FirebaseDbHelper.getInstance().getUserRepository().createUser(userModel);
        idle();
        return userModel;
    }

    public static void signIn(String email, String password) {
        App.getInstance().getAuth().signOut();
        App.getInstance().getAuth().signInWithEmailAndPassword(email, password);
        idle();
    }

    public static FirebaseUser signInAnonymously() {
        App.getInstance().getAuth().signOut();
        App.getInstance().getAuth().signInAnonymously();
        idle();
        return App.getInstance().getAuth().getCurrentUser();
    }
}
