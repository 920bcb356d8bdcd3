/*
 * Shows another user's profile, received through start, and lets the signed-in user follow or
 * unfollow them, message them, ask them for an outfit, or open their community screens. onCreate
 * builds one repository listener and fires two fetches; the user-record and follower results both
 * update the shared userModel and follower list and then call setUiData, which draws the names and
 * the follow label. Every action first requires a signed-in, non-anonymous Firebase user, and
 * otherwise opens a chain of login, create-account and forgot-password dialogs. Error notices in
 * that chain reopen the dialog they came from, and a successful sign-in or sign-up redraws the
 * profile.
 */
package com.app.pureple.ui.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.pureple.R;
import com.app.pureple.base.BaseActivity;
import com.app.pureple.data.models.FirestoreItemModel;
import com.app.pureple.data.models.MessageModel;
import com.app.pureple.data.models.UserCategoryModel;
import com.app.pureple.data.models.UserModel;
import com.app.pureple.databinding.ActivityProfileOtherBinding;
import com.app.pureple.firebase.firebase_helper.FirebaseDbHelper;
import com.app.pureple.firebase.firebase_repo.UserRepository;
import com.app.pureple.ui.community.CreateCollageForOtherActivity;
import com.app.pureple.ui.community.adapter.CommunityOtherActivity;
import com.app.pureple.utils.App;
import com.app.pureple.utils.ToastUtils;
import com.app.pureple.utils.Utility;
import com.app.pureple.utils.Utils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Views are reached through the inherited binding, which getViewBinding inflates. The inherited
 * preferenceHelper and progress helpers are also used here, so this class depends on BaseActivity
 * setting them up in super.onCreate.
 */
public class ProfileOtherActivity extends BaseActivity<ActivityProfileOtherBinding> {

    private FirebaseDbHelper firebaseDbHelper;
    private UserRepository userRepository;
    /**
     * One listener instance is passed to every repository call here: fetches, follow changes and
     * sent messages. A new async result therefore needs handling in the matching callback below,
     * not at the call site.
     */
    private UserRepository.OnCompleteListener onCompleteListener;
    /**
     * Holds the followed user's follower entries from the latest getUserFollowers result. It is
     * replaced wholesale on each result, and setUiData scans it to decide isFollowing.
     */
    private List<String> follower;
    private UserModel userModel;
    /**
     * Set only by setUiData. onClickFollow reads it to choose between follow and unfollow, so it
     * reflects the last redraw, not the server at the moment of the click.
     */
    boolean isFollowing = false;
    private Dialog errorDialog;

    /**
     * The model travels as a Serializable extra under the key "userModel". onCreate reads it back
     * with getSerializableExtra and a cast, so the key and the type must match on both sides.
     */
    public static void start(Context context, UserModel userModel) {
        Intent starter = new Intent(context, ProfileOtherActivity.class);
        starter.putExtra("userModel", userModel);
        context.startActivity(starter);
    }

    @Override
    protected ActivityProfileOtherBinding getViewBinding() {
        return ActivityProfileOtherBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The follower list is created before any fetch starts, so the follower callback and
        // setUiData never see it as null.
        follower = new ArrayList<>();
        firebaseDbHelper = FirebaseDbHelper.getInstance();
        userRepository = firebaseDbHelper.getUserRepository();
        userModel = (UserModel) getIntent().getSerializableExtra("userModel");
        // initListener must run before initApi. initApi hands onCompleteListener to the
        // repository, and it would still be null otherwise.
        initListener();
        initApi();
    }

    /**
     * Starts two independent requests with the same listener. Either may answer first, and each
     * answer calls setUiData, so the screen may draw once with partial data and again when the
     * second result arrives.
     */
    private void initApi() {
        userRepository.getUser(userModel.getUserid(), onCompleteListener);
        userRepository.getUserFollowers(userModel.getUserid(), onCompleteListener);
    }

    private void initListener() {
        onCompleteListener = new UserRepository.OnCompleteListener() {
            @Override
            public void onSuccessMassages(List<MessageModel> messageModelList) {

            }

            // A failed follow or user fetch ends the progress and says why.
            @Override
            public void onFailed(String message) {
                hideAnimatedProgress();
                ToastUtils.longToast(message);
            }

            @Override
            public void onSuccessFirestoreItems(List<FirestoreItemModel> firestoreItemModelList) {

            }

            @Override
            public void onSuccessUsers(List<UserModel> userModelList) {

            }

            // Merges only the fetched token, username and community flag into the model from the
            // Intent. Other fields sent by the caller stay as they were.
            @Override
            public void onSuccessUserById(UserModel user) {
                userModel.fcmtoken = user.fcmtoken;
                userModel.username = user.username;
                userModel.communitycreate = user.communitycreate;
                // A fetched record with no id keeps the id from the Intent. Later follow, message
                // and navigation calls still target the same user.
                if (user.userid != null)
                    userModel.userid = user.userid;
                setUiData();
            }

            // Runs after a follow or unfollow succeeds. It hides the progress shown by
            // onClickFollow and re-fetches followers, so setUiData recomputes isFollowing and the
            // label flips.
            @Override
            public void onSuccessFollowing(String userId) {
                hideAnimatedProgress();
                userRepository.getUserFollowers(ProfileOtherActivity.this.userModel.getUserid(), onCompleteListener);
            }

            @Override
            public void onSuccessUserImages(List<String> imageNames) {

            }

            @Override
            public void onSuccessUserImagesCategory(List<UserCategoryModel> categories) {

            }

            @Override
            public void onSuccessUserFollowings(List<String> following) {

            }

            @Override
            public void onSuccessUserFollowers(List<String> followList) {
                // Clear-then-add keeps the same list instance that setUiData reads, and avoids
                // piling up duplicates across repeated fetches.
                follower.clear();
                follower.addAll(followList);
                setUiData();

            }
        };
    }

    public void onClickLeft() {
        onBackPressed();
    }

    /**
     * Click handlers are attached here and not in onCreate. The buttons therefore respond only
     * after a first callback, sign-in or profile creation has called this. Calling it again just
     * replaces the same lambdas.
     */
    private void setUiData() {
        binding.ivLeft.setOnClickListener(view -> onClickLeft());
        binding.tvCreateOutfit.setOnClickListener(view -> onClickCreateOutfit());
        binding.tvFollowStatus.setOnClickListener(view -> onClickFollow());
        binding.layoutSendMessage.setOnClickListener(view -> onClickSendMessage());
        binding.layoutRequestOutfit.setOnClickListener(view -> onClickRequestOutfit());
        binding.layoutCommunityShares.setOnClickListener(view -> onClickCommunityShares());
        binding.layoutOtherDesign.setOnClickListener(view -> onClickLayoutOtherDesignForMe());
        binding.tvSendMessage.setText(Utils.getEmojiByUnicode(0x1F4E8) + " Send message");
        // With no username yet, the four name labels keep whatever text they had, presumably the
        // layout defaults.
        if (userModel.getUsername() != null) {
            binding.tvUserName.setText(userModel.getUsername());
            binding.tvCommunityShare.setText(userModel.getUsername() + ", Community Shares");
            binding.tvCommunityDesign.setText("Community design for " + userModel.getUsername());
            binding.tvCreateOutfit.setText("Create outfits for " + userModel.getUsername());
        }
        // isFollowing becomes true only when some follower entry equals the current Firebase
        // user's display name. Example: with followers ["ann", "bo"] and display name "bo", the
        // loop stops at "bo" and the label reads "Following". A null user, a null display name or
        // an empty list gives "Follow".
        if (follower != null && follower.size() > 0) {
            isFollowing = false;
            for (String s : follower) {
                FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
                if (firebaseUser != null) {
                    String userName = firebaseUser.getDisplayName();
                    if (userName != null && userName.equals(s)) {
                        isFollowing = true;
                        break;
                    }
                }
            }
        } else {
            isFollowing = false;
        }
        if (isFollowing) {
            binding.tvFollowStatus.setText("Following");
        } else {
            binding.tvFollowStatus.setText("Follow");
        }
    }

    /**
     * Opening the collage screen needs a real account and a true communitycreate flag on the
     * viewed user. Otherwise the user gets the login dialog or a toast.
     */
    public void onClickCreateOutfit() {
        FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
        if (firebaseUser == null || firebaseUser.isAnonymous()) {
            showLoginDialog();
            return;
        }
        if (userModel.communitycreate) {
            CreateCollageForOtherActivity.start(this, userModel);
        } else {
            ToastUtils.longToast("Cannot create outfit.");
        }
    }

    /**
     * The action follows isFollowing: true sends "unFollow", false sends "follow". The progress
     * shown here is hidden by onSuccessFollowing or onFailed.
     */
    public void onClickFollow() {
        String trigger;
        FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
        if (firebaseUser == null || firebaseUser.isAnonymous()) {
            showLoginDialog();
            return;
        }
        // The repository call needs both id and username, so the click is dropped silently until
        // the username has loaded.
        if (userModel == null || userModel.getUsername() == null) return;
        if (isFollowing) {
            trigger = "unFollow";
        } else {
            trigger = "follow";
        }
        showAnimatedProgress();
        userRepository.createFollowing(trigger, userModel.getUserid(), userModel.getUsername(), onCompleteListener);
        // Only a new follow sends a notice message to the followed user. An unfollow sends
        // nothing. The message starts with the current user's display name.
        if (trigger.equals("follow")) {
            String message = firebaseUser.getDisplayName() + " started following you";
            userRepository.sendMessage(message, userModel, onCompleteListener);
        }
    }

    public void onClickSendMessage() {
        FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
        if (firebaseUser == null || firebaseUser.isAnonymous()) {
            showLoginDialog();
            return;
        }
        showReplyDialog();
    }

    /**
     * Sends a request message to the viewed user, shows a small acknowledgement dialog, and pushes
     * a "Styling request" notification addressed by username. The dialog appears right away and
     * does not wait for the message call to finish.
     */
    public void onClickRequestOutfit() {
        FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
        if (firebaseUser == null || firebaseUser.isAnonymous()) {
            showLoginDialog();
            return;
        }
        if (userModel == null || userModel.getUsername() == null) return;
        String message = firebaseUser.getDisplayName() + " asked you to create an outfit for them";
        userRepository.sendMessage(message, userModel, onCompleteListener);
        showErrorDialog(Utils.getEmojiByUnicode(0x1F44D));
        Utility.sendFirebasePush(userModel.getUsername(), "Styling request", message);

    }

    /**
     * The mode string passed with the user model decides what CommunityOtherActivity shows. This
     * handler uses "communityShareother", and the design handler below uses "designForMeother".
     */
    public void onClickCommunityShares() {
        FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
        if (firebaseUser == null || firebaseUser.isAnonymous()) {
            showLoginDialog();
            return;
        }
        if (userModel == null || userModel.getUsername() == null) return;
        if (userModel.communitycreate) {
            CommunityOtherActivity.start(this, "communityShareother", userModel);
        } else {
            ToastUtils.longToast("Cannot see shares.");
        }
    }


    public void onClickLayoutOtherDesignForMe() {
        FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
        if (firebaseUser == null || firebaseUser.isAnonymous()) {
            showLoginDialog();
            return;
        }
        if (userModel == null || userModel.getUsername() == null) return;
        if (userModel.communitycreate) {
            CommunityOtherActivity.start(this, "designForMeother", userModel);
        } else {
            ToastUtils.longToast("Cannot see other designs.");
        }
    }

    /**
     * Each call builds a fresh dialog. Every button dismisses it first, so at most one copy stays
     * open when moving between the login, create and forgot dialogs.
     */
    private void showLoginDialog() {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_login);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        // The dialog is 70% of the screen width. Example: a screen 1080 px wide gives (int)(1080 *
        // 0.70) = 756 px, and the height wraps the content.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        EditText etEmail = dialog.findViewById(R.id.et_email);
        EditText etPassword = dialog.findViewById(R.id.et_password);
        TextView tvLogin = dialog.findViewById(R.id.tv_login);
        TextView tvCreateAccount = dialog.findViewById(R.id.tv_create_account);
        TextView tvForgotPassword = dialog.findViewById(R.id.tv_forgot_password);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        // Pre-fills the email saved by the last login attempt and puts the cursor at the end of
        // it.
        if (preferenceHelper.getTempEmail() != null) {
            etEmail.setText(preferenceHelper.getTempEmail());
            etEmail.setSelection(etEmail.getText().length());
        }
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Checks run in order: empty email, bad email format, empty password. The first
                // failure shows a notice whose OK reopens this login dialog, and the typed values
                // are not carried over except the saved email.
                if (etEmail.getText().toString().isEmpty()) {
                    showErrorDialog("login", getString(R.string.errorEmailPassword));
                    return;
                }
                if (!Utils.isValidEmail(etEmail.getText().toString())) {
                    showErrorDialog("login", Utils.getEmojiByUnicode(0x26D4) + getString(R.string.errorValidEmail));
                    return;
                }
                if (etPassword.getText().toString().isEmpty()) {
                    showErrorDialog("login", getString(R.string.errorEmailPassword));
                    return;
                }
                // The email is saved before the network call, so a failed sign-in still pre-fills
                // it when the login dialog reopens.
                preferenceHelper.saveTempEmail(etEmail.getText().toString());
                signIn(etEmail.getText().toString(), etPassword.getText().toString());
            }
        });
        tvCreateAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showCreateAccountDialog();
            }
        });
        tvForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showForgotDialog();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * When there is no network, it only toasts and shows no progress. On success it redraws
     * through setUiData, so the follow label is recomputed for the newly signed-in display name.
     */
    private void signIn(String email, String password) {
        if (!App.hasNetwork()) {
            ToastUtils.longToast("please check your internet connection...");
            return;
        }
        showAnimatedProgress();
        App.getInstance().getAuth().signInWithEmailAndPassword(email, password).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    setUiData();
                    hideAnimatedProgress();
                } else {
                    hideAnimatedProgress();
                    showErrorDialog("login", "Invalid email or password.");
                }
            }
        });
    }

    /**
     * Validates username, email and password in order. It then checks the "user" collection for an
     * existing document with the same username before signUp runs. Progress stays visible across
     * that query and into signUp.
     */
    private void showCreateAccountDialog() {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_create_account);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        EditText etUsername = dialog.findViewById(R.id.et_user_name);
        EditText etEmail = dialog.findViewById(R.id.et_email);
        EditText etPassword = dialog.findViewById(R.id.et_password);
        View tvSave = dialog.findViewById(R.id.tv_save);
        View tvCancel = dialog.findViewById(R.id.tv_cancel);

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (etUsername.getText().toString().isEmpty()) {
                    showErrorDialog("login", "enter username");
                    return;
                }
                if (etEmail.getText().toString().isEmpty()) {
                    showErrorDialog("login", getString(R.string.errorEmailPassUsername));
                    return;
                }
                if (!Utils.isValidEmail(etEmail.getText().toString())) {
                    showErrorDialog("login", Utils.getEmojiByUnicode(0x26D4) + getString(R.string.errorValidEmail));
                    return;
                }
                if (etPassword.getText().toString().isEmpty()) {
                    showErrorDialog("login", getString(R.string.errorEmailPassUsername));
                    return;
                }
                showAnimatedProgress();
                App.getInstance().getFirebaseDatabase().collection("user")
                        .whereEqualTo("username", etUsername.getText().toString()).get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(Task<QuerySnapshot> task) {
                                // Only a successful query with at least one match blocks sign-up.
                                // A failed query or an empty result both go on to signUp.
                                if (task.isSuccessful() && task.getResult() != null && task.getResult().getDocuments().size() > 0) {
                                    hideAnimatedProgress();
                                    ToastUtils.longToast("User already exist");
                                } else {
                                    signUp(etEmail.getText().toString(), etPassword.getText().toString(), etUsername.getText().toString());
                                }
                            }
                        });
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * If any Firebase user is already signed in, the email credential is linked to that account so
     * its uid is kept. Otherwise a new account is created. Both paths then store a user record and
     * set the display name to the chosen username, which setUiData later matches against follower
     * entries.
     */
    private void signUp(String email, String password, String username) {
        if (!App.hasNetwork()) {
            // Progress was turned on in the create dialog before the username query, so this early
            // return must hide it.
            hideAnimatedProgress();
            ToastUtils.longToast("please check your internet connection...");
            return;
        }
        AuthCredential credential = EmailAuthProvider.getCredential(email, password);
        if (App.getInstance().getAuth().getCurrentUser() != null) {
            App.getInstance().getAuth().getCurrentUser().linkWithCredential(credential)
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            hideAnimatedProgress();
                            if (task.isSuccessful()) {
                                FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
                                UserModel userModel = new UserModel();
                                userModel.setUserid(firebaseUser.getUid());
                                userModel.setUsername(username);
                                userModel.setEmail(firebaseUser.getEmail());
                                // The user record is written with the auth uid, the chosen
                                // username and the account email. It is written before the
                                // display-name update finishes.
                                userRepository.createUser(userModel);
                                UserProfileChangeRequest userProfileChangeRequest = new UserProfileChangeRequest.Builder().setDisplayName(username).build();
                                firebaseUser.updateProfile(userProfileChangeRequest).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        // The profile is redrawn and "Profile Created" is shown
                                        // only when the display-name update succeeds. A failed
                                        // update shows nothing more.
                                        if (task.isSuccessful()) {
                                            hideAnimatedProgress();
                                            setUiData();
                                            ToastUtils.longToast("Profile Created");
                                        }
                                    }
                                });
                            } else {
                                hideAnimatedProgress();
                                // On a failed link, the exception message is shown when there is
                                // one. Otherwise the fixed "Account already exists" text is shown.
                                if (task.getException() != null && task.getException().getMessage() != null) {
                                    showErrorDialog("login", task.getException().getMessage());
                                } else {
                                    showErrorDialog("login", "Account already exists. Please try Forgot Your Password");
                                }
                            }
                        }
                    });
        } else {
            // Reached only when nobody is signed in. Any failure here shows the same "Account
            // already exists" notice, whatever the actual cause.
            App.getInstance().getAuth().createUserWithEmailAndPassword(email, password)
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                hideAnimatedProgress();
                                FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
                                UserModel userModel = new UserModel();
                                userModel.setUserid(firebaseUser.getUid());
                                userModel.setUsername(username);
                                userModel.setEmail(firebaseUser.getEmail());
                                userRepository.createUser(userModel);
                                UserProfileChangeRequest userProfileChangeRequest = new UserProfileChangeRequest.Builder().setDisplayName(username).build();
                                firebaseUser.updateProfile(userProfileChangeRequest).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        if (task.isSuccessful()) {
                                            hideAnimatedProgress();
                                            setUiData();
                                            ToastUtils.longToast("Profile Created");
                                        }
                                    }
                                });
                            } else {
                                hideAnimatedProgress();
                                showErrorDialog("login", "Account already exists. Please try Forgot Your Password");
                            }
                        }
                    });
        }
    }

    /**
     * Checks that the email is present and well-formed before forgetPassword runs. Failures reopen
     * this dialog through the "forgot" action.
     */
    private void showForgotDialog() {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_forgot_password);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        EditText etEmail = dialog.findViewById(R.id.et_email);
        TextView tvOk = dialog.findViewById(R.id.tv_ok);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (etEmail.getText().toString().isEmpty()) {
                    showErrorDialog("forgot", getString(R.string.errorEmailPassword));
                    return;
                }
                if (!Utils.isValidEmail(etEmail.getText().toString())) {
                    showErrorDialog("forgot", Utils.getEmojiByUnicode(0x26D4) + getString(R.string.errorValidEmail));
                    return;
                }
                forgetPassword(etEmail.getText().toString());
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A successful send only hides the progress. The user sees no confirmation. A failure shows a
     * notice whose OK reopens the forgot dialog.
     */
    private void forgetPassword(String email) {
        if (!App.hasNetwork()) {
            ToastUtils.longToast("please check your internet connection...");
            return;
        }
        showAnimatedProgress();
        App.getInstance().getAuth().sendPasswordResetEmail(email).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    hideAnimatedProgress();
                } else {
                    hideAnimatedProgress();
                    showErrorDialog("forgot", "Unable to send verification link at this email.");
                }
            }
        });
    }

    /**
     * A notice dialog that sends the user back into a flow. The action picks which dialog OK
     * reopens: "login", "create" or "forgot". Any other value just closes the notice.
     */
    private void showErrorDialog(String action, String message) {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_success);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvHeader = dialog.findViewById(R.id.tv_header);
        TextView tvSubHeading = dialog.findViewById(R.id.tv_sub_heading);
        TextView tvOk = dialog.findViewById(R.id.tv_ok);
        tvHeader.setText(message);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                switch (action) {
                    case "login":
                        showLoginDialog();
                        break;
                    case "create":
                        showCreateAccountDialog();
                        break;
                    case "forgot":
                        showForgotDialog();
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Opens a free-text message box for the viewed user. Send is checked for empty text before
     * anything is sent.
     */
    private void showReplyDialog() {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_reply_message);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        EditText etMessage = dialog.findViewById(R.id.et_message);
        TextView tvSend = dialog.findViewById(R.id.tv_send);
        TextView tvClose = dialog.findViewById(R.id.tv_close);

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On empty text the dialog stays open with a field error, so the user can type and
                // send again.
                if (etMessage.getText().toString().isEmpty()) {
                    etMessage.setError("Write your message..");
                    etMessage.requestFocus();
                    return;
                }
                FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();

                // The stored message is the sender's display name, a space, then the typed text.
                // The push uses the typed text and a title naming the sender.
                String message = firebaseUser.getDisplayName() + " " + etMessage.getText().toString();
                userRepository.sendMessage(message, userModel, onCompleteListener);
                dialog.dismiss();
                String title = firebaseUser.getDisplayName() + " sends you a message";
                Utility.sendFirebasePush(userModel.getUsername(), etMessage.getText().toString(), title);
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * A simple notice with OK only. It overwrites errorDialog, so only the most recent one is
     * referenced; each OK dismisses its own dialog.
     */
    private void showErrorDialog(String message) {
        // The local copy fixes which dialog this OK button dismisses, even after a later call
        // replaces errorDialog.
        errorDialog = new Dialog(this, R.style.Theme_Dialog);
        Dialog shown = errorDialog;
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        errorDialog.setCancelable(true);
        errorDialog.setContentView(R.layout.dialog_success);
        Objects.requireNonNull(errorDialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
        errorDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvHeader = errorDialog.findViewById(R.id.tv_header);
        TextView tvSubHeading = errorDialog.findViewById(R.id.tv_sub_heading);
        TextView tvOk = errorDialog.findViewById(R.id.tv_ok);
        tvHeader.setText(message);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shown.dismiss();
            }
        });
        errorDialog.show();
    }
}
