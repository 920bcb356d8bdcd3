/*
 * Runs the profile screen: email sign-in, sign-up, logout and password-reset dialogs on Firebase
 * Auth, a subscription panel, and a switch that opts the user into community sharing. When the
 * view is created it sets labels, wires listeners, asks the remote user repository for the user
 * record and the names of images already uploaded, and builds entitiesList from the local wardrobe
 * categories. Turning the switch on queues the entities whose image is not yet uploaded into
 * listToUpload. It then sends them one at a time: each upload callback records the image remotely,
 * tags the local entity and calls nextUpload. uploadIndex and uploadingInProgress track this
 * chain. Failed form input opens showErrorDialog, whose OK button reopens the form that failed.
 */
package com.app.pureple.ui.profile;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.app.pureple.R;
import com.app.pureple.base.BaseFragment;
import com.app.pureple.data.common.PageInput;
import com.app.pureple.data.helpers.DatabaseHelper;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.FilterModel;
import com.app.pureple.data.models.FirestoreItemModel;
import com.app.pureple.data.models.MessageModel;
import com.app.pureple.data.models.UserCategoryModel;
import com.app.pureple.data.models.UserModel;
import com.app.pureple.data.models.WardrobeModel;
import com.app.pureple.data.repositories.CategoryRepository;
import com.app.pureple.data.repositories.WardrobeRepository;
import com.app.pureple.databinding.FragmentProfileBinding;
import com.app.pureple.firebase.ImageUploaderHelper;
import com.app.pureple.firebase.firebase_helper.FirebaseDbHelper;
import com.app.pureple.firebase.firebase_repo.UserRepository;
import com.app.pureple.ui.community.adapter.CommunityOtherActivity;
import com.app.pureple.ui.dialog.AdDialog;
import com.app.pureple.ui.main.MessageActivity;
import com.app.pureple.utils.App;
import com.app.pureple.utils.ToastUtils;
import com.app.pureple.utils.Utility;
import com.app.pureple.utils.Utils;
import com.app.pureple.utils.helper.SharedPreferenceHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.firestore.QuerySnapshot;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Profile screen fragment; the host activity must implement the nested
 * OnFragmentInteractionListener, or onAttach throws.
 */
public class ProfileFragment extends BaseFragment<FragmentProfileBinding> {

    private DatabaseHelper databaseHelper;
    private OnFragmentInteractionListener mListener;
    private FirebaseDbHelper firebaseDbHelper;
    private CategoryRepository categoryRepository;
    private WardrobeRepository wardrobeRepository;
    private UserRepository userRepository;
    /**
     * One callback object shared by getUser, getImagesByUser and the image-recording calls. It is
     * built in initListner, so initListner must run before initUserApi or null would be passed as
     * the listener.
     */
    private UserRepository.OnCompleteListener onCompleteListenerUser;

    /**
     * Position in listToUpload of the next entity to send; nextUpload advances it after starting
     * each upload or after skipping a failed one.
     */
    private int uploadIndex = 0;
    private ImageUploaderHelper uploaderHelper;
    private ImageUploaderHelper.OnCompleteListener onCompleteListenerImageUpload;
    /**
     * Entities chosen by startUploadUserImages for the current upload chain; cleared and rebuilt
     * each time a chain starts.
     */
    private List<EntityModel> listToUpload = new ArrayList<>();
    /**
     * Wardrobe entities gathered by initWardrobe across all categories that have an id; these are
     * the candidates for community upload.
     */
    private List<EntityModel> entitiesList = new ArrayList<>();
    private List<WardrobeModel> wardrobeList = new ArrayList<>();
    /**
     * Image names already stored for this user remotely, as reported by onSuccessUserImages;
     * startUploadUserImages skips entities whose uploaded name is in this list.
     */
    private List<String> uploadedImageList;
    /**
     * True from the start of an upload chain until nextUpload runs past the end of listToUpload;
     * onClickSwitch checks it so a second chain is not started while one is running.
     */
    private boolean uploadingInProgress = false;

    /**
     * Builds the fragment with an empty arguments bundle; no arguments are read back anywhere in
     * this class.
     */
    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        firebaseDbHelper = FirebaseDbHelper.getInstance();
        userRepository = firebaseDbHelper.getUserRepository();

        databaseHelper = DatabaseHelper.getInstance();
        wardrobeRepository = databaseHelper.getWardrobeRepository();
        categoryRepository = databaseHelper.getCategoryRepository();

        uploaderHelper = new ImageUploaderHelper();
        uploadedImageList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        // Order matters: initListner creates onCompleteListenerUser, which initUserApi then passes
        // to the repository, and initWardrobe must fill entitiesList before the switch can start
        // an upload.
        initViews();
        setUIData();
        initListner();
        initUserApi();
        // Reads the local wardrobe synchronously, so entitiesList is ready once the view is
        // returned.
        initWardrobe();
        if (getActivity() != null) getActivity().runOnUiThread(this::initPurchase);
        return binding.getRoot();
    }

    @Override
    protected FragmentProfileBinding getViewBinding() {
        return binding;
    }

    /**
     * Wires the three subscription buttons and shows the button that matches the stored
     * subscription state.
     */
    private void initPurchase() {

        binding.restorePurchase.setOnClickListener(view -> {
            // The billing callback may arrive off the main thread, and the fragment may have
            // detached by then. For that reason each toast is posted through runOnUiThread, and
            // only after checking that context and activity are still present.
            App.getInstance().getBillingHelper().retrieveSubscriptions((success, hasSubscription) -> {
                if (success) {
                    if (hasSubscription) {
                        if (getContext() != null && getActivity() != null)
                            getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "Your subscription retrieved successfully.", Toast.LENGTH_SHORT).show());
                    } else {
                        if (getContext() != null && getActivity() != null)
                            getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "Your have no subscription.", Toast.LENGTH_SHORT).show());
                    }
                    refreshSubsDetail();
                } else {
                    if (getContext() != null && getActivity() != null)
                        getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "An error occurred while retrieve purchases.", Toast.LENGTH_SHORT).show());
                }
            });
        });

        binding.showPurchaseDetails.setOnClickListener(view -> App.getInstance().getBillingHelper().openSubscriptionPage());
        binding.subscribePro.setOnClickListener(view -> new AdDialog().showWithoutAd(requireActivity()));

        refreshSubsDetail();
    }

    /**
     * Keeps exactly one of the two buttons visible: purchase details for a subscriber, the
     * subscribe offer otherwise.
     */
    private void refreshSubsDetail() {
        if (SharedPreferenceHelper.getInstance().hasSubscription()) {
            binding.showPurchaseDetails.setVisibility(View.VISIBLE);
            binding.subscribePro.setVisibility(View.GONE);
        } else {
            binding.showPurchaseDetails.setVisibility(View.GONE);
            binding.subscribePro.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds both lists from scratch, so calling it again does not pile up entries. For each
     * category it queries entities by categoryName, then keeps only those whose own category
     * filters include that name. Example: category Shoes yields entities A and B, and category
     * Sport yields B and C. entitiesList ends as A, B, C.
     */
    private void initWardrobe() {
        entitiesList = new ArrayList<>();
        wardrobeList = new ArrayList<>();

        // A fresh PageInput with no query is used to request categories from the category
        // repository.
        wardrobeList.addAll(categoryRepository.page(new PageInput()).items);

        for (WardrobeModel model : wardrobeList) {
            // Categories without an id are skipped entirely; their images stay unset.
            if (model.getId() != null) {
                PageInput input = new PageInput();
                input.query.add("categoryName", model.getName());
                List<EntityModel> categoryEntities = new ArrayList<>();

                for (EntityModel wardrobeEntity : wardrobeRepository.page(input).items) {
                    for (FilterModel categoryFilter : wardrobeEntity.getCategories()) {/*there are multiple categories in one wardrobe entity*/
                        if (categoryFilter.getName().equals(model.getName())) {
                            categoryEntities.add(wardrobeEntity);
                            break;
                        }
                    }
                }
                // Every category with an id gets its image list set, even an empty one, before the
                // size check below.
                model.setImages(categoryEntities);
                // Only categories with at least one entity contribute to entitiesList, and an
                // entity filed under several categories is added once.
                if (model.getImages() != null && model.getImages().size() > 0)
                    Utils.addOnce(entitiesList, model.getImages());
            }
        }

    }

    /**
     * Only a signed-in, non-anonymous user has remote data. The two requests answer through
     * onSuccessUserById, which sets the switch, and onSuccessUserImages, which fills
     * uploadedImageList. Anyone else simply sees the switch turned off.
     */
    private void initUserApi() {

        FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();

        if (firebaseUser != null && !firebaseUser.isAnonymous()) {
            userRepository.getUser(firebaseUser.getUid(), onCompleteListenerUser);
            userRepository.getImagesByUser(firebaseUser.getUid(), onCompleteListenerUser);

        } else {
            binding.switchOutfit.setChecked(false);
        }


    }

    /**
     * Wires the row click handlers and builds the two callback objects used by the remote user
     * repository and the image uploader.
     */
    private void initListner() {
        binding.tvLogout.setOnClickListener(view -> onClickLogOut());
        binding.tvProfileMessage.setOnClickListener(view -> onClickMessage());
        binding.switchOutfit.setOnClickListener(view -> onClickSwitch());
        binding.tvMyCommunityShares.setOnClickListener(view -> onClickMyCommunityShares());
        binding.communitySharesForMe.setOnClickListener(view -> onClickCommunitySharesForMe());

        onCompleteListenerUser = new UserRepository.OnCompleteListener() {
            @Override
            public void onFailed(String message) {

            }


            @Override
            public void onSuccessMassages(List<MessageModel> messages) {

            }

            @Override
            public void onSuccessUsers(List<UserModel> userList) {

            }


            @Override
            public void onSuccessUserById(UserModel user) {
                // The response can arrive after the fragment is hidden or its view is gone, so it
                // is ignored unless the fragment is visible.
                if (!isVisible()) return;
                // The switch mirrors the stored community flag; a null user leaves it off.
                if (user != null && user.isCommunitycreate()) binding.switchOutfit.setChecked(true);
                else binding.switchOutfit.setChecked(false);

            }

            @Override
            public void onSuccessUserFollowings(List<String> userList) {

            }

            @Override
            public void onSuccessFirestoreItems(List<FirestoreItemModel> uploadImages) {

            }

            @Override
            public void onSuccessFollowing(String following) {

            }

            @Override
            public void onSuccessUserFollowers(List<String> userList) {

            }

            @Override
            public void onSuccessUserImages(List<String> imageList) {
                // The list is replaced rather than appended to, so a second fetch does not
                // duplicate names that startUploadUserImages compares against.
                uploadedImageList.clear();
                uploadedImageList.addAll(imageList);

            }

            @Override
            public void onSuccessUserImagesCategory(List<UserCategoryModel> imageList) {

            }

        };

        onCompleteListenerImageUpload = new ImageUploaderHelper.OnCompleteListener() {
            @Override
            public void onUploadSuccess(String imageName, String imageUrl, EntityModel entityModel) {

                userRepository.setImageWithProperty(imageName, entityModel, onCompleteListenerUser);
                userRepository.setImageInSmallUpload(imageName, onCompleteListenerUser);

                FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
                if (firebaseUser != null) {
                    entityModel.setUploadedByUser(firebaseUser.getUid());
                    entityModel.setUploadedImageName(imageName);
                    wardrobeRepository.update(entityModel.getId(), entityModel);
                }

                nextUpload();
            }

            @Override
            public void onUploadSuccess(String imageName, String imageUrl) {
            }

            @Override
            public void onUploadFailed() {
                // A failed upload still advances the chain; the failed entity is not retried until
                // the next chain is started from the switch.
                nextUpload();
            }
        };

    }

    /**
     * Prefixes each row label with an emoji built from a Unicode code point by
     * Utils.getEmojiByUnicode.
     */
    private void initViews() {

        binding.tvProfileMessage.setText(Utils.getEmojiByUnicode(0x1F4E8) + "  Messages");
        binding.tvProfileCalendar.setText(Utils.getEmojiByUnicode(0x1F4C5) + "  Calendar");
        binding.tvProfileWardrobe.setText(Utils.getEmojiByUnicode(0x1F4CA) + "  Wardrobe Insights");
        binding.tvProfileList.setText(Utils.getEmojiByUnicode(0x1F3D6) + "  Packing List");

    }

    /**
     * Sets the logout row text, which doubles as the login state that onClickLogOut and
     * onClickMessage test, and the displayed user name. Example: a user with no display name and
     * uid abc is shown as Anonf:abc.
     */
    private void setUIData() {

        FirebaseUser currentUser = App.getInstance().getAuth().getCurrentUser();

        if (binding.tvLogout == null)
            return;

        // An anonymous user counts as logged out, so the row reads Log In for them just as for no
        // user.
        if (currentUser != null && !currentUser.isAnonymous()) binding.tvLogout.setText("Log Out");
        else binding.tvLogout.setText("Log In");

        if (currentUser != null) {
            String username = (currentUser.getDisplayName() != null && !currentUser.getDisplayName().isEmpty())
                    ? currentUser.getDisplayName() : "Anonf:" + currentUser.getUid();

            if (binding.tvUserName == null)
                return;
            binding.tvUserName.setText(username);


        }

    }

    /**
     * When the row reads Log Out, the user is signed out and anonymous sign-in starts. initUserApi
     * then runs at once, sees no user, and turns the switch off. The login dialog opens in both
     * cases, so a logout goes straight to the sign-in form.
     */
    void onClickLogOut() {

        if (binding.tvLogout.getText().toString().equals("Log Out")) {
            App.getInstance().getAuth().signOut();
            initAnonUser();
            initUserApi();
        }

        showLoginDialog();
    }

    /**
     * Uses the logout row text as the login test: while it reads Log In, messaging is refused with
     * a toast.
     */
    public void onClickMessage() {
        if (binding.tvLogout.getText().toString().equals("Log In")) {
            ToastUtils.longToast("Need to Log In");
            return;
        }
        MessageActivity.start(getActivity());
    }

    /**
     * The switch has already toggled itself when this runs, so isChecked gives the new state. A
     * signed-out or anonymous user is forced back to off without touching the remote flag.
     */
    public void onClickSwitch() {
        FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();

        if (firebaseUser == null || firebaseUser.isAnonymous()) {
            binding.switchOutfit.setChecked(false);
            return;
        }

        if (binding.switchOutfit.isChecked()) {

            userRepository.updateUserCommunity(true);
            // Turning the switch on starts uploading only when no chain is running. Turning it off
            // only clears the remote flag and does not stop a running chain.
            if (!uploadingInProgress) startUploadUserImages();

        } else {

            userRepository.updateUserCommunity(false);

        }

    }

    /**
     * Opens the community screen in communityShare mode; anonymous or signed-out users get no
     * response.
     */
    public void onClickMyCommunityShares() {
        FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
        if (firebaseUser == null || firebaseUser.isAnonymous()) {
            return;
        } else {
            CommunityOtherActivity.start(getActivity(), "communityShare", null);
        }
    }

    /**
     * Same guard as above, opening the community screen in designForMe mode.
     */
    public void onClickCommunitySharesForMe() {
        FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
        if (firebaseUser == null || firebaseUser.isAnonymous()) {
            return;
        } else {
            CommunityOtherActivity.start(getActivity(), "designForMe", null);
        }
    }

    /**
     * Starts anonymous sign-in only when no user exists; on success setUIData refreshes the
     * labels. The listener is tied to the activity, so its callback is dropped if the activity
     * stops first.
     */
    private void initAnonUser() {

        if (App.getInstance().getAuth().getCurrentUser() == null)
            App.getInstance().getAuth().signInAnonymously()
                    .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {

                            if (task.isSuccessful()) {
                                setUIData();
                            } else {
                                ToastUtils.longToast("Authentication failed.");
                            }
                        }

                    });
    }

    /**
     * Dialog width is 70 percent of the screen width, e.g. 1080 px gives 756 px. The last saved
     * email is prefilled with the cursor at its end.
     */
    private void showLoginDialog() {
        Dialog dialogLogin = new Dialog(getActivity(), R.style.Theme_Dialog);
        dialogLogin.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogin.setCancelable(true);
        dialogLogin.setContentView(R.layout.dialog_login);
        Objects.requireNonNull(dialogLogin.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
        dialogLogin.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        EditText etEmail = dialogLogin.findViewById(R.id.et_email);
        EditText etPassword = dialogLogin.findViewById(R.id.et_password);
        TextView tvLogin = dialogLogin.findViewById(R.id.tv_login);
        TextView tvCreateAccount = dialogLogin.findViewById(R.id.tv_create_account);
        TextView tvForgotPassword = dialogLogin.findViewById(R.id.tv_forgot_password);
        TextView tvCancel = dialogLogin.findViewById(R.id.tv_cancel);

        if (preferenceHelper.getTempEmail() != null) {
            etEmail.setText(preferenceHelper.getTempEmail());
            etEmail.setSelection(etEmail.getText().length());
        }
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before validation; each check that fails opens an error
                // dialog tagged login, whose OK button reopens this form.
                dialogLogin.dismiss();
                if (etEmail.getText().toString().isEmpty()) {
                    showErrorDialog("login", getString(R.string.errorEmailPassword));
                } else if (!Utils.isValidEmail(etEmail.getText().toString())) {
                    showErrorDialog("login", Utils.getEmojiByUnicode(0x26D4) + getString(R.string.errorValidEmail));
                } else if (etPassword.getText().toString().isEmpty()) {
                    showErrorDialog("login", getString(R.string.errorEmailPassword));
                } else {
                    // The email is saved before signing in so that a reopened login dialog is
                    // prefilled with it, even after a failed attempt.
                    preferenceHelper.saveTempEmail(etEmail.getText().toString());
                    signIn(etEmail.getText().toString(), etPassword.getText().toString());
                }
            }
        });

        tvCreateAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLogin.dismiss();
                showCreateAccountDialog();
            }
        });

        tvForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLogin.dismiss();
                showForgotDialog();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLogin.dismiss();
            }
        });

        dialogLogin.show();

    }

    /**
     * The network check comes before the progress indicator, so an offline attempt leaves nothing
     * to hide.
     */
    private void signIn(String email, String password) {

        if (!App.hasNetwork()) {
            ToastUtils.longToast("please check your internet connection...");
            return;
        }

        showAnimatedProgress();

        App.getInstance().getAuth().signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            FirebaseUser userFb = App.getInstance().getAuth().getCurrentUser();

                            // After sign-in, stores this device's FCM token on the user record,
                            // then refreshes the labels and reloads the switch state and uploaded
                            // image names.
                            userRepository.updateUser(userFb.getUid(), preferenceHelper.getFCMToken());

                            setUIData();
                            initUserApi();

                            hideAnimatedProgress();

                        } else {
                            hideAnimatedProgress();
                            showErrorDialog("login", "Invalid email or password.");
                        }
                    }
                });
    }

    /**
     * Validates in order: username, email present, email format, password. It then looks up the
     * user collection for a document with the same username, and any match stops sign-up.
     */
    private void showCreateAccountDialog() {

        Dialog dialogCreateAccount = new Dialog(getActivity(), R.style.Theme_Dialog);
        dialogCreateAccount.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCreateAccount.setCancelable(true);
        dialogCreateAccount.setContentView(R.layout.dialog_create_account);
        Objects.requireNonNull(dialogCreateAccount.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
        dialogCreateAccount.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        EditText etUsername = dialogCreateAccount.findViewById(R.id.et_user_name);
        EditText etEmail = dialogCreateAccount.findViewById(R.id.et_email);
        EditText etPassword = dialogCreateAccount.findViewById(R.id.et_password);
        View tvSave = dialogCreateAccount.findViewById(R.id.tv_save);
        View tvCancel = dialogCreateAccount.findViewById(R.id.tv_cancel);

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCreateAccount.dismiss();
                if (etUsername.getText().toString().isEmpty()) {
                    showErrorDialog("login", "enter username");
                } else if (etEmail.getText().toString().isEmpty()) {
                    showErrorDialog("login", getString(R.string.errorEmailPassUsername));
                } else if (!Utils.isValidEmail(etEmail.getText().toString())) {
                    showErrorDialog("login", Utils.getEmojiByUnicode(0x26D4) + getString(R.string.errorValidEmail));
                } else if (etPassword.getText().toString().isEmpty()) {
                    showErrorDialog("login", getString(R.string.errorEmailPassUsername));
                } else {

                    showAnimatedProgress();

                    App.getInstance().getFirebaseDatabase()
                            .collection("user")
                            .whereEqualTo("username", etUsername.getText().toString())
                            .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                @Override
                                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                    // A failed query goes to signUp as well, because only a
                                    // successful query with at least one match blocks the account.
                                    if (task.isSuccessful() && task.getResult() != null && task.getResult().getDocuments().size() > 0) {
                                        hideAnimatedProgress();
                                        ToastUtils.longToast("User already exist");
                                    } else
                                        signUp(etEmail.getText().toString(), etPassword.getText().toString(), etUsername.getText().toString());
                                }
                            });

                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCreateAccount.dismiss();
            }
        });

        dialogCreateAccount.show();
    }

    /**
     * The progress indicator shown by the create-account form stays up until one of the branches
     * below hides it.
     */
    private void signUp(String email, String password, String username) {


        if (!App.hasNetwork()) {
            // The create-account form showed the progress indicator before the username check.
            hideAnimatedProgress();
            ToastUtils.longToast("please check your internet connection...");
            return;
        }

        AuthCredential credential = EmailAuthProvider.getCredential(email, password);

        // An existing user, such as an anonymous one, is upgraded by linking the email credential,
        // which keeps its uid. Only when there is no user at all is a new account created.
        if (App.getInstance().getAuth().getCurrentUser() != null) {

            App.getInstance().getAuth().getCurrentUser().linkWithCredential(credential)
                    .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            hideAnimatedProgress();
                            if (task.isSuccessful()) {
                                FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
                                UserModel user = new UserModel();
                                user.setUserid(firebaseUser.getUid());
                                user.setUsername(username);
                                user.setEmail(firebaseUser.getEmail());
                                user.setFcmtoken(preferenceHelper.getFCMToken());
                                // Both branches store the same user record: uid, chosen username,
                                // email from Auth, and FCM token. They then set the display name
                                // so setUIData shows the username rather than the Anonf fallback.
                                userRepository.createUser(user);

                                UserProfileChangeRequest profileChangedRequest = new UserProfileChangeRequest.Builder()
                                        .setDisplayName(username).build();
                                firebaseUser.updateProfile(profileChangedRequest)
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {
                                                if (task.isSuccessful()) {
                                                    hideAnimatedProgress();
                                                    setUIData();
                                                    ToastUtils.longToast("Profile Created");
                                                }
                                            }
                                        });
                            } else {
                                hideAnimatedProgress();

                                // A link failure shows Firebase's own message when there is one;
                                // account creation failure below always shows the fixed text.
                                if (task.getException() != null && task.getException().getMessage() != null) {
                                    showErrorDialog("login", task.getException().getMessage());
                                } else {
                                    showErrorDialog("login", "Account already exists. Please try Forgot Your Password");
                                }
                            }
                        }
                    });

        } else {
            App.getInstance().getAuth().createUserWithEmailAndPassword(email, password)
                    .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {

                                hideAnimatedProgress();
                                FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
                                UserModel user = new UserModel();
                                user.setUserid(firebaseUser.getUid());
                                user.setUsername(username);
                                user.setEmail(firebaseUser.getEmail());
                                user.setFcmtoken(preferenceHelper.getFCMToken());
                                userRepository.createUser(user);

                                UserProfileChangeRequest profileChangedRequest = new UserProfileChangeRequest.Builder()
                                        .setDisplayName(username).build();
                                firebaseUser.updateProfile(profileChangedRequest)
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {
                                                if (task.isSuccessful()) {
                                                    hideAnimatedProgress();
                                                    setUIData();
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
     * Validates the email as in the login dialog; errors are tagged forgot so OK reopens this
     * dialog.
     */
    private void showForgotDialog() {
        Dialog dialogForgotPassword = new Dialog(getActivity(), R.style.Theme_Dialog);
        dialogForgotPassword.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogForgotPassword.setCancelable(true);
        dialogForgotPassword.setContentView(R.layout.dialog_forgot_password);
        Objects.requireNonNull(dialogForgotPassword.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
        dialogForgotPassword.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        EditText etEmail = dialogForgotPassword.findViewById(R.id.et_email);

        TextView tvOk = dialogForgotPassword.findViewById(R.id.tv_ok);
        TextView tvCancel = dialogForgotPassword.findViewById(R.id.tv_cancel);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogForgotPassword.dismiss();
                if (etEmail.getText().toString().isEmpty()) {
                    showErrorDialog("forgot", getString(R.string.errorEmailPassword));
                } else if (!Utils.isValidEmail(etEmail.getText().toString())) {
                    showErrorDialog("forgot", Utils.getEmojiByUnicode(0x26D4) + getString(R.string.errorValidEmail));
                } else {
                    forgetPassword(etEmail.getText().toString());
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogForgotPassword.dismiss();
            }
        });

        dialogForgotPassword.show();
    }

    /**
     * Sends the reset email. Success only hides the progress indicator without any message;
     * failure shows an error tagged forgot.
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
     * Puts the message in the header view. The action string selects which dialog OK reopens:
     * login, forgot or create. Any other value just closes it.
     */
    private void showErrorDialog(String action, String message) {

        Dialog dialogSuccess = new Dialog(getActivity(), R.style.Theme_Dialog);
        dialogSuccess.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSuccess.setCancelable(true);
        dialogSuccess.setContentView(R.layout.dialog_success);
        Objects.requireNonNull(dialogSuccess.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
        dialogSuccess.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvHeader = dialogSuccess.findViewById(R.id.tv_header);
        TextView tvSubHeading = dialogSuccess.findViewById(R.id.tv_sub_heading);
        TextView tvOk = dialogSuccess.findViewById(R.id.tv_ok);

        tvHeader.setText(message);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSuccess.dismiss();
                switch (action) {
                    case "login":
                        showLoginDialog();
                        break;
                    case "forgot":
                        showForgotDialog();
                        break;
                    case "create":
                        showCreateAccountDialog();
                        break;
                }
            }
        });

        dialogSuccess.show();

    }

    /**
     * Forwards the uri to the host activity while attached; after onDetach the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Attaching to an activity that does not implement OnFragmentInteractionListener throws
     * RuntimeException at once.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Queues every entity whose uploaded image name is not in uploadedImageList; an entity with no
     * uploaded name is always queued. Example: entities A(p1), B(no name), C(p9) with uploaded
     * list [p1] queue B then C.
     */
    private void startUploadUserImages() {

        listToUpload.clear();
        uploadIndex = 0;

        // collect the entities whose image has not been uploaded yet
        l1:
        for (EntityModel wardrobeEntity : entitiesList) {
            for (String uploadedName : uploadedImageList) {

                if (wardrobeEntity.getUploadedImageName() != null && uploadedName.equals(wardrobeEntity.getUploadedImageName())) continue l1;

            }

            listToUpload.add(wardrobeEntity);
        }

        // With nothing to upload, the method returns before setting uploadingInProgress, so the
        // flag stays false.
        if (listToUpload.isEmpty()) return;

        uploadingInProgress = true;
        nextUpload();

    }

    /**
     * Each call starts at most one upload. The next call comes from the upload callback, so only
     * one upload is in flight at a time. Past the end of the list, the flag is cleared so the
     * switch can start another chain.
     */
    private void nextUpload() {
        try {

            if (uploadIndex < listToUpload.size()) {

                EntityModel entity = listToUpload.get(uploadIndex);

                /*upload low quality image*/
                File lowerQualityImage = new File(Objects.requireNonNull(Utility.getLowerQualityImage(entity.getImgUrl(), getContext())));
                // The name is unique per upload only by the millisecond clock: a time of 12345
                // gives pimg12345.png.
                String lowerQualityImageName = "pimg" + System.currentTimeMillis() + ".png";
                uploaderHelper.uploadUserImage(lowerQualityImageName, Uri.fromFile(lowerQualityImage), entity, onCompleteListenerImageUpload);

                // The index moves past the entity that was just handed to the uploader, so the
                // next callback sends the following one.
                uploadIndex++;
            } else {
                uploadingInProgress = false;

            }
        } catch (Exception e) {
            Log.e("Next upload", "crash");
            // An entity whose lower-quality copy can't be made, e.g. its picture is gone, is
            // passed over, so the chain still ends and clears uploadingInProgress.
            uploadIndex++;
            nextUpload();
        }
    }
}
