/*
 * Builds a collage of another user's wardrobe images and publishes it to that user as a community
 * outfit. onCreate puts a multitouch PhotoView on screen, wires the listeners, and then asks the
 * user repository for the target user's image names and category data. Names are turned into
 * storage download URLs one at a time and shown in a horizontal strip. Tapping a strip item
 * downloads its bitmap and adds it to the collage. Category buttons and a filter dialog restart
 * that chain with a smaller name list. The fields downloadIndex, downloadChain, namesToResolve,
 * reloadPending and isFiltering decide which chain may still add items, and saving renders the
 * collage, writes it to a PNG, uploads it, creates the community entry and then notifies the
 * recipient.
 */
package com.app.pureple.ui.community;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.base.BaseActivity;
import com.app.pureple.data.models.CommunityModel;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.FilterForOtherModel;
import com.app.pureple.data.models.FirestoreItemModel;
import com.app.pureple.data.models.MessageModel;
import com.app.pureple.data.models.StyleRequestModel;
import com.app.pureple.data.models.UserCategoryModel;
import com.app.pureple.data.models.UserModel;
import com.app.pureple.databinding.ActivityCreateCollageForOtherBinding;
import com.app.pureple.firebase.ImageUploaderHelper;
import com.app.pureple.firebase.firebase_helper.FirebaseDbHelper;
import com.app.pureple.firebase.firebase_repo.CommunityRepository;
import com.app.pureple.firebase.firebase_repo.UserRepository;
import com.app.pureple.ui.collage.multitouch.controller.ImageEntity;
import com.app.pureple.ui.collage.multitouch.controller.MultiTouchEntity;
import com.app.pureple.ui.collage.multitouch.custom.OnDoubleClickListener;
import com.app.pureple.ui.collage.multitouch.custom.PhotoView;
import com.app.pureple.ui.community.adapter.CollageOtherAdapter;
import com.app.pureple.ui.community.adapter.HorizontalCategoryAdapter;
import com.app.pureple.ui.filter.SearchImageActivity;
import com.app.pureple.ui.main.adapter.CategoryAdapter;
import com.app.pureple.utils.App;
import com.app.pureple.utils.ToastUtils;
import com.app.pureple.utils.Utility;
import com.app.pureple.utils.Utils;
import com.app.pureple.utils.listeners.OnActionListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * The PermissionsDispatcher annotation makes the library generate the
 * CreateCollageForOtherActivityPermissionsDispatcher helper that onCreate and
 * onRequestPermissionsResult call. Implementing OnDoubleClickListener sends PhotoView double-taps
 * back to this activity.
 */
@RuntimePermissions
public class CreateCollageForOtherActivity extends BaseActivity<ActivityCreateCollageForOtherBinding> implements OnDoubleClickListener{

    private PhotoView mPhotoView;
    /**
     * The view size is recorded once by the global layout listener set up in onCreate and is used
     * to centre each new collage entity. Both values stay 0 until that first layout pass.
     */
    private int mPhotoViewWidth;
    private int mPhotoViewHeight;
    /**
     * Download URLs shown in the strip. The same list instance is handed to the adapter, so it is
     * always cleared or appended in place and then followed by an adapter notify call.
     */
    private List<String> imageList;
    private CollageOtherAdapter adapter;
    private OnActionListener<String> onActionListener;
    private UserModel userModel;
    private UserRepository.OnCompleteListener onCompleteListenerUser;
    private UserRepository userRepository;
    /**
     * While true, storage callbacks from a running download chain return without adding items or
     * requesting the next name.
     */
    private boolean reloadPending = false;
    /**
     * Selects which chain onSuccessUserImages starts, and makes success callbacks of the
     * unfiltered chain stop once a filtered chain has begun.
     */
    private boolean isFiltering = false;
    private int dialogClickFirstCount=0;
    /**
     * Category data from onSuccessUserImagesCategory. It is only appended to, never cleared, and
     * it feeds loadDynamicCategories and the filter dialog built in onClickFilter.
     */
    private List<UserCategoryModel> categoryImagesList;
    private CategoryAdapter categoryAdapter;
    /**
     * Rows of the filter dialog. The list is rebuilt each time the dialog opens, and row 0 is
     * always "Show All".
     */
    private List<FilterForOtherModel> categoryList;
    private ImageUploaderHelper.OnCompleteListener onCompleteListenerImageUpload;
    ImageUploaderHelper uploaderHelper;
    private CommunityRepository.OnCompleteListener onCompleteListenerCommunity;
    private FirebaseDbHelper firebaseDbHelper;
    private CommunityRepository communityRepository;
    private List<String> dynamicCategories;
    private HorizontalCategoryAdapter categoryButtonAdapter;
    /**
     * Items from onSuccessFirestoreItems. They are replaced on each delivery and are the source
     * for the category buttons' filtering in filterImagesByCategory.
     */
    private List<FirestoreItemModel> firestoreItemsList;
    /**
     * Smallest side, in pixels, that the rendered collage should have; see
     * calculateOutputScaleFactor.
     */
    private static final float MIN_OUTPUT_IMAGE_SIZE = 640;

    /**
     * The extra key "userModel" must match the key that onCreate reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, UserModel userModel) {
        Intent intent = new Intent(context, CreateCollageForOtherActivity.class);
        intent.putExtra("userModel", userModel);
        context.startActivity(intent);
    }

    @Override
    protected ActivityCreateCollageForOtherBinding getViewBinding() {
        return ActivityCreateCollageForOtherBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the storage permission request before any view work. The generated dispatcher
        // calls needPermissions once the permissions are granted.
        CreateCollageForOtherActivityPermissionsDispatcher.needPermissionsWithPermissionCheck(CreateCollageForOtherActivity.this);
        categoryList = new ArrayList<>();
        imageList = new ArrayList<>();
        categoryImagesList = new ArrayList<>();
        firestoreItemsList = new ArrayList<>();
        firebaseDbHelper = FirebaseDbHelper.getInstance();
        userRepository = firebaseDbHelper.getUserRepository();
        communityRepository = firebaseDbHelper.getCommunityRepository();
        uploaderHelper = new ImageUploaderHelper();
        // The target user whose images are listed and who receives the outfit. Its user id is used
        // for every repository query and storage path below.
        userModel = (UserModel) getIntent().getSerializableExtra("userModel");
        mPhotoView = new PhotoView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        binding.photoLayout.addView(mPhotoView, params);
        // PhotoView has no size until it is laid out, so its size is read in the first layout
        // callback, and the listener then removes itself so the values are taken only once.
        mPhotoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPhotoViewWidth = mPhotoView.getWidth();
                mPhotoViewHeight = mPhotoView.getHeight();
                mPhotoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        mPhotoView.setOnDoubleClickListener(this);
        // initListner must run before initAdapter and initGetUserImages, because the adapter
        // receives onActionListener when it is built and the repository calls receive
        // onCompleteListenerUser. Either would be null if the order were changed.
        initListner(this);
        initAdapter();
        initGetUserImages();
        binding.tvFilterIcon.setText(Utils.getEmojiByUnicode(0x1F50D));
        // This creates dynamicCategories, the list that both category loaders clear and refill
        // when repository data arrives.
        initializeDynamicCategoryButtons();
    }


    
    private void initializeDynamicCategoryButtons() {
        dynamicCategories = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.categoryButtonsRecyclerView.setLayoutManager(layoutManager);
        categoryButtonAdapter = new HorizontalCategoryAdapter(dynamicCategories, new HorizontalCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(String category, boolean isSelected) {
                onDynamicCategoryClick(category, isSelected);
            }
        });
        binding.categoryButtonsRecyclerView.setAdapter(categoryButtonAdapter);
    }

    /**
     * A deselected button falls back to "All". For example, clicking the selected "Tops" again
     * arrives with isSelected false, reloads the full list and highlights "All".
     */
    private void onDynamicCategoryClick(String category, boolean isSelected) {
        String targetCategory = isSelected ? category : "All";
        filterImagesByCategory(targetCategory);
        if (categoryButtonAdapter != null) {
            categoryButtonAdapter.selectSingleCategory(targetCategory);
        }
    }

    private void filterImagesByCategory(String category) {
        Log.d("CreateCollageForOther", "Filtering by category: " + category);
        downloadIndex = 0;
        downloadChain++;
        imageList.clear();
        namesToResolve.clear();
        // Raised as the lists are cleared so that callbacks still in flight from the running
        // chain return without adding items. In the "All" branch it stays raised until
        // onSuccessUserImages delivers the fresh list. A callback that comes after it is lowered
        // again is stopped by the new downloadChain.
        reloadPending = true;
        if ("All".equals(category)) {
            isFiltering = false;
            adapter.notifyDataSetChanged();
            userRepository.getImagesByUser(userModel.getUserid(), onCompleteListenerUser);
        } else {
            List<String> filteredImages = new ArrayList<>();
            // "Not Categorized" matches items whose hasCategories is false, the same test that
            // loadDynamicCategoriesFromFirestore uses to decide whether to offer that button.
            if ("Not Categorized".equals(category)) {
                for (FirestoreItemModel item : firestoreItemsList) {
                    if (!item.hasCategories()) {
                        String imageName = getImageNameFromFirestoreItem(item);
                        if (imageName != null) {
                            filteredImages.add(imageName);
                        }
                    }
                }
            } else {
                for (FirestoreItemModel item : firestoreItemsList) {
                    if (item.hasCategories()) {
                        List<String> itemCategories = item.getCategoriesSafe();
                        for (String itemCategory : itemCategories) {
                            if (category.equals(itemCategory)) {
                                String imageName = getImageNameFromFirestoreItem(item);
                                if (imageName != null) {
                                    filteredImages.add(imageName);
                                }
                                // The break adds an item once even when its category list names
                                // the same category twice.
                                break;
                            }
                        }
                    }
                }
            }
            // The names must be in place before downloadNextFilter reads namesToResolve at
            // downloadIndex 0.
            namesToResolve.addAll(filteredImages);
            Log.d("CreateCollageForOther", "Found " + filteredImages.size() + " images for category: " + category);
            isFiltering = true;
            adapter.notifyDataSetChanged();
            downloadNextFilter();
            // Lowered right after the chain starts. Storage task listeners run on the main thread
            // after this method returns, so the new chain's callbacks see it lowered.
            reloadPending = false;
        }
    }

    /**
     * Returns null for a null or empty name, so the filters skip such items instead of resolving
     * an empty storage path.
     */
    private String getImageNameFromFirestoreItem(FirestoreItemModel item) {
        if (item.name != null && !item.name.isEmpty()) {
            return item.name;
        }
        return null;
    }

    /**
     * Builds the button labels from categoryImagesList: "All" first, then the distinct non-empty
     * categories in sorted order, then "Not Categorized" if any entry has a null or empty category
     * list. For example, [Tops, Shoes], [Tops] and null give All, Shoes, Tops, Not Categorized.
     */
    private void loadDynamicCategories() {
        Set<String> categorySet = new HashSet<>();
        categorySet.add("All");
        for (UserCategoryModel userCategory : categoryImagesList) {
            if (userCategory.getCategory() != null) {
                for (String category : userCategory.getCategory()) {
                    if (!category.isEmpty()) {
                        categorySet.add(category);
                    }
                }
            }
        }
        dynamicCategories.clear();
        dynamicCategories.add("All");
        List<String> sortedCategories = new ArrayList<>(categorySet);
        sortedCategories.remove("All");
        // Natural String order is case-sensitive, so "Zip" sorts before "apple".
        Collections.sort(sortedCategories);
        dynamicCategories.addAll(sortedCategories);
        boolean hasUncategorizedImages = false;
        for (UserCategoryModel userCategory : categoryImagesList) {
            if (userCategory.getCategory() == null || userCategory.getCategory().isEmpty()) {
                hasUncategorizedImages = true;
                break;
            }
        }
        if (hasUncategorizedImages) {
            dynamicCategories.add("Not Categorized");
        }
        if (categoryButtonAdapter != null) {
            categoryButtonAdapter.updateCategories(dynamicCategories);
            // The selection is reset to "All" on every rebuild, but the image list is not
            // refiltered here.
            categoryButtonAdapter.selectSingleCategory("All");
        }
    }

    /**
     * Same labels as loadDynamicCategories but taken from firestoreItemsList. Whichever of the two
     * loaders runs last decides the buttons on screen.
     */
    private void loadDynamicCategoriesFromFirestore() {
        Set<String> categorySet = new HashSet<>();
        categorySet.add("All");
        for (FirestoreItemModel item : firestoreItemsList) {
            if (item.hasCategories()) {
                List<String> categories = item.getCategoriesSafe();
                for (String category : categories) {
                    if (!category.isEmpty()) {
                        categorySet.add(category);
                    }
                }
            }
        }
        dynamicCategories.clear();
        dynamicCategories.add("All");
        List<String> sortedCategories = new ArrayList<>(categorySet);
        sortedCategories.remove("All");
        Collections.sort(sortedCategories);
        dynamicCategories.addAll(sortedCategories);
        boolean hasUncategorizedImages = false;
        for (FirestoreItemModel item : firestoreItemsList) {
            if (!item.hasCategories()) {
                hasUncategorizedImages = true;
                break;
            }
        }
        if (hasUncategorizedImages) {
            dynamicCategories.add("Not Categorized");
        }
        if (categoryButtonAdapter != null) {
            categoryButtonAdapter.updateCategories(dynamicCategories);
            categoryButtonAdapter.selectSingleCategory("All");
        }
    }

    private void onClickFilterIcon() {
        SearchImageActivity.start(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Releases the collage bitmaps while the activity is not visible. onResume reloads them
        // and then forces a redraw.
        mPhotoView.unloadImages();

    }

    @Override
    public void onResume() {
        super.onResume();
        mPhotoView.loadImages(this);
        mPhotoView.invalidate();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the generated dispatcher, which calls needPermissions when the
        // storage permissions were granted.
        CreateCollageForOtherActivityPermissionsDispatcher.onRequestPermissionsResult(CreateCollageForOtherActivity.this, requestCode, grantResults);
    }

    /**
     * Two requests share onCompleteListenerUser, so the list and category callbacks may arrive in
     * any order. Each of several callbacks hides the progress indicator shown here.
     */
    private void initGetUserImages() {
        userRepository.getImagesByUser(userModel.getUserid(), onCompleteListenerUser);
        showAnimatedProgress();
        userRepository.getUserItemsFromSmallUpload(userModel.getUserid(), onCompleteListenerUser);
    }

    private void initAdapter() {
        // The adapter keeps imageList by reference and calls onActionListener with a URL and
        // position when a strip item is chosen.
        adapter = new CollageOtherAdapter(this, imageList, onActionListener, userModel.getUserid());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(CreateCollageForOtherActivity.this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Downloads the image at the URL as a bitmap, saves it to a local file with
     * Utility.saveAccurateImage, and adds it to the collage as a bordered ImageEntity.
     */
    private void imageDownload(String url, int position, Context context) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                hideProgressDialog();
                String imagePath = Utility.saveAccurateImage(resource, context);
                // Each strip position gives a different rotation in radians. For example, position
                // 2 gives 2 * PI / 20, about 0.314 rad or 18 degrees, so images added from
                // different positions do not lie exactly on top of each other.
                float angle = (float) (position * Math.PI / 20);
                ImageEntity entity = new ImageEntity(Uri.fromFile(new File(imagePath)), getResources());
                entity.setInitScaleFactor(0.5d);
                entity.setSticker(false);
                entity.setDrawImageBorder(true);
                // Places the entity so that it is centred in the PhotoView, using the size
                // recorded by the layout listener.
                entity.load(CreateCollageForOtherActivity.this, (mPhotoViewWidth - entity.getWidth()) / 2, (mPhotoViewHeight - entity.getHeight()) / 2, angle);
                mPhotoView.addImageEntity(entity);

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure nothing is added to the collage and only the progress dialog is
                // closed.
                hideProgressDialog();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }


    /**
     * Binds the toolbar clicks and creates every callback object used by the adapter, the user
     * repository, the uploader and the community repository.
     */
    private void initListner(Context context) {
        binding.tvFilterIcon.setOnClickListener(view -> onClickFilterIcon());
        binding.tvFilter.setOnClickListener(view -> onClickFilter());
        binding.tvCancel.setOnClickListener(view -> onClickCancel());
        binding.tvSave.setOnClickListener(view -> onClickSave());
        onActionListener = new OnActionListener<String>() {
            @Override
            public void notify(String url, int position) {
                imageDownload(url, position, context);
            }
        };
        onCompleteListenerUser = new UserRepository.OnCompleteListener() {

            @Override
            public void onSuccessUserImages(List<String> imageNames) {
                // A fresh list replaces the current one. downloadChain is raised so that callbacks
                // of any older chain return at once.
                imageList.clear();
                namesToResolve.clear();
                namesToResolve.addAll(imageNames);
                reloadPending = false;
                downloadIndex = 0;
                downloadChain++;

                // "All" reloads clear isFiltering before requesting the list, so a full reload
                // always continues with downloadNext.
                if (!isFiltering)
                    downloadNext();
                else
                    downloadNextFilter();
            }

            @Override
            public void onSuccessUserImagesCategory(List<UserCategoryModel> items) {
                hideAnimatedProgress();
                // Entries are added to what is already there, and the button labels are then
                // rebuilt from the whole list.
                categoryImagesList.addAll(items);
                loadDynamicCategories();
            }

            @Override
            public void onFailed(String message) {
                hideAnimatedProgress();
                ToastUtils.shortToast(message);
            }

            @Override
            public void onSuccessFirestoreItems(List<FirestoreItemModel> items) {
                hideAnimatedProgress();
                // The items are replaced rather than appended before the buttons are rebuilt from
                // them.
                firestoreItemsList.clear();
                firestoreItemsList.addAll(items);
                loadDynamicCategoriesFromFirestore();
            }

            @Override
            public void onSuccessFollowing(String userId) {

            }

            @Override
            public void onSuccessUserById(UserModel userModel) {

            }

            @Override
            public void onSuccessUsers(List<UserModel> userModelList) {

            }

            @Override
            public void onSuccessMassages(List<MessageModel> messageModelList) {

            }

            @Override
            public void onSuccessUserFollowers(List<String> followers) {

            }

            @Override
            public void onSuccessUserFollowings(List<String> followings) {

            }
        };
        onCompleteListenerImageUpload = new ImageUploaderHelper.OnCompleteListener() {
            @Override
            public void onUploadSuccess(String imageName, String imageUrl) {
                Log.d("CreateCollageForOther", "Image upload success: " + imageName + " -> " + imageUrl);
                // The uploaded image's name and URL become the community entry for the target
                // user. The device also subscribes to a messaging topic named after the image.
                communityRepository.createCommuntity(imageName, imageUrl, userModel, onCompleteListenerCommunity);
                FirebaseMessaging.getInstance().subscribeToTopic(imageName);
            }

            @Override
            public void onUploadFailed() {
                Log.e("CreateCollageForOther", "Image upload failed!");
                hideAnimatedProgress();
                ToastUtils.longToast("Upload failed. Please check your internet connection and try again. If the problem persists, try logging out and back in.");
            }

            @Override
            public void onUploadSuccess(String name, String photoUrl, EntityModel entityModel) {

            }


        };

        onCompleteListenerCommunity = new CommunityRepository.OnCompleteListener() {
            @Override
            public void onSuccessCreateCommunity() {
                // Assumes a signed-in user. onClickSave refuses to start without one.
                FirebaseUser currentUser = App.getInstance().getAuth().getCurrentUser();
                String body = currentUser.getDisplayName() + " created a new outfit for you";
                // Pushes to a topic named after the recipient's username, stores the same text as
                // a message to the recipient, and pushes to the creator's "-designs" topic.
                Utility.sendFirebasePush(userModel.getUsername(), "new outfit", body);
                userRepository.sendMessage(body, userModel, onCompleteListenerUser);
                Utility.sendFirebasePush(currentUser.getDisplayName()+"-designs", "new outfit", body);
                hideAnimatedProgress();
                // The activity closes only after a successful create. On failure it stays open
                // with the collage intact.
                finish();
                ToastUtils.longToast("SUCCESS\nOutfit Created.");
                preferenceHelper.saveOutfitCreated(true);
            }

            @Override
            public void onSuccessCommunities(List<CommunityModel> communityModelList) {}

            @Override
            public void onSuccessCommunity(CommunityModel communityModel, int position) {}

            @Override
            public void onFailed(String message) {
                hideAnimatedProgress();
                ToastUtils.shortToast(message);
            }

            @Override
            public void onSuccessGetStyleRequests(List<UserModel> usersWithStyleRequests) {

            }

            @Override
            public void onSuccessStyleRequest(StyleRequestModel styleRequestModel, UserModel userModel) {

            }


        };
    }

    /**
     * Shared by downloadNext and downloadNextFilter. namesToResolve holds the file names still to
     * resolve, and downloadIndex is the next one to request. Every restart sets downloadIndex back
     * to 0, refills namesToResolve and counts up downloadChain, so that the callbacks of the chain
     * it replaces, which carry the old count, add nothing and request nothing more.
     */
    int downloadIndex = 0;
    int downloadChain = 0;
    List<String> namesToResolve = new ArrayList<>();

    private void downloadNext() {
        // Names are resolved one at a time. The next request starts only after the previous one
        // succeeds or fails, so URLs are added in namesToResolve order. A failed name is skipped.
        // The chain ends by hiding the progress indicator.
        if (downloadIndex < namesToResolve.size()) {
            int chain = downloadChain;
            // Resolves smallupload/<target user id>/<name> in Firebase Storage to a download URL.
            App.getInstance().getStorageRef().child("smallupload").child(userModel.getUserid()).child(namesToResolve.get(downloadIndex)).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    // A set reloadPending stops this chain at its next callback, so a chain from
                    // an earlier list does not add items after a restart. Starting a filtered
                    // chain also stops this unfiltered one.
                    if (reloadPending || isFiltering || chain != downloadChain)
                        return;
                    imageList.add(String.valueOf(uri));
                    // The position is the index of the URL just appended, which keeps the strip in
                    // step with imageList.
                    adapter.notifyItemInserted(imageList.indexOf(String.valueOf(uri)));
                    downloadIndex++;
                    downloadNext();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception exception) {
                    if (reloadPending || chain != downloadChain)
                        return;
                    downloadIndex++;
                    downloadNext();
                }
            });
        } else {
            hideAnimatedProgress();
        }
    }

    /**
     * Mirrors downloadNext but keeps running while isFiltering is true. It stops only on
     * reloadPending or a newer chain.
     */
    private void downloadNextFilter() {
        if (downloadIndex < namesToResolve.size()) {
            int chain = downloadChain;
            App.getInstance().getStorageRef().child("smallupload").child(userModel.getUserid()).child(namesToResolve.get(downloadIndex)).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    // reloadPending or a newer chain stops the filtered chain, so it keeps running
                    // while isFiltering is true.
                    if (reloadPending || chain != downloadChain)
                        return;
                    imageList.add(String.valueOf(uri));
                    adapter.notifyItemInserted(imageList.indexOf(String.valueOf(uri)));
                    downloadIndex++;
                    downloadNextFilter();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception exception) {
                    if (reloadPending || chain != downloadChain)
                        return;
                    downloadIndex++;
                    downloadNextFilter();
                }
            });
        } else {
            // The end of a filtered chain also hides the progress indicator, even if the filtered
            // list was empty.
            hideAnimatedProgress();
        }
    }

            @Override
            public void onBackgroundDoubleClick() {

            }

            @Override
            public void onPhotoViewDoubleClick(PhotoView photoView, MultiTouchEntity entity) {
                mPhotoView.removeImageEntity(entity);
            
            
            }

            /**
             * Invoked by the generated dispatcher once both storage permissions are granted. No
             * further setup follows the grant.
             */
            @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
            public void needPermissions() {
            }


            /**
             * Linear scan over categoryList by name. Because onClickFilter calls it for every
             * category of every entry, building the dialog costs categories times rows.
             */
            private boolean alreadyExist(String name) {
                for (FilterForOtherModel model : categoryList) {
                    if (model.getName().equals(name)) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * Collects the names of entries whose category list contains the given category. The
             * break keeps an entry from being added twice when it repeats that category.
             */
            private List<String> getSingleImageList(String item) {
                List<String> images = new ArrayList<>();
                for (UserCategoryModel model : categoryImagesList) {
                    if (null != model.getCategory()) {
                        for (String category : model.getCategory()) {
                            if (category.equals(item)) {
                                images.add(model.getName());
                                break;
                            }
                        }
                    }
                }

                return images;
            }

            /**
             * Collects the names of entries with a null or empty category list, matching the "Not
             * Categorized" rule used by loadDynamicCategories.
             */
            private List<String> getSingleNotCategoryImageList() {
                List<String> images = new ArrayList<>();
                for (UserCategoryModel model : categoryImagesList) {
                    if (null == model.getCategory() || model.getCategory().isEmpty()) {
                        images.add(model.getName());
                    }
                }

                return images;
            }

            /**
             * Rebuilds the dialog rows from categoryImagesList each time: distinct category names
             * with their image names, a "Not Categorized" row, and "Show All" at the top, and then
             * shows the dialog.
             */
            private void onClickFilter() {

                categoryList.clear();
                for (UserCategoryModel model : categoryImagesList) {
                    if (null != model.getCategory()) {
                        for (String category : model.getCategory()) {
                            if (!alreadyExist(category)) {
                                FilterForOtherModel filterModel = new FilterForOtherModel();
                                filterModel.setName(category);
                                categoryList.add(filterModel);
                            }
                        }
                    }

                }


                for (FilterForOtherModel model : categoryList) {
                    model.setImages(getSingleImageList(model.getName()));
                }

                // If a real category is itself named "Not Categorized", the uncategorized images
                // are appended to that row. Otherwise a separate row is added only when at least
                // one such image exists.
                if (alreadyExist("Not Categorized")) {
                    for (FilterForOtherModel model : categoryList) {
                        if ("Not Categorized".equals(model.getName())) {
                            List<String> images = model.getImages();
                            if (null == images) {
                                images = new ArrayList<>();
                            }
                            images.addAll(getSingleNotCategoryImageList());
                            model.setImages(images);
                            break;
                        }
                    }
                } else {
                    FilterForOtherModel filterModel = new FilterForOtherModel();
                    filterModel.setName("Not Categorized");
                    filterModel.setImages(getSingleNotCategoryImageList());
                    if (filterModel.getImages().size() > 0) {
                        categoryList.add(filterModel);
                    }
                }

                FilterForOtherModel item = new FilterForOtherModel();
                item.setName("Show All");
                // "Show All" is inserted at index 0 and is given no images, which is why the click
                // handler treats position 0 as a full reload and never reads its images.
                categoryList.add(0, item);

        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_category_list);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);

        // The dialog takes 70% of the screen width. For example, a 1080 px wide screen gives a 756
        // px dialog.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView rv = dialog.findViewById(R.id.recycler_category_list);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        OnActionListener<FilterForOtherModel> actionListener = new OnActionListener<FilterForOtherModel>() {
            @Override
            public void notify(FilterForOtherModel obj, int position) {
                dialogClickFirstCount++;
                // Every choice restarts the strip: the index is reset, the chain count is raised
                // and the list is emptied, so callbacks of the running chain add nothing.
                downloadIndex=0;
                downloadChain++;
                imageList.clear();
                reloadPending = true;
                // Row 0 reloads the full name list from the repository, and reloadPending stays
                // raised until onSuccessUserImages delivers it.
                if (position == 0) {
                    dialogClickFirstCount = 0;
                    namesToResolve.clear();
                    adapter.notifyDataSetChanged();
                    isFiltering = false;
                    userRepository.getImagesByUser(userModel.getUserid(),onCompleteListenerUser);
                }
                else {
                    namesToResolve.clear();
                    // Any other row resolves only the image names stored on that row when the
                    // dialog was built.
                    namesToResolve.addAll(obj.getImages());
                    imageList.clear();
                    adapter.notifyDataSetChanged();
                    isFiltering = true;
                    downloadNextFilter();
                    reloadPending = false;
                }
                dialog.dismiss();
            }
        };
        categoryAdapter = new CategoryAdapter(categoryList, actionListener);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(categoryAdapter);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        
            }

            private void onClickCancel() {
                // Cancel behaves like the back button and discards the collage without uploading.
                onBackPressed();
        }

    /**
     * The network and sign-in checks run before anything is rendered, so a failed check leaves the
     * collage untouched.
     */
    private void onClickSave() {
        Log.d("CreateCollageForOther", "Save button clicked");
        if (!App.hasNetwork()) {ToastUtils.shortToast("No internet connection. Please check your network and try again."); return;}
        if (App.getInstance().getAuth().getCurrentUser() == null) {
            ToastUtils.shortToast("Authentication required. Please login and try again."); return;
        }
        clickShareView();
    }


    public void clickShareView(){
        Log.d("CreateCollageForOther", "clickShareView() called");
        // The bitmap is rendered on the main thread at a scale chosen so that its smaller side
        // reaches at least MIN_OUTPUT_IMAGE_SIZE. Only the file write runs in the background.
        Bitmap bitmap = mPhotoView.getImage(calculateOutputScaleFactor(mPhotoView.getWidth(),  mPhotoView.getHeight()));
        Log.d("CreateCollageForOther", "Generated bitmap: " + (bitmap != null ? bitmap.getWidth() + "x" + bitmap.getHeight() : "null"));
        new AsyncTask<Void,Void,File>() {
            String errMsg;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected File doInBackground(Void... params) {
                try {
                    // The current time in milliseconds is used as the file name inside the
                    // purepleImages folder of the external cache directory.
                    String fileName = String.valueOf(System.currentTimeMillis()).concat(".png");
                    File cacheDir = new File(App.getInstance().getExternalCacheDir(), "purepleImages");
                    if (!cacheDir.exists())
                        cacheDir.mkdirs();
                    File destFile = new File(cacheDir, fileName);
                    try (OutputStream bos = new FileOutputStream(destFile)) {
                        // PNG is lossless, so Android ignores the quality argument of 30.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 30, bos);
                    }
                    return destFile;
                }catch (Exception e){
                    e.printStackTrace();
                    errMsg = e.getMessage();
                }catch (OutOfMemoryError error){
                    error.printStackTrace();
                    errMsg = error.getMessage();
                }
                return null;
            }
            @Override
            protected void onPostExecute(File destFile) {
                super.onPostExecute(destFile);
                // A null file means the write failed, and errMsg holds the caught message, which
                // may itself be null. Only a written file starts the upload and the progress
                // indicator.
                if(destFile != null){
                    Log.d("CreateCollageForOther", "File created successfully: " + destFile.getAbsolutePath() + " (size: " + destFile.length() + " bytes)");
                    showAnimatedProgress();
                    uploaderHelper.uploadFromUri(Uri.fromFile(destFile),userModel.getUserid(),onCompleteListenerImageUpload);
                }else{
                    Log.e("CreateCollageForOther", "Failed to create file: " + errMsg);
                    hideAnimatedProgress();
                    ToastUtils.shortToast("Failed to create image file: " + errMsg);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Scales the output up when the smaller side of the view is below the minimum output size.
     */
    private static float calculateOutputScaleFactor(final int width, final int height) {
        // For example, a 1080 by 480 view gives a minimum of 480, and 1 / (480 / 640) is about
        // 1.333, so the rendered image is about 1440 by 640.
        final float minDimension = Math.min(width, height);

        // A zero side, as before layout, returns 1 instead of dividing by zero. Sides of 640 or
        // more are never scaled down.
        if (minDimension < MIN_OUTPUT_IMAGE_SIZE && minDimension > 0) {
            return 1.0f / (minDimension / MIN_OUTPUT_IMAGE_SIZE);
        } else {
            return 1.0f;
        }
    }

}
