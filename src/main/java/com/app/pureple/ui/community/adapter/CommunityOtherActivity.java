/*
 * Shows a list of community posts for one mode, chosen by the "from" extra, and lets the user ask
 * for styling help and add photos to the local wardrobe. initCommunityApi asks the community
 * repository for posts, and onSuccessCommunities puts them in tempCommunityList. downloadNext then
 * turns each storage path into a download URL, one request at a time, and appends each finished
 * post to communityList, the list the adapter shows. swipeRefreshed and downloadChain let a reload
 * stop an older chain. Styling requests upload wardrobe pictures through a second chain,
 * startUploadUserImages then nextUpload, which advances once per upload callback.
 */
package com.app.pureple.ui.community.adapter;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.pureple.R;
import com.app.pureple.base.BaseActivity;
import com.app.pureple.data.common.PageInput;
import com.app.pureple.data.common.PageQuery;
import com.app.pureple.data.helpers.DatabaseHelper;
import com.app.pureple.data.models.CommunityModel;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.FilterModel;
import com.app.pureple.data.models.FirestoreItemModel;
import com.app.pureple.data.models.MessageModel;
import com.app.pureple.data.models.StyleRequestModel;
import com.app.pureple.data.models.UserCategoryModel;
import com.app.pureple.data.models.UserModel;
import com.app.pureple.data.models.WardrobeModel;
import com.app.pureple.data.repositories.CategoryRepository;
import com.app.pureple.data.repositories.WardrobeRepository;
import com.app.pureple.databinding.ActivityCommunityOtherBinding;
import com.app.pureple.firebase.ImageUploaderHelper;
import com.app.pureple.firebase.firebase_helper.FirebaseDbHelper;
import com.app.pureple.firebase.firebase_repo.CommunityRepository;
import com.app.pureple.firebase.firebase_repo.UserRepository;
import com.app.pureple.ui.community.CreateCollageForOtherActivity;
import com.app.pureple.ui.profile.ProfileOtherActivity;
import com.app.pureple.ui.wardrobe.adapter.DialogCategoryAdapter;
import com.app.pureple.ui.wardrobe.adapter.SeasonAdapter;
import com.app.pureple.utils.App;
import com.app.pureple.utils.Filters;
import com.app.pureple.utils.ToastUtils;
import com.app.pureple.utils.Utility;
import com.app.pureple.utils.Utils;
import com.app.pureple.utils.helper.CameraHelper;
import com.app.pureple.utils.listeners.OnActionListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.FirebaseUser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class CommunityOtherActivity extends BaseActivity<ActivityCommunityOtherBinding> implements CameraHelper.CameraHelperCallback {
    private CommunityRepository communityRepository;
    private UserRepository userRepository;
    private CommunityAdapter adapter;
    /**
     * This is the same list object the adapter was built with, so every change to it is followed
     * by a notify call. Posts are only appended here once their image URL is ready, in the order
     * of tempCommunityList.
     */
    private List<CommunityModel> communityList;
    private FirebaseDbHelper repo;
    private FirebaseUser firebaseUser;
    private OnActionListener<CommunityModel> onActionListener;
    private OnActionListener<CommunityModel> onActionListenerLike;
    private CommunityRepository.OnCompleteListener onCompleteListenerCommunity;
    private UserRepository.OnCompleteListener onCompleteListenerUser;
    /**
     * While true, a reload is pending and downloadNext, along with its storage callbacks, stops
     * appending. onSuccessCommunities sets it back to false before it starts a new chain.
     */
    private boolean swipeRefreshed = false;
    /**
     * Keeps a second tap on the style request OK button from starting a parallel upload chain.
     * nextUpload clears it once listToUpload is used up.
     */
    private boolean uploadingInProgress = false;
    /**
     * Pictures from the current camera or gallery pick. The tagging dialog walks through them by
     * index.
     */
    private List<EntityModel> imageList;
    private WardrobeRepository wardrobeRepository;
    private CategoryRepository categoryRepository;
    private UserModel userModel;
    private DatabaseHelper databaseHelper;
    private List<WardrobeModel> categoryList;
    /**
     * Wardrobe items that belong to at least one category, rebuilt by initWardrobe. Its size gates
     * onClickStyleMe, and its items are the ones startUploadUserImages may upload.
     */
    private List<EntityModel> entitiesList;
    private Dialog dialog;
    private Dialog errorDialog;
    /**
     * Position in imageList of the picture the tagging dialog is showing now.
     */
    private int index = 0;
    /**
     * Set just before the permission check so selectImage knows whether to open the gallery or the
     * camera.
     */
    private boolean gallery = false;
    private List<WardrobeModel> dialogCategoryList;
    private DialogCategoryAdapter dialogCategoryAdapter;
    private TextView tvTitle;
    private Dialog addCategoryDialog;
    private Dialog removeSuccessfulyDialog;
    private List<WardrobeModel> wardrobeList;
    private TextView tvAddToCategory;
    private CameraHelper cameraHelper;
    private Dialog newDialog;
    private WardrobeModel wardrobeModel;
    private SeasonAdapter seasonAdapter;
    /**
     * Names of the images this user already has on the server, filled by onSuccessUserImages.
     * startUploadUserImages skips entities whose uploadedImageName is in this list.
     */
    private List<String> uploadedImageList;
    private ImageUploaderHelper uploaderHelper;
    /**
     * Next position in tempCommunityList that downloadNext will handle. It is reset to 0 for every
     * new result set.
     */
    private int downloadIndex = 0;
    /**
     * Counts the result sets. A lookup's callback that carries an older count belongs to a list
     * that has been replaced and does nothing.
     */
    private int downloadChain = 0;
    /**
     * The newest raw result set. Entries move into communityList one at a time as downloadNext
     * finishes them.
     */
    private List<CommunityModel> tempCommunityList = new ArrayList<>();
    /**
     * The mode from the intent: "designForMe", "communityShare", or either one with "other"
     * appended. initCommunityApi compares it ignoring case.
     */
    private String from;
    /**
     * Position in listToUpload of the next picture to upload.
     */
    private int uploadIndex = 0;

    /**
     * Both extras are read back in onCreate. userModel may be null, as onClickOtherDesignForMe and
     * onClickCommunityShare pass it. The "other" modes need it and fetch nothing without it.
     */
    public static void start(Context context, String from, UserModel userModel) {
        Intent intent = new Intent(context, CommunityOtherActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("userModel", userModel);
        context.startActivity(intent);
    }

    @Override
    protected ActivityCommunityOtherBinding getViewBinding() {
        return ActivityCommunityOtherBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters. initListener must run before initAdapter because the adapter receives
        // the listener fields when it is built and would otherwise get null. Both must run before
        // initCommunityApi and initUserApi, which pass the completion listener fields to the
        // repositories.
        super.onCreate(savedInstanceState);
        communityList = new ArrayList<>();
        repo = FirebaseDbHelper.getInstance();
        communityRepository = repo.getCommunityRepository();
        userRepository = repo.getUserRepository();
        databaseHelper = DatabaseHelper.getInstance();
        wardrobeRepository = databaseHelper.getWardrobeRepository();
        categoryRepository = databaseHelper.getCategoryRepository();
        uploaderHelper = new ImageUploaderHelper();
        categoryList = new ArrayList<>();
        dialogCategoryList = new ArrayList<>();
        dialogCategoryListTemp = new ArrayList<>();
        imageList = new ArrayList<>();
        uploadedImageList = new ArrayList<>();
        cameraHelper = new CameraHelper(this, this);
        from = getIntent().getStringExtra("from");
        userModel = (UserModel) getIntent().getSerializableExtra("userModel");
        firebaseUser = App.getInstance().getAuth().getCurrentUser();
        initListener();
        initAdapter();
        initCommunityApi();
        initWardrobe();
        initUserApi();
    }

    /**
     * Only runs for a signed-in, non-anonymous user. For anyone else uploadedImageList stays
     * empty, so startUploadUserImages queues every entity in entitiesList.
     */
    private void initUserApi() {
        FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
        if (firebaseUser != null && !firebaseUser.isAnonymous()) {
            userRepository.getImagesByUser(firebaseUser.getUid(), onCompleteListenerUser);
        }
    }

    /**
     * Rebuilds entitiesList from categories that hold at least one item whose category list names
     * that category exactly. An item filed under two categories is added once.
     */
    private void initWardrobe() {
        entitiesList = new ArrayList<>();
        wardrobeList = new ArrayList<>();
        // A default PageInput is used to load the categories, which are then filtered below.
        wardrobeList.addAll(categoryRepository.page(new PageInput()).items);
        List<WardrobeModel> categoriesWithItems = new ArrayList<>();
        for (WardrobeModel item : wardrobeList) {
            if (item.getId() != null) {
                PageInput pageInput = new PageInput();
                // The query already asks for items in this category, but the loop below checks
                // each item again and keeps it only if one of its category names equals this name
                // exactly, case included.
                pageInput.query.add("categoryName", item.getName());
                List<EntityModel> entitiesList = new ArrayList<>();
                for (EntityModel entityItem : wardrobeRepository.page(pageInput).items) {
                    for (FilterModel filterItem : entityItem.getCategories()) {
                        if (filterItem.getName().equals(item.getName())) {
                            entitiesList.add(entityItem);
                            break;
                        }
                    }
                }
                // The category's images are replaced with the exact-match list. Only non-empty
                // categories add their items to the field entitiesList.
                item.setImages(entitiesList);
                if (item.getImages() != null && item.getImages().size() > 0) {
                    categoriesWithItems.add(item);
                    Utils.addOnce(this.entitiesList, item.getImages());
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The outfit-created flag is stored through preferenceHelper. When it is set, the list is
        // reloaded after a one-second delay on the main thread.
        if (preferenceHelper.getOutfitCreated()) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Raising swipeRefreshed first stops any running downloadNext chain before the
                    // lists are emptied. The flag is cleared so the next resume does not reload
                    // again.
                    swipeRefreshed = true;
                    communityList.clear();
                    tempCommunityList.clear();
                    binding.swipeRefresh.setRefreshing(true);
                    preferenceHelper.saveOutfitCreated(false);
                    adapter.notifyDataSetChanged();
                    initCommunityApi();
                }
            }, 1000);
        }
    }

    /**
     * Each mode passes a user id in a different argument position. Own designs put the current uid
     * third and own shares put it second. The "other" variants use userModel's id in the same
     * positions and skip the call when userModel is null. A null or unknown mode sends no request,
     * so the list stays empty and no callback arrives.
     */
    private void initCommunityApi() {
        if (from != null) {
            if (from.equalsIgnoreCase("designForMe")) {
                communityRepository.getCommunitiesByUserId(null, null, firebaseUser.getUid(), onCompleteListenerCommunity);
            } else if (from.equalsIgnoreCase("communityShare")) {
                communityRepository.getCommunitiesByUserId(null, firebaseUser.getUid(), null, onCompleteListenerCommunity);
            } else if (from.equalsIgnoreCase("designForMeother")) {
                if (userModel != null) {
                    communityRepository.getCommunitiesByUserId(null, null, userModel.getUserid(), onCompleteListenerCommunity);
                }
            } else if (from.equalsIgnoreCase("communityShareother")) {
                if (userModel != null) {
                    communityRepository.getCommunitiesByUserId(null, userModel.getUserid(), null, onCompleteListenerCommunity);
                }
            }
        }
    }

    /**
     * Nested scrolling is turned off on the RecyclerView.
     */
    private void initAdapter() {
        adapter = new CommunityAdapter(this, communityList, onActionListener, onActionListenerLike);
        binding.recyclerCommunity.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerCommunity.setAdapter(adapter);
        binding.recyclerCommunity.setNestedScrollingEnabled(false);
    }

    private void initListener() {
        binding.ivLeft.setOnClickListener(view -> onClickLeft());
        binding.tvStyleOther.setOnClickListener(view -> onClickStyleOther());
        binding.tvStyleMe.setOnClickListener(view -> onClickStyleMe());
        binding.tvOtherDesignForMe.setOnClickListener(view -> onClickOtherDesignForMe());
        binding.tvCommunityShare.setOnClickListener(view -> onClickCommunityShare());
        // Does the same reset as the delayed reload in onResume, except that the layout is already
        // showing its own spinner.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshed = true;
                communityList.clear();
                tempCommunityList.clear();
                adapter.notifyDataSetChanged();
                initCommunityApi();
            }
        });

        // Tapping a post opens a profile built only from a user id. The id is the sharer's when
        // isSharer is set and the shared-for user's otherwise.
        onActionListener = new OnActionListener<CommunityModel>() {
            @Override
            public void notify(CommunityModel obj, int position) {
                UserModel userModel = new UserModel();
                if (obj.isSharer) {
                    userModel.setUserid(obj.getSharerUserId());
                } else {
                    userModel.setUserid(obj.getSharedForId());
                }
                ProfileOtherActivity.start(CommunityOtherActivity.this, userModel);
            }
        };

        // The row position travels with the like request and comes back in onSuccessCommunity,
        // which replaces that row.
        onActionListenerLike = new OnActionListener<CommunityModel>() {
            @Override
            public void notify(CommunityModel obj, int position) {
                communityRepository.toggleLike(obj, onCompleteListenerCommunity, position, onCompleteListenerUser);
            }
        };

        onCompleteListenerCommunity = new CommunityRepository.OnCompleteListener() {

            @Override
            public void onSuccessGetStyleRequests(List<UserModel> userList) {
                if (errorDialog != null) {
                    errorDialog.dismiss();
                    errorDialog = null;
                }
                showUserListDialog(userList);
            }

            @Override
            public void onSuccessCommunities(List<CommunityModel> modelList) {
                if (isFinishing()) {
                    return;
                }
                if (binding.swipeRefresh.isRefreshing()) {
                    binding.swipeRefresh.setRefreshing(false);
                }
                // Likes are matched against the display name when it is non-empty. Otherwise they
                // are matched against the fixed prefix followed by the Firebase uid. Example: with
                // an empty display name, uid "u1" is compared as the prefix plus "u1".
                String uid = "";
                FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
                if(firebaseUser.getDisplayName()!=null&&!firebaseUser.getDisplayName().isEmpty()){
                    uid=firebaseUser.getDisplayName();
                }else{
                    uid="Anonf:"+firebaseUser.getUid();
                }
                hideAnimatedProgress();
                tempCommunityList.clear();
                tempCommunityList.addAll(modelList);
                // This only ever sets isLike to true. Posts with no matching like keep the value
                // they arrived with.
                for (CommunityModel item : tempCommunityList) {
                    if(item.getLikes()!=null){
                        for (String likeUserId:item.getLikes()) {
                            if(likeUserId.equals(uid)){
                                item.isLike = true;
                                break;
                            }
                        }
                    }
                }
                // Clearing swipeRefreshed lets the new chain run. Bumping downloadChain makes any
                // storage callback still pending from an older chain return without effect.
                swipeRefreshed = false;
                downloadIndex = 0;
                downloadChain++;
                downloadNext();

                // With an empty result, downloadNext has already returned without adding anything,
                // so only the message appears.
                if (tempCommunityList.isEmpty()) {
                    showErrorDialog("No community shares found.");
                }
            }

            @Override
            public void onSuccessCommunity(CommunityModel model, int position) {
                String url = communityList.get(position).getImgUrl();
                communityList.set(position, model);
                communityList.get(position).setImgUrl(url);
                String uid = "";
                FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
                if(firebaseUser.getDisplayName()!=null&&!firebaseUser.getDisplayName().isEmpty()){
                    uid=firebaseUser.getDisplayName();
                }else{
                    uid="Anonf:"+firebaseUser.getUid();
                }
                // Each like that does not match sets false, and a match sets true and stops.
                // Example: likes ["a", uid] gives false, then true. With null or empty likes,
                // isLike keeps the model's value.
                if(communityList.get(position).getLikes()!=null){
                    for (String likeUserId:communityList.get(position).getLikes()) {
                        if(likeUserId.equals(uid)){
                            communityList.get(position).isLike = true;
                            break;
                        }else{
                            communityList.get(position).isLike = false;
                        }
                    }
                }
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onSuccessCreateCommunity() {

            }

            @Override
            public void onSuccessStyleRequest(StyleRequestModel model, UserModel userModel) {
                if (isFinishing()) {
                    return;
                }

                showSuccessDialog(model, userModel);

            }

            @Override
            public void onFailed(String error) {
                if (isFinishing()) {
                    return;
                }
                if (binding.swipeRefresh.isRefreshing()) {
                    binding.swipeRefresh.setRefreshing(false);
                }
                hideAnimatedProgress();
                ToastUtils.longToast(error);
                if (errorDialog != null) {
                    errorDialog.dismiss();
                    errorDialog = null;
                }
                showErrorDialog(error);
            }
        };

        onCompleteListenerUser = new UserRepository.OnCompleteListener() {
            // A non-empty result opens the profile of its first user only. An empty one shows
            // "User not found".
            @Override
            public void onSuccessUsers(List<UserModel> userList) {
                if (errorDialog != null) {
                    errorDialog.dismiss();
                    errorDialog = null;
                }
                if (userList.size() > 0) {
                    ProfileOtherActivity.start(CommunityOtherActivity.this, userList.get(0));
                } else {
                    showErrorDialog("User not found");
                }
            }

            @Override
            public void onSuccessMassages(List<MessageModel> messageList) {

            }

            @Override
            public void onSuccessUserImages(List<String> imageNames) {
                uploadedImageList.clear();
                uploadedImageList.addAll(imageNames);
            }

            @Override
            public void onSuccessUserImagesCategory(List<UserCategoryModel> items) {

            }

            @Override
            public void onSuccessUserFollowers(List<String> followers) {

            }

            @Override
            public void onSuccessUserFollowings(List<String> followings) {

            }

            @Override
            public void onSuccessFollowing(String userId) {

            }

            @Override
            public void onSuccessUserById(UserModel object) {

            }

            @Override
            public void onFailed(String error) {
                if (errorDialog != null) {
                    errorDialog.dismiss();
                    errorDialog = null;
                }
                showErrorDialog(error);
            }

            @Override
            public void onSuccessFirestoreItems(List<FirestoreItemModel> models) {

            }
        };

        // Both outcomes call nextUpload, so a failed upload does not halt the images queued after
        // it.
        onCompleteListenerImageUpload = new ImageUploaderHelper.OnCompleteListener() {
            @Override
            public void onUploadSuccess(String imageName, String imageUrl) {

            }

            @Override
            public void onUploadFailed() {
                nextUpload();
            }

            @Override
            public void onUploadSuccess(String imageName, String imageUrl, EntityModel entityModel) {
                userRepository.setImageWithProperty(imageName, entityModel, onCompleteListenerUser);
                userRepository.setImageInSmallUpload(imageName, onCompleteListenerUser);
                entityModel.setUploadedByUser(App.getInstance().getAuth().getCurrentUser().getUid());
                entityModel.setUploadedImageName(imageName);
                wardrobeRepository.update(entityModel.getId(), entityModel);
                nextUpload();
            }
        };
    }

    private ImageUploaderHelper.OnCompleteListener onCompleteListenerImageUpload;

    /**
     * Handles tempCommunityList strictly one entry at a time. An entry whose URL contains "http"
     * is appended at once. Anything else is treated as a storage path, and each storage callback
     * calls downloadNext again. Only one lookup is in flight, and posts appear in result order.
     */
    private void downloadNext() {
        if (swipeRefreshed) {
            return;
        }

        if (downloadIndex < tempCommunityList.size()) {
            if (!tempCommunityList.get(downloadIndex).getImgUrl().contains("http")) {
                // Captures the chain count so the callbacks can tell whether their result set is
                // still the current one.
                int chain = downloadChain;
                App.getInstance().getStorageRef().child(tempCommunityList.get(downloadIndex).getImgUrl()).getDownloadUrl().addOnSuccessListener(uri -> {
                    if (swipeRefreshed || chain != downloadChain) {
                        return;
                    }
                    // The index is checked again before it is read. The object's URL is
                    // overwritten with the resolved one, and the row is then announced to the
                    // adapter.
                    if (downloadIndex < tempCommunityList.size()) {
                        CommunityModel obj = tempCommunityList.get(downloadIndex);
                        communityList.add(obj);
                        obj.setImgUrl(String.valueOf(uri));
                        adapter.notifyItemInserted(communityList.size() - 1);
                        Log.d("index",String.valueOf(downloadIndex));
                        downloadIndex++;
                    }
                    downloadNext();

                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        // On failure in the current chain, the entry is skipped, never added, and
                        // the walk moves on. Example: with three entries where the second fails,
                        // communityList ends up holding the first and the third.
                        if (chain != downloadChain) {
                            return;
                        }
                        Log.d("indexcrash",String.valueOf(downloadIndex));
                        downloadIndex++;
                        if (swipeRefreshed) {
                            return;
                        }
                        downloadNext();
                    }
                });
            } else {
                // Already-usable URLs are added synchronously, and the next entry is handled by a
                // direct call.
                if (swipeRefreshed) {
                    return;
                }
                Log.d("index",String.valueOf(downloadIndex));
                communityList.add(tempCommunityList.get(downloadIndex));
                adapter.notifyItemInserted(communityList.size() - 1);
                downloadIndex++;
                downloadNext();
            }
        }
    }

    /**
     * Sizes the dialog to 95% of the screen on both axes, so 1080 px wide gives 1026 px. Choosing
     * a user closes it and asks for that user's style request, which is answered in
     * onSuccessStyleRequest.
     */
    private void showUserListDialog(List<UserModel> userList) {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_user_list);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.95);
        dialog.getWindow().setLayout(width, height);
        RecyclerView recyclerUserList = dialog.findViewById(R.id.recycler_user_list);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        OnActionListener<UserModel> onUserClick = new OnActionListener<UserModel>() {
            @Override
            public void notify(UserModel obj, int position) {
                dialog.dismiss();
                communityRepository.getStyleRequestByUserId(obj, onCompleteListenerCommunity);
            }
        };
        UserAdapter userAdapter = new UserAdapter(userList, onUserClick);
        recyclerUserList.setLayoutManager(new LinearLayoutManager(CommunityOtherActivity.this));
        recyclerUserList.setAdapter(userAdapter);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The header is only filled when both the request and its username are present. Otherwise the
     * layout's own text stays. Inside the click handler, userModel is this method's parameter, not
     * the activity field.
     */
    private void showSuccessDialog(StyleRequestModel item, UserModel userModel) {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_success);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvHeader = dialog.findViewById(R.id.tv_header);
        TextView tvOkay = dialog.findViewById(R.id.tv_ok);
        if (item != null && item.getUsername() != null) {
            tvHeader.setText("Here is what " + item.getUsername() + " is looking for " + "\n" + item.getRequesttext());
        }

        tvOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                CreateCollageForOtherActivity.start(CommunityOtherActivity.this, userModel);
            }
        });

        dialog.show();
    }

    private void showErrorDialog(String title) {
        // Overwrites the errorDialog field, which callers dismiss. The OK button dismisses its own
        // dialog, which a newer one may have replaced in the field.
        errorDialog = new Dialog(this, R.style.Theme_Dialog);
        Dialog shown = errorDialog;
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        errorDialog.setCancelable(true);
        errorDialog.setContentView(R.layout.dialog_success);
        Objects.requireNonNull(errorDialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
        errorDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvHeader = errorDialog.findViewById(R.id.tv_header);
        TextView tvSubHeading = errorDialog.findViewById(R.id.tv_sub_heading);
        TextView tvOkay = errorDialog.findViewById(R.id.tv_ok);
        tvHeader.setText(title);
        tvOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Matches the exact text used in onClickStyleMe, so changing either string stops
                // this OK button from opening the photo chooser.
                if (title.equals("Please add at least 10 items to your closet.")) {
                    onClickCamera();
                }

                shown.dismiss();
            }
        });

        errorDialog.show();
    }

    private void onClickLeft() {
        this.onBackPressed();
    }

    /**
     * The request is sent first, and then a waiting dialog showing an emoji is stored in
     * errorDialog. Whichever callback arrives, success or failure, dismisses that dialog.
     */
    private void onClickStyleOther() {
        communityRepository.getStyleRequests(onCompleteListenerCommunity);
        showErrorDialog(Utils.getEmojiByUnicode(0x1F50D));
    }

    private void onClickStyleMe() {
        // With fewer than four items in entitiesList, the closet message is shown instead. Its OK
        // button leads to onClickCamera.
        if (entitiesList.size() < 4) {
            showErrorDialog("Please add at least 10 items to your closet.");
            return;
        }
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_community);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText etNotes = dialog.findViewById(R.id.et_add_notes);
        TextView tvOkay = dialog.findViewById(R.id.tv_ok);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        // Caps the notes at 250 characters.
        etNotes.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});
        tvOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                // Marks the user as taking part in the community and sends the notes as a style
                // request. It then uploads wardrobe pictures unless an upload chain is already
                // running.
                userRepository.updateUserCommunity(true);
                communityRepository.createStyleRequest(etNotes.getText().toString());
                if(!uploadingInProgress){
                    startUploadUserImages();
                }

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
     * Opens a new copy of this screen in own-designs mode without a user.
     */
    private void onClickOtherDesignForMe() {
        start(CommunityOtherActivity.this, "designForMe", null);
    }

    /**
     * Opens a new copy of this screen in own-shares mode without a user.
     */
    private void onClickCommunityShare() {
        start(CommunityOtherActivity.this, "communityShare", null);
    }

    /**
     * Reloads the categories, drops the first one named "Not Categorized" ignoring case, and sorts
     * the rest by name. Removing inside the for-each is only safe because the loop breaks right
     * after. The sort uses String.compareTo, so "B" sorts before "a".
     */
    private void initDialogCategoryList() {
        dialogCategoryList.clear();
        dialogCategoryList.addAll(categoryRepository.page(new PageInput()).items);
        for (WardrobeModel item : dialogCategoryList) {
            if (item.getName().equalsIgnoreCase("Not Categorized")) {
                dialogCategoryList.remove(item);
                break;
            }
        }
        Collections.sort(dialogCategoryList, new Comparator<WardrobeModel>() {
            @Override
            public int compare(WardrobeModel obj1, WardrobeModel obj2) {
                return obj1.getName().compareTo(obj2.getName());
            }
        });
    }

    /**
     * Queues every entity in entitiesList that is not yet on the server. An entity with a null
     * uploadedImageName is always queued. Example: five entities, two of them uploaded, gives
     * three queued. With nothing queued it returns without setting uploadingInProgress.
     */
    private void startUploadUserImages() {
        listToUpload.clear();
        uploadIndex = 0;
        for (EntityModel entityModel : entitiesList) {
            boolean isUploaded = false;
            for (String uploaded : uploadedImageList) {
                if (entityModel.getUploadedImageName() != null && uploaded.equals(entityModel.getUploadedImageName())) {
                    isUploaded = true;
                    break;
                }
            }
            if (!isUploaded) {
                listToUpload.add(entityModel);
            }
        }
        if (listToUpload.isEmpty()) {
            return;
        }
        uploadingInProgress = true;
        nextUpload();
    }

    private List<EntityModel> listToUpload = new ArrayList<>();

    /**
     * Starts one upload and moves the index on at once. The next call comes from the upload
     * callback. Once the list is exhausted it clears uploadingInProgress. A null path from
     * getLowerQualityImage throws through requireNonNull and is handled by the catch below.
     */
    private void nextUpload() {
        try {
            if (uploadIndex < listToUpload.size()) {
                EntityModel item = listToUpload.get(uploadIndex);
                File file = new File(Objects.requireNonNull(Utility.getLowerQualityImage(item.getImgUrl(), this)));
                // The name is built from the current time, so pictures started in different
                // milliseconds get different names.
                String imageName = "pimg" + System.currentTimeMillis() + ".png";
                uploaderHelper.uploadUserImage(imageName, Uri.fromFile(file), item, onCompleteListenerImageUpload);
                uploadIndex++;
            } else {
                uploadingInProgress = false;
            }
        } catch (Exception ex) {

            Log.e("Next upload error", String.valueOf(ex.getMessage()));
            // An item whose copy can't be made, e.g. its picture is gone, is passed over.
            uploadIndex++;
            nextUpload();
        }

    }

    private Dialog categoryDialog;
    private List<WardrobeModel> dialogCategoryListTemp;

    @Override
    public void onErrorImage(String errorMsg) {

    }

    /**
     * Launches the camera or gallery intent and then turns cropping off on cameraHelper.
     */
    @Override
    public void startIntent(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        cameraHelper.setCropping(false);
    }

    /**
     * A single photo becomes a one-entry imageList, and the tagging dialog starts again at index
     * 0.
     */
    @Override
    public void onSuccessImage(String url) {
        imageList.clear();
        EntityModel item = new EntityModel();
        item.setImgUrl(url);
        imageList.add(item);
        initPredictedCategoryDialogNew();
    }

    /**
     * Each picked URL becomes its own entity, and the dialog tags them one after another in list
     * order.
     */
    @Override
    public void onSuccessMultipleImages(List<String> urlList) {
        imageList.clear();
        for (String item : urlList) {
            EntityModel entityModel = new EntityModel();
            entityModel.setImgUrl(item);
            imageList.add(entityModel);
        }
        initPredictedCategoryDialogNew();
    }

    /**
     * Opens one dialog in which each picked picture is given categories and seasons in turn.
     */
    private void initPredictedCategoryDialogNew() {
        PageInput pageInput = new PageInput();
        List<FilterModel> seasonList = databaseHelper.getSeasonRepository().page(pageInput).items;
        // The last season entry is dropped, so it is never offered as a choice.
        seasonList.remove(seasonList.size() - 1);
        initDialogCategoryList();
        newDialog = new Dialog(this, R.style.Theme_Dialog);
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        newDialog.setCancelable(true);
        newDialog.setContentView(R.layout.dialog_predicted_category_new);
        Objects.requireNonNull(newDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        newDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerCategoryList = newDialog.findViewById(R.id.recycler_category_list);
        RecyclerView rvSeason = newDialog.findViewById(R.id.recycler_view_season);
        TextView tvAddCategory = newDialog.findViewById(R.id.tv_add_category);
        TextView tvDone = newDialog.findViewById(R.id.tv_done);
        ImageView ivContainer = newDialog.findViewById(R.id.iv_tagImage);

        // Tagging always starts at the first picture of the current pick.
        index = 0;
        if (imageList.size() > 0) {
            ivContainer.setImageURI(Uri.parse(imageList.get(0).getImgUrl()));
        }
        tvAddCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAddCategoryDialog();
            }
        });

        // Builds an entity from the selected categories. When none is selected, it falls back to
        // the "Not Categorized" category. Seasons are only set when at least one is selected.
        // After the last picture the dialog closes and entitiesList is rebuilt. Example: with
        // three pictures, the third Done makes index 3, which is greater than 2, so the dialog
        // closes.
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EntityModel entityModel = new EntityModel();
                List<FilterModel> selectedCategories = new ArrayList<>();
                for (WardrobeModel item : dialogCategoryList) {
                    if (item.isSelected) {
                        FilterModel filterModel = new FilterModel();
                        filterModel.setId(item.getId());
                        filterModel.setName(item.getName());
                        selectedCategories.add(filterModel);
                    }
                }

                if (selectedCategories.isEmpty()) {
                    PageQuery pageQuery = new PageQuery();
                    pageQuery.add("categoryName", "Not Categorized");
                    WardrobeModel wardrobeModel = categoryRepository.get(pageQuery);
                    FilterModel item = new FilterModel();
                    item.setId(wardrobeModel.getId());
                    item.setName(wardrobeModel.getName());
                    selectedCategories.add(item);
                }

                List<FilterModel> seasonListNew = new ArrayList<>();
                for (FilterModel filterModel : seasonList) {
                    if (filterModel.isSelected) {
                        seasonListNew.add(filterModel);
                    }
                }

                entityModel.setCategories(selectedCategories);
                if (seasonListNew.size() > 0) {
                    entityModel.setSeasons(seasonListNew);
                }
                entityModel.setImgUrl(imageList.get(index).getImgUrl());
                wardrobeRepository.create(entityModel);
                initCategoryList();
                index++;
                if (index > imageList.size() - 1) {
                    newDialog.dismiss();
                    initWardrobe();
                } else {
                    // Before the next picture is shown, every category and season choice is
                    // cleared, so choices never carry over between pictures.
                    for (WardrobeModel item : dialogCategoryList) {
                        item.isSelected = false;
                    }

                    for (FilterModel filterModel : seasonList) {
                        filterModel.isSelected = false;
                    }

                    dialogCategoryAdapter.notifyDataSetChanged();
                    seasonAdapter.notifyDataSetChanged();
                    ivContainer.setImageURI(Uri.parse(imageList.get(index).getImgUrl()));
                }
            }
        });

        // Each tap flips one category's selection and redraws only that chip.
        OnActionListener<WardrobeModel> onActionListener = new OnActionListener<WardrobeModel>() {
            @Override
            public void notify(WardrobeModel obj, int position) {
                obj.isSelected = !obj.isSelected;
                dialogCategoryAdapter.notifyItemChanged(position);
            }
        };

        // Both adapters keep references to dialogCategoryList and seasonList. The Done handler
        // resets flags in place and then calls notifyDataSetChanged.
        dialogCategoryAdapter = new DialogCategoryAdapter(this, dialogCategoryList, onActionListener);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerCategoryList.setLayoutManager(layoutManager);
        recyclerCategoryList.setAdapter(dialogCategoryAdapter);
        seasonAdapter = new SeasonAdapter(this, seasonList);
        FlexboxLayoutManager seasonLayoutManager = new FlexboxLayoutManager(this);
        seasonLayoutManager.setFlexDirection(FlexDirection.ROW);
        seasonLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvSeason.setLayoutManager(seasonLayoutManager);
        rvSeason.setAdapter(seasonAdapter);
        newDialog.show();
    }

    /**
     * An empty name shows an inline error and keeps the dialog open. Otherwise the category is
     * created, and a success message follows.
     */
    private void initAddCategoryDialog() {
        addCategoryDialog = new Dialog(this, R.style.Theme_Dialog);
        addCategoryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addCategoryDialog.setCancelable(true);
        addCategoryDialog.setContentView(R.layout.dialog_new_category);
        Objects.requireNonNull(addCategoryDialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
        addCategoryDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText etCategoryName = addCategoryDialog.findViewById(R.id.et_category_name);
        TextView tvCancel = addCategoryDialog.findViewById(R.id.tv_cancel);
        TextView tvOkay = addCategoryDialog.findViewById(R.id.tv_ok);
        tvOkay.setOnClickListener(v -> {
            if (etCategoryName.getText().length() == 0) {
                etCategoryName.setError("Name missing");
                etCategoryName.requestFocus();
                return;
            }

            WardrobeModel wardrobeModel = new WardrobeModel();
            wardrobeModel.setName(etCategoryName.getText().toString());
            wardrobeModel.isOpened = true;
            categoryRepository.createCategory(wardrobeModel);
            // Snapshots the current entries before initDialogCategoryList reloads the list, so
            // each entry's isSelected can be copied back by id.
            dialogCategoryListTemp.clear();
            dialogCategoryListTemp.addAll(dialogCategoryList);
            initCategoryList();
            initDialogCategoryList();
            if (newDialog != null && newDialog.isShowing()) {
                PageQuery pageQuery = new PageQuery();
                pageQuery.add("categoryName", etCategoryName.getText().toString());
                WardrobeModel newCategory = categoryRepository.get(pageQuery);

                // The new category is selected first. The restore loop below cannot undo this,
                // because the new id is not in the snapshot. This step only runs while the tagging
                // dialog is open.
                for (WardrobeModel item : dialogCategoryList) {
                    if (item.getId().equals(newCategory.getId())) {
                        item.isSelected = true;
                        break;
                    }
                }
                for (WardrobeModel temp : dialogCategoryList) {
                    for (WardrobeModel item : dialogCategoryListTemp) {
                        if (item.getId().equals(temp.getId())) {
                            temp.isSelected = item.isSelected;
                            break;
                        }
                    }
                }

                dialogCategoryAdapter.notifyDataSetChanged();
            }

            addCategoryDialog.dismiss();
            initRemoveSuccessFullyDialog("New category added\nsuccessfully. It will be hidden\nuntil you put items in it.");
        });

        tvCancel.setOnClickListener(v -> addCategoryDialog.dismiss());

        addCategoryDialog.show();
    }


    /**
     * Shows the given text with an OK button that closes it. Here it confirms a new category.
     */
    private void initRemoveSuccessFullyDialog(String text) {
        removeSuccessfulyDialog = new Dialog(this, R.style.Theme_Dialog);
        removeSuccessfulyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        removeSuccessfulyDialog.setCancelable(true);
        removeSuccessfulyDialog.setContentView(R.layout.dialog_removed_successuly);
        Objects.requireNonNull(removeSuccessfulyDialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.75);
        removeSuccessfulyDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvOkay = removeSuccessfulyDialog.findViewById(R.id.tv_ok);
        TextView tvMsg = removeSuccessfulyDialog.findViewById(R.id.tv_text);
        tvMsg.setText(text);
        tvOkay.setOnClickListener(v -> removeSuccessfulyDialog.dismiss());
        removeSuccessfulyDialog.show();
    }


    /**
     * Offers the photo sources. The wizard and web page options only close the chooser. Camera and
     * photo library set gallery and then go through the permission check, which calls selectImage
     * once permission is granted.
     */
    public void onClickCamera() {
        dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_camera);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvWizard = dialog.findViewById(R.id.tv_wizard);
        TextView tvWebPage = dialog.findViewById(R.id.tv_web_page);
        TextView tvCamera = dialog.findViewById(R.id.tv_camera);
        TextView tvPhotoLibrary = dialog.findViewById(R.id.tv_photo_library);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);

        tvWizard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvWebPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                gallery = false;
                CommunityOtherActivityPermissionsDispatcher.selectImageWithPermissionCheck(CommunityOtherActivity.this);
            }
        });
        tvPhotoLibrary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                gallery = true;
                CommunityOtherActivityPermissionsDispatcher.selectImageWithPermissionCheck(CommunityOtherActivity.this);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Opens the multi-picture gallery when gallery is set, and the camera otherwise.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void selectImage() {
        if (gallery) cameraHelper.galleryMultipleIntent();
        else cameraHelper.cameraIntent();
    }

    /**
     * Every activity result is handed to cameraHelper, which was built with this activity as its
     * callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        cameraHelper.onResult(requestCode, resultCode, data);
    }

    /**
     * Hands permission results to the generated dispatcher so that an approved request can
     * continue to selectImage.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CommunityOtherActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Rebuilds categoryList so it holds only categories with more than one exact-match item, so a
     * category with a single item is left out. Among those, isOpened is first reset and then set
     * true where the name appears in the Filters category filter.
     */
    private void initCategoryList() {
        categoryList.clear();
        PageInput pageInput = new PageInput();
        categoryList.addAll(categoryRepository.page(pageInput).items);
        for (WardrobeModel item : categoryList) {
            item.isOpened = false;
        }
        List<WardrobeModel> shownCategories = new ArrayList<>();
        for (WardrobeModel item : categoryList) {
            if (item.getId() != null) {
                PageInput categoryInput = new PageInput();
                categoryInput.query.add("categoryName", item.getName());
                List<EntityModel> entitiesList = new ArrayList<>();
                for (EntityModel entityItem : databaseHelper.getWardrobeRepository().page(categoryInput).items) {
                    for (FilterModel filterItem : entityItem.getCategories()) {
                        if (filterItem.getName().equals(item.getName())) {
                            entitiesList.add(entityItem);
                            break;
                        }
                    }
                }
                item.setImages(entitiesList);
                if (item.getImages() != null && item.getImages().size() > 1) {
                    shownCategories.add(item);
                }
            }
        }
        List<WardrobeModel> filterCategoryList = Filters.getInstance().getCategoryListFilter();
        for (WardrobeModel item : shownCategories) {
            for (WardrobeModel item1 : filterCategoryList) {
                if (item1.getName().equals(item.getName())) {
                    item.isOpened = true;
                    break;
                }
            }
        }
        categoryList.clear();
        categoryList.addAll(shownCategories);
    }
}
