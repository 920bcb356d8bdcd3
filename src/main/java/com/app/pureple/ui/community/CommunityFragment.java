/*
 * Builds the feed in two stages. A query fills tempCommunityList, then downloadNext walks it one
 * post at a time, resolving storage paths to download URLs and appending each resolved post to
 * communityList and the adapter, so posts keep their query order. A chain counter and the
 * swipeRefreshed flag stop a stale chain from appending after a refresh. Style me also starts a
 * sequential upload of the closet, one ImageUploaderHelper call at a time, with each success
 * recorded in Firestore and the local wardrobe before the next call. Listener objects built in
 * initListener route repository results to dialogs and screens.
 */
package com.app.pureple.ui.community;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.base.BaseFragment;
import com.app.pureple.data.common.PageInput;
import com.app.pureple.data.helpers.DatabaseHelper;
import com.app.pureple.data.models.CommunityModel;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.FirestoreItemModel;
import com.app.pureple.data.models.MessageModel;
import com.app.pureple.data.models.StyleRequestModel;
import com.app.pureple.data.models.UserCategoryModel;
import com.app.pureple.data.models.UserModel;
import com.app.pureple.data.models.WardrobeModel;
import com.app.pureple.data.repositories.WardrobeRepository;
import com.app.pureple.databinding.FragmentCommunityBinding;
import com.app.pureple.firebase.ImageUploaderHelper;
import com.app.pureple.firebase.firebase_helper.FirebaseDbHelper;
import com.app.pureple.firebase.firebase_repo.CommunityRepository;
import com.app.pureple.firebase.firebase_repo.UserRepository;
import com.app.pureple.ui.community.adapter.CommunityAdapter;
import com.app.pureple.ui.community.adapter.CommunityOtherActivity;
import com.app.pureple.ui.community.adapter.UserAdapter;
import com.app.pureple.ui.main.MessageActivity;
import com.app.pureple.ui.profile.ProfileOtherActivity;
import com.app.pureple.utils.App;
import com.app.pureple.utils.ToastUtils;
import com.app.pureple.utils.Utility;
import com.app.pureple.utils.Utils;
import com.google.firebase.auth.FirebaseUser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The Community tab: every post, newest first, with likes and pull to refresh; "Style me", "Style
 * others", my shares and the designs for me, the user search and my messages. The flows are those
 * of CommunityOtherActivity, which shows one user's lists.
 */
public class CommunityFragment extends BaseFragment<FragmentCommunityBinding> {
    /**
     * showErrorDialog compares titles with this text to decide whether OK opens the Wardrobe tab.
     */
    private static final String TOO_FEW_ITEMS = "Please add at least 10 items to your closet.";
    private OnFragmentInteractionListener mListener;
    private CommunityRepository communityRepository;
    private UserRepository userRepository;
    private WardrobeRepository wardrobeRepository;
    private CommunityRepository.OnCompleteListener onCompleteListenerCommunity;
    private UserRepository.OnCompleteListener onCompleteListenerUser;
    private ImageUploaderHelper.OnCompleteListener onCompleteListenerImageUpload;
    private final ImageUploaderHelper uploaderHelper = new ImageUploaderHelper();
    private CommunityAdapter adapter;
    /**
     * The adapter's backing list; it holds only posts whose image URL is usable.
     */
    private final List<CommunityModel> communityList = new ArrayList<>();
    // The last query's posts; each moves to communityList, in order, once its image URL is usable.
    private final List<CommunityModel> tempCommunityList = new ArrayList<>();
    /**
     * Local closet items, filled by initWardrobe; its size decides whether Style me proceeds.
     */
    private final List<EntityModel> entitiesList = new ArrayList<>();
    /**
     * Image names under smallupload for this user, used to skip items already shared.
     */
    private final List<String> uploadedImageList = new ArrayList<>();
    /**
     * Items queued by startUploadUserImages; uploadIndex points at the next one to send.
     */
    private final List<EntityModel> listToUpload = new ArrayList<>();
    // True while a reload is pending: a chain started for the previous list stops.
    private boolean swipeRefreshed = false;
    /**
     * Stops Style me from starting a second upload run while one is going.
     */
    private boolean uploadingInProgress = false;
    /**
     * Index in tempCommunityList of the next post to resolve.
     */
    private int downloadIndex = 0;
    // Counts the result sets; a lookup for an older one does nothing when it returns.
    private int downloadChain = 0;
    private int uploadIndex = 0;
    private Dialog errorDialog;

    public static CommunityFragment newInstance() {
        CommunityFragment fragment = new CommunityFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCommunityBinding.inflate(inflater, container, false);
        communityRepository = FirebaseDbHelper.getInstance().getCommunityRepository();
        userRepository = FirebaseDbHelper.getInstance().getUserRepository();
        wardrobeRepository = DatabaseHelper.getInstance().getWardrobeRepository();
        // Likes are kept by user, so someone not logged in takes part anonymously, as on the Profile tab.
        if (App.getInstance().getAuth().getCurrentUser() == null) App.getInstance().getAuth().signInAnonymously();
        initListener();
        // CommunityAdapter opens the review prompt through its context, which must be the activity.
        adapter = new CommunityAdapter(requireActivity(), communityList, this::onClickName, this::onClickLike);
        binding.recyclerCommunity.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerCommunity.setAdapter(adapter);
        binding.recyclerCommunity.setNestedScrollingEnabled(false);
        // The closet is read once, here, before the remote lists; it is not reread on resume.
        initWardrobe();
        // Fetches my uploaded image names only for a real, non-anonymous account.
        initUserApi();
        initCommunityApi();
        return binding.getRoot();
    }

    @Override
    protected FragmentCommunityBinding getViewBinding() {
        return binding;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A collage just shared for someone shows after a short delay; the flag is cleared then.
        if (preferenceHelper.getOutfitCreated()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                preferenceHelper.saveOutfitCreated(false);
                binding.swipeRefresh.setRefreshing(true);
                reload();
            }, 1000);
        }
    }

    private void initCommunityApi() {
        // Results arrive in onSuccessCommunities or onFailed.
        communityRepository.getCommunitiesByUserId(null, null, null, onCompleteListenerCommunity);
    }

    private void reload() {
        // Set before clearing, so any lookup still in flight stops appending to the emptied lists;
        // onSuccessCommunities clears it again.
        swipeRefreshed = true;
        communityList.clear();
        tempCommunityList.clear();
        adapter.notifyDataSetChanged();
        initCommunityApi();
    }

    /**
     * My closet items, each once, however many categories it is filed under.
     */
    private void initWardrobe() {
        entitiesList.clear();
        // Each category is paged separately, so one item can come back more than once; addOnce is
        // what keeps it single in entitiesList.
        for (WardrobeModel category : DatabaseHelper.getInstance().getCategoryRepository().page(new PageInput()).items) {
            PageInput pageInput = new PageInput();
            pageInput.query.add("categoryName", category.getName());
            Utils.addOnce(entitiesList, wardrobeRepository.page(pageInput).items);
        }
    }

    private void initUserApi() {
        if (isSignedIn()) {
            userRepository.getImagesByUser(App.getInstance().getAuth().getCurrentUser().getUid(), onCompleteListenerUser);
        }
    }

    private boolean isSignedIn() {
        FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
        // The anonymous sign-in from onCreateView counts as signed out here, which keeps the
        // personal features closed.
        return firebaseUser != null && !firebaseUser.isAnonymous();
    }

    private void initListener() {
        binding.tvStyleOther.setOnClickListener(view -> onClickStyleOther());
        binding.tvStyleMe.setOnClickListener(view -> onClickStyleMe());
        binding.tvOtherDesignForMe.setOnClickListener(view -> {
            // Signed-out or anonymous taps do nothing, with no message, unlike the message icon.
            if (isSignedIn()) CommunityOtherActivity.start(getActivity(), "designForMe", null);
        });
        binding.tvCommunityShare.setOnClickListener(view -> {
            if (isSignedIn()) CommunityOtherActivity.start(getActivity(), "communityShare", null);
        });
        binding.ivMessage.setOnClickListener(view -> {
            if (isSignedIn()) MessageActivity.start(getActivity());
            else ToastUtils.longToast("Need to Log In");
        });
        binding.ivSearch.setOnClickListener(view -> onClickSearch());
        // Pull to refresh runs the same reload as a returning collage share.
        binding.swipeRefresh.setOnRefreshListener(this::reload);

        onCompleteListenerCommunity = new CommunityRepository.OnCompleteListener() {
            @Override
            public void onSuccessGetStyleRequests(List<UserModel> userList) {
                // Closes the search placeholder opened by onClickStyleOther.
                if (errorDialog != null) errorDialog.dismiss();
                showUserListDialog(userList);
            }

            @Override
            public void onSuccessCommunities(List<CommunityModel> modelList) {
                // The fragment may have been removed by the time the query returns.
                if (!isAdded()) return;
                binding.swipeRefresh.setRefreshing(false);
                // The same like id is used when onSuccessCommunity refreshes a single row, so both
                // mark likes the same way.
                String uid = communityRepository.likeId();
                tempCommunityList.clear();
                tempCommunityList.addAll(modelList);
                for (CommunityModel item : tempCommunityList) {
                    item.isLike = item.getLikes() != null && item.getLikes().contains(uid);
                }
                // Clearing it here lets downloadNext run for the new list.
                swipeRefreshed = false;
                downloadIndex = 0;
                // A new chain number makes lookups still pending for an earlier list drop their
                // results.
                downloadChain++;
                downloadNext();
                // Checked after downloadNext, which returns at once for an empty list.
                if (tempCommunityList.isEmpty()) showErrorDialog("No community shares found.");
            }

            @Override
            public void onSuccessCommunity(CommunityModel model, int position) {
                // The row keeps the image URL already resolved for it.
                model.setImgUrl(communityList.get(position).getImgUrl());
                model.isLike = model.getLikes() != null && model.getLikes().contains(communityRepository.likeId());
                // position is the one onClickLike passed to toggleLike, so it indexes
                // communityList.
                communityList.set(position, model);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onSuccessCreateCommunity() {
            }

            @Override
            public void onSuccessStyleRequest(StyleRequestModel model, UserModel userModel) {
                if (isAdded()) showSuccessDialog(model, userModel);
            }

            @Override
            public void onFailed(String error) {
                // Stops the spinner and progress, then shows the error both as a toast and as a
                // dialog that replaces any open one.
                if (!isAdded()) return;
                binding.swipeRefresh.setRefreshing(false);
                hideAnimatedProgress();
                ToastUtils.longToast(error);
                if (errorDialog != null) errorDialog.dismiss();
                showErrorDialog(error);
            }
        };

        onCompleteListenerUser = new UserRepository.OnCompleteListener() {
            @Override
            public void onSuccessUsers(List<UserModel> userList) {
                if (errorDialog != null) errorDialog.dismiss();
                // Only the first match opens; the repository matches usernames exactly.
                if (userList.size() > 0) ProfileOtherActivity.start(getActivity(), userList.get(0));
                else showErrorDialog("User not found");
            }

            @Override
            public void onSuccessUserImages(List<String> imageNames) {
                // Replaced whole, so startUploadUserImages compares against the latest set it has
                // received.
                uploadedImageList.clear();
                uploadedImageList.addAll(imageNames);
            }

            @Override
            public void onFailed(String message) {
                // Also reached by the like, property and upload writes that share this listener,
                // e.g. a failed setImageWithProperty during uploads.
                if (errorDialog != null) errorDialog.dismiss();
                showErrorDialog(message);
            }

            // Callbacks this screen never asks for.
            @Override public void onSuccessMassages(List<MessageModel> messages) { }
            @Override public void onSuccessUserById(UserModel user) { }
            @Override public void onSuccessUserFollowings(List<String> followings) { }
            @Override public void onSuccessUserFollowers(List<String> followers) { }
            @Override public void onSuccessFollowing(String userId) { }
            @Override public void onSuccessUserImagesCategory(List<UserCategoryModel> items) { }
            @Override public void onSuccessFirestoreItems(List<FirestoreItemModel> items) { }
        };

        onCompleteListenerImageUpload = new ImageUploaderHelper.OnCompleteListener() {
            @Override
            public void onUploadSuccess(String imageName, String imageUrl, EntityModel entityModel) {
                // Saved remotely and on the local item, so the next upload pass skips it.
                userRepository.setImageWithProperty(imageName, entityModel, onCompleteListenerUser);
                userRepository.setImageInSmallUpload(imageName, onCompleteListenerUser);
                entityModel.setUploadedByUser(App.getInstance().getAuth().getCurrentUser().getUid());
                entityModel.setUploadedImageName(imageName);
                wardrobeRepository.update(entityModel.getId(), entityModel);
                // Called from the callback, so uploads run strictly one after another.
                nextUpload();
            }

            @Override
            public void onUploadSuccess(String imageName, String imageUrl) {
            }

            @Override
            public void onUploadFailed() {
                // A failed item is skipped, not retried, and the run continues.
                nextUpload();
            }
        };
    }

    private void onClickName(CommunityModel obj, int position) {
        // isSharer tells which of the post's two names was tapped.
        UserModel userModel = new UserModel();
        userModel.setUserid(obj.isSharer ? obj.getSharerUserId() : obj.getSharedForId());
        // Only the id is set; ProfileOtherActivity gets a model with no other fields.
        ProfileOtherActivity.start(getActivity(), userModel);
    }

    private void onClickLike(CommunityModel obj, int position) {
        // Passes position so onSuccessCommunity can replace the same row.
        communityRepository.toggleLike(obj, onCompleteListenerCommunity, position, onCompleteListenerUser);
    }

    /**
     * Resolves a storage path to a download URL before its post is shown; a post whose image
     * can't be resolved is skipped.
     */
    private void downloadNext() {
        // Stops on a pending reload or at the end of the list; each step either appends a post
        // through showNext or drops one after a failed lookup.
        if (swipeRefreshed || downloadIndex >= tempCommunityList.size()) return;
        String url = tempCommunityList.get(downloadIndex).getImgUrl();
        // Any value containing "http" counts as a ready URL; anything else is treated as a path
        // under the storage reference.
        if (url.contains("http")) {
            showNext(url);
            return;
        }
        // Captured so a late answer for a previous list can be told apart from one for the current
        // list.
        int chain = downloadChain;
        App.getInstance().getStorageRef().child(url).getDownloadUrl().addOnSuccessListener(uri -> {
            if (!swipeRefreshed && chain == downloadChain && downloadIndex < tempCommunityList.size()) showNext(String.valueOf(uri));
        }).addOnFailureListener(exception -> {
            if (chain != downloadChain) return;
            // The post whose lookup failed is dropped and the chain moves to the next.
            downloadIndex++;
            downloadNext();
        });
    }

    private void showNext(String url) {
        // The index advances before the recursion, so each post is appended once and in order.
        CommunityModel obj = tempCommunityList.get(downloadIndex++);
        obj.setImgUrl(url);
        communityList.add(obj);
        // Inserted one at a time, so the feed grows while later lookups are still running.
        adapter.notifyItemInserted(communityList.size() - 1);
        downloadNext();
    }

    private Dialog showDialog(int layout) {
        return Utils.showDialog(requireContext(), getLayoutInflater().inflate(layout, null), 0.7);
    }

    /**
     * The closet prompt's OK leads to the Wardrobe tab, where items are added.
     */
    private void showErrorDialog(String title) {
        if (!isAdded()) return;
        Dialog dialog = showDialog(R.layout.dialog_success);
        // Remembered so the next result can dismiss it; only the latest dialog is kept.
        errorDialog = dialog;
        ((TextView) dialog.findViewById(R.id.tv_header)).setText(title);
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dialog.dismiss();
            // Matches on the title text, so only TOO_FEW_ITEMS leads to the Wardrobe tab.
            if (title.equals(TOO_FEW_ITEMS)) requireActivity().findViewById(R.id.layout_wardrobe).performClick();
        });
    }

    private void onClickSearch() {
        Dialog dialog = showDialog(R.layout.dialog_search_user);
        EditText etSearch = dialog.findViewById(R.id.et_search);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_search).setOnClickListener(v -> {
            dialog.dismiss();
            // The text is sent unchanged; the answer goes to onSuccessUsers or onFailed.
            userRepository.getUserByUserName(etSearch.getText().toString(), onCompleteListenerUser);
        });
    }

    private void onClickStyleOther() {
        communityRepository.getStyleRequests(onCompleteListenerCommunity);
        // A placeholder stays open until the list or an error replaces it.
        showErrorDialog(Utils.getEmojiByUnicode(0x1F50D));
    }

    private void showUserListDialog(List<UserModel> userList) {
        Dialog dialog = showDialog(R.layout.dialog_user_list);
        // Transparent window background, at 95% of the screen in each direction.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.95), (int) (getResources().getDisplayMetrics().heightPixels * 0.95));
        RecyclerView recyclerUserList = dialog.findViewById(R.id.recycler_user_list);
        recyclerUserList.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerUserList.setAdapter(new UserAdapter(userList, (obj, position) -> {
            dialog.dismiss();
            // Picking a user asks for that user's request; its answer opens showSuccessDialog.
            communityRepository.getStyleRequestByUserId(obj, onCompleteListenerCommunity);
        }));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    private void showSuccessDialog(StyleRequestModel item, UserModel userModel) {
        Dialog dialog = showDialog(R.layout.dialog_success);
        // With no request or username, the header keeps the layout's text, and OK still opens the
        // collage screen.
        if (item != null && item.getUsername() != null) {
            ((TextView) dialog.findViewById(R.id.tv_header)).setText("Here is what " + item.getUsername() + " is looking for " + "\n" + item.getRequesttext());
        }
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dialog.dismiss();
            CreateCollageForOtherActivity.start(getActivity(), userModel);
        });
    }

    /**
     * Fewer than 4 closet items get the closet prompt. Otherwise the request is sent, sharing is
     * turned on and the closet is uploaded, unless an upload is running already.
     */
    private void onClickStyleMe() {
        if (entitiesList.size() < 4) {
            showErrorDialog(TOO_FEW_ITEMS);
            return;
        }
        Dialog dialog = showDialog(R.layout.dialog_community);
        EditText etNotes = dialog.findViewById(R.id.et_add_notes);
        etNotes.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dialog.dismiss();
            // The profile flag, the request and the uploads all start together; the notes may be
            // empty.
            userRepository.updateUserCommunity(true);
            communityRepository.createStyleRequest(etNotes.getText().toString());
            // A tap during a running upload still sends the request but doesn't queue the closet
            // again.
            if (!uploadingInProgress) startUploadUserImages();
        });
    }

    /**
     * Queues every closet item whose copy is not among my uploaded images.
     */
    private void startUploadUserImages() {
        listToUpload.clear();
        uploadIndex = 0;
        for (EntityModel entityModel : entitiesList) {
            // Items without a name were never uploaded, and named ones missing from
            // uploadedImageList are sent again; with names a and b locally and only a remote, b is
            // queued.
            if (entityModel.getUploadedImageName() == null || !uploadedImageList.contains(entityModel.getUploadedImageName())) {
                listToUpload.add(entityModel);
            }
        }
        // Leaves uploadingInProgress false when nothing needs sending.
        if (listToUpload.isEmpty()) return;
        uploadingInProgress = true;
        nextUpload();
    }

    /**
     * Starts one upload; its callbacks call back here for the next item.
     */
    private void nextUpload() {
        try {
            if (uploadIndex < listToUpload.size()) {
                EntityModel item = listToUpload.get(uploadIndex);
                // requireNonNull turns a missing low-quality copy into the exception caught below.
                File file = new File(Objects.requireNonNull(Utility.getLowerQualityImage(item.getImgUrl(), App.getInstance())));
                // The file name comes from the current time in milliseconds, taken when this
                // item's upload starts.
                uploaderHelper.uploadUserImage("pimg" + System.currentTimeMillis() + ".png", Uri.fromFile(file), item, onCompleteListenerImageUpload);
                // Advanced once the upload has started; its callbacks then call nextUpload for the
                // following index.
                uploadIndex++;
            } else {
                // Reaching the end of the queue lets Style me start uploads again.
                uploadingInProgress = false;
            }
        } catch (Exception ex) {
            Log.e("Next upload error", String.valueOf(ex.getMessage()));
            // An item whose copy can't be made, e.g. its picture is gone, is passed over.
            uploadIndex++;
            nextUpload();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity has to implement the interface, or attaching throws.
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
}
