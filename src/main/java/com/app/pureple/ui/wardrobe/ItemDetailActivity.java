/*
 * Shows one wardrobe item handed over in the launching Intent and lets the user edit it in place:
 * notes, price, privacy, extra photos, calendar dates, and ten kinds of tag lists (category,
 * occasion, season, color, brand, size, location, material, status, pattern). Every edit dialog
 * changes the single entityModel field, writes the whole model back through the wardrobe
 * repository, resets the shared Filters state and calls setUiData to redraw the rows. All ten tag
 * kinds share one bottom sheet that branches on FilterType and can open nested dialogs to create
 * or delete values in each kind's own repository. For a signed-in, non-anonymous user, the
 * uploaded image names are fetched at start and then used on back and on delete to update or
 * remove the matching remote records. Photos arrive through CameraHelper after a runtime
 * permission check, and leaving by back first gives an item with no known category the Not
 * Categorized category.
 */
package com.app.pureple.ui.wardrobe;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.base.BaseActivity;
import com.app.pureple.data.common.PageInput;
import com.app.pureple.data.common.PageQuery;
import com.app.pureple.data.helpers.DatabaseHelper;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.FilterModel;
import com.app.pureple.data.models.FirestoreItemModel;
import com.app.pureple.data.models.MessageModel;
import com.app.pureple.data.models.UserCategoryModel;
import com.app.pureple.data.models.UserModel;
import com.app.pureple.data.models.WardrobeModel;
import com.app.pureple.data.repositories.CalendarRepository;
import com.app.pureple.databinding.ActivityItemDetailBinding;
import com.app.pureple.firebase.firebase_helper.FirebaseDbHelper;
import com.app.pureple.firebase.firebase_repo.UserRepository;
import com.app.pureple.ui.dialog.ScheduleItemDialog;
import com.app.pureple.ui.wardrobe.adapter.ActionAdapter;
import com.app.pureple.ui.wardrobe.adapter.ImageAdapter;
import com.app.pureple.utils.App;
import com.app.pureple.utils.FilterType;
import com.app.pureple.utils.Filters;
import com.app.pureple.utils.Utils;
import com.app.pureple.utils.helper.CameraHelper;
import com.app.pureple.utils.listeners.OnActionListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

@permissions.dispatcher.RuntimePermissions
public class ItemDetailActivity extends BaseActivity<ActivityItemDetailBinding> implements CameraHelper.CameraHelperCallback {
    /**
     * The item shown and edited here. Every dialog mutates this one instance and then saves the
     * whole model, so a change one dialog leaves in it unsaved is written by the next update from
     * any other dialog.
     */
    private EntityModel entityModel;
    private DatabaseHelper databaseHelper;
    /**
     * Image URLs that back the ImageAdapter: the main image first, then the extra images.
     * initAdapter rebuilds it.
     */
    private List<String> imageList;
    /**
     * Names of images this user has uploaded remotely, filled asynchronously by
     * onSuccessUserImages. Until that callback runs the list is empty, so onBackPressed and the
     * delete dialog find no remote match and send nothing.
     */
    private List<String> uploadedImageList;
    private ImageAdapter adapter;
    /**
     * Picks the source in selectImage: true opens the multi-select gallery, false opens the
     * camera. The add-images dialog sets it just before the permission check.
     */
    private boolean gallery = false;
    private CameraHelper cameraHelper;
    /**
     * The shared tag sheet from initCommonFltersDialog. It is kept in a field so that the remove
     * and add dialogs opened on top of it can close it as well.
     */
    private Dialog bottomSheetDialogMain;
    /**
     * The remove sheet. Its entries delete tag values from their repositories, not from the item.
     */
    private Dialog bottomSheetDialogRemove;
    private List<WardrobeModel> dialogCategoryList;
    private Dialog addCategoryDialog;
    /**
     * Hold the row just created in initAddFilterDialog, fetched back by name to learn its id. The
     * category kind uses the WardrobeModel field, and the other kinds use the FilterModel field.
     */
    private WardrobeModel selectedWardrobeModel;
    private FilterModel selectedFilterModel;
    private OnActionListener<WardrobeModel> onActionListenerCategory;

    private FirebaseDbHelper firebaseDbHelper;
    private UserRepository userRepository;
    /**
     * Callback passed to both user repository calls in initUserApi. Only its onSuccessUserImages
     * method acts on the result.
     */
    private UserRepository.OnCompleteListener onCompleteListenerUser;
    
    // Calendar integration
    private CalendarRepository calendarRepository;
    /**
     * Dates the calendar repository holds for this item. It is null until loadScheduledDates runs
     * and is replaced by a fresh query after each schedule change.
     */
    private List<Date> currentScheduledDates;

    /**
     * Opens the screen for one item, passing it as a Serializable extra under the key entityModel,
     * which is the same key onCreate reads. Because extras are marshalled between activities, this
     * screen edits its own copy, not the caller's instance.
     */
    public static void start(Context context, EntityModel entityModel) {
        Intent starter = new Intent(context, ItemDetailActivity.class);
        starter.putExtra("entityModel", entityModel);
        context.startActivity(starter);
    }

    @Override
    protected ActivityItemDetailBinding getViewBinding() {
        return ActivityItemDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews only wires click handlers and header labels, so it can run before entityModel
        // is read. The handlers touch the model later, on click.
        initViews();
        databaseHelper = DatabaseHelper.getInstance();
        cameraHelper = new CameraHelper(this, this);
        // Both lists must exist before initAdapter fills imageList and before the user repository
        // callback fills uploadedImageList.
        imageList = new ArrayList<>();
        uploadedImageList = new ArrayList<>();
        firebaseDbHelper = FirebaseDbHelper.getInstance();
        userRepository = firebaseDbHelper.getUserRepository();
        
        // Initialize calendar repository
        calendarRepository = databaseHelper.getCalendarRepository();
        
        // The model has to be read before initAdapter, setUiData and loadScheduledDates, because
        // each of them reads it.
        entityModel = (EntityModel) getIntent().getSerializableExtra("entityModel");
        initAdapter();
        setUiData();
        loadScheduledDates();
        // initListner must run before initUserApi, which passes the onCompleteListenerUser field.
        // Called the other way round, the repository would receive null.
        initListner();
        initUserApi();
    }

    /**
     * Asks for the user record and for the uploaded image names, but only for a signed-in,
     * non-anonymous user. Guests keep an empty uploadedImageList, and the same sign-in check also
     * guards the remote work on back and on delete.
     */
    private void initUserApi() {
        FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
        if (firebaseUser != null && !firebaseUser.isAnonymous() ) {
            userRepository.getUser(firebaseUser.getUid(), onCompleteListenerUser);
            userRepository.getImagesByUser(firebaseUser.getUid(), onCompleteListenerUser);
        }
    }

    /**
     * Builds the user repository callback. Every method except onSuccessUserImages is empty, so
     * the user record, the other lists and any failure message are dropped without effect.
     */
    private void initListner() {
        onCompleteListenerUser = new UserRepository.OnCompleteListener() {
            @Override
            public void onSuccessUserById(UserModel userModel) {

            }

            @Override
            public void onSuccessUsers(List<UserModel> users) {

            }

            @Override
            public void onSuccessMassages(List<MessageModel> massages) {

            }

            @Override
            public void onSuccessFollowing(String userId) {

            }

            @Override
            public void onSuccessUserFollowers(List<String> followers) {

            }

            @Override
            public void onSuccessUserFollowings(List<String> followings) {

            }

            @Override
            public void onFailed(String error) {

            }

            @Override
            public void onSuccessUserImages(List<String> imageNames) {
                // Clears before adding, so a second delivery replaces the earlier names instead of
                // doubling the list.
                uploadedImageList.clear();
                uploadedImageList.addAll(imageNames);
            }

            @Override
            public void onSuccessUserImagesCategory(List<UserCategoryModel> imageListCat) {

            }

            @Override
            public void onSuccessFirestoreItems(List<FirestoreItemModel> response) {

            }
        };
    }

    /**
     * Reloads entityModel from the wardrobe repository by its id, which replaces the in-memory
     * copy along with any unsaved change held in it.
     */
    private void getEntityById() {
        entityModel = databaseHelper.getWardrobeRepository().get(entityModel.getId());
    }

    /**
     * Fills the detail rows from entityModel. A null list leaves its row unchanged rather than
     * clearing it. A list emptied in a sheet shows blank, and an empty category list shows
     * "Not Categorized". isPrivate counts as false when null. The method is called again after
     * every edit to refresh the rows.
     */
    private void setUiData() {
        if (entityModel.getNotes() != null) {
            binding.tvAddNotes.setText(entityModel.getNotes());
        }
        if (entityModel.isPrivate != null && entityModel.isPrivate) {
            binding.tvIsPrivate.setText("Yes");
        } else {
            binding.tvIsPrivate.setText("");
        }
        // A null, zero or negative price leaves the row showing whatever it showed before. A
        // positive price is shown rounded to a whole number: 12.5 shows as 13, and 12.4 shows as
        // 12.
        if (entityModel.getPrice() != null && entityModel.getPrice() > 0) {
            binding.tvPrice.setText( String.valueOf(Math.round(entityModel.getPrice())));
        }
        if (entityModel.getCategories() != null) {
            binding.tvCategoryList.setText(Utils.getStringFromList(entityModel.getCategories()));
        }
        // This runs after the join above, so for an empty category list the Not Categorized text
        // overwrites the join's result.
        if (entityModel.getCategories() != null && entityModel.getCategories().isEmpty()) {
            binding.tvCategoryList.setText("Not Categorized");
        }
        if (entityModel.getOccasions() != null) {
            binding.tvOccasionsList.setText(Utils.getStringFromList(entityModel.getOccasions()));
        }
        if (entityModel.getSeasons() != null) {
            binding.tvSeasonsList.setText(Utils.getStringFromList(entityModel.getSeasons()));
        }
        if (entityModel.getSizes() != null) {
            binding.tvSizeList.setText(Utils.getStringFromList(entityModel.getSizes()));
        }
        if (entityModel.getColors() != null) {
            binding.tvColorList.setText(Utils.getStringFromList(entityModel.getColors()));
        }
        if (entityModel.getBrands() != null) {
            binding.tvBrandList.setText(Utils.getStringFromList(entityModel.getBrands()));
        }
        if (entityModel.getLocations() != null) {
            binding.tvLocationList.setText(Utils.getStringFromList(entityModel.getLocations()));
        }
        if (entityModel.getMaterials() != null) {
            binding.tvMaterialList.setText(Utils.getStringFromList(entityModel.getMaterials()));
        }
        if (entityModel.getStatuses() != null) {
            binding.tvStatusList.setText(Utils.getStringFromList(entityModel.getStatuses()));
        }
        if (entityModel.getPatterns() != null) {
            binding.tvPatternList.setText(Utils.getStringFromList(entityModel.getPatterns()));
        }
    }

    private void initViews() {
        binding.ivLeft.setOnClickListener(v -> onClickLeft());
        binding.layoutAddImages.setOnClickListener(v -> onClickAddAdditionalImages());
        binding.tvAddNotes.setOnClickListener(v -> onClickNotes());
        binding.layoutDelete.setOnClickListener(view -> onClickDelete());
        binding.layoutPrice.setOnClickListener(view -> onClickPrice());
        binding.layoutOccasion.setOnClickListener(view -> onClickOccasion());
        binding.layoutSeason.setOnClickListener(view -> onClickSeason());
        binding.layoutCategories.setOnClickListener(view -> onClickCategories());
        binding.layoutColor.setOnClickListener(view -> onClickColor());
        binding.layoutBrand.setOnClickListener(view -> onClickBrand());
        binding.layoutSize.setOnClickListener(view -> onClickSize());
        binding.layoutLocation.setOnClickListener(view -> onClickLocation());
        binding.layoutMaterial.setOnClickListener(view -> onClickMaterial());
        binding.layoutStatus.setOnClickListener(view -> onClickStatuses());
        binding.layoutPattern.setOnClickListener(view -> onClickPattern());
        binding.layoutPrivate.setOnClickListener(view -> onClickPrivate());
        binding.layoutCalendar.setOnClickListener(view -> onClickCalendar());

        // Each header label is an emoji built from its code point by Utils.getEmojiByUnicode,
        // followed by two spaces and the row name.
        binding.tvPriceEmoji.setText(Utils.getEmojiByUnicode(0x1F4B0) + "  Price");
        binding.tvBrand.setText(Utils.getEmojiByUnicode(0x1F516) + "  Brand");
        binding.tvPriceWare.setText(Utils.getEmojiByUnicode(0x1F4B8) + "  price per ware");
        binding.tvStatus.setText(Utils.getEmojiByUnicode(0x2753) + "  Status");
        binding.tvPrivate.setText(Utils.getEmojiByUnicode(0x1F512) + "  Privacy");
        binding.tvPattern.setText(Utils.getEmojiByUnicode(0x1F4A0) + "  Pattern");
        binding.tvCalendar.setText(Utils.getEmojiByUnicode(0x1F4C5) + "  calendar");
        binding.tvNotes.setText(Utils.getEmojiByUnicode(0x1F5D2) + "  Notes");
        binding.tvMaterial.setText(Utils.getEmojiByUnicode(0x1F300) + "  Material");
    }

    /**
     * Rebuilds the photo list from entityModel and attaches a new ImageAdapter. It runs at start
     * and again after every photo addition, so the list is cleared first to keep images from
     * repeating. Example: main image m and extra images [a, b] give [m, a, b]. With a null model
     * the list stays empty.
     */
    private void initAdapter() {
        imageList.clear();
        if (entityModel != null) {
            imageList.add(entityModel.getImgUrl());
            if (entityModel.getExtraImages() !=null) {
                imageList.addAll(entityModel.getExtraImages());
            }
        }

        adapter = new ImageAdapter(ItemDetailActivity.this, imageList,null);
        binding.recyclerViewItemDetail.setLayoutManager(new LinearLayoutManager(ItemDetailActivity.this));
        binding.recyclerViewItemDetail.setAdapter(adapter);
        binding.recyclerViewItemDetail.setNestedScrollingEnabled(false);
    }

    /**
     * The on-screen back arrow goes through onBackPressed, so it gets the same category check,
     * remote update and result code as the system back.
     */
    public void onClickLeft() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Fall back to "Not Categorized" when the item has no known category
        checkImageToAddAsNotCategorized();

        // Only for a signed-in, non-anonymous user: the item's uploaded image name is looked up in
        // the list fetched at start, and the whole entityModel is sent as that image's properties.
        // The loop stops at the first match.
        FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
        if (firebaseUser != null && !firebaseUser.isAnonymous() ) {
            for (String item : uploadedImageList) {
                // Matching is exact, case-sensitive string equality. An item with no uploaded
                // image name matches nothing.
                if (entityModel.getUploadedImageName() != null && item.equals(entityModel.getUploadedImageName())) {
                    userRepository.updateImageWithProperty(item, entityModel);
                    break;
                }
            }
        }

        // RESULT_OK is set on every back exit, whether or not anything changed.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Gives the item the "Not Categorized" category when it has no categories, or when the check
     * below finds no stored category whose name matches any of the item's. Matching is by name,
     * not id. If the category repository returns no rows, isEqual keeps its starting value: true
     * when the item has categories, false when it has none.
     */
    private void checkImageToAddAsNotCategorized() {
        boolean addNotCategorized = false;
        if (entityModel.getCategories() == null) {
            addNotCategorized = true;
        } else if (entityModel.getCategories() != null && entityModel.getCategories().isEmpty()) {
            addNotCategorized = true;
        }
        List<WardrobeModel> categoryList = databaseHelper.getCategoryRepository().page(new PageInput()).items;
        // Worked case with item categories [Shirts] and repository [Tops, Shirts]: comparing with
        // Tops sets isEqual false, Shirts sets it true and breaks, the outer loop breaks, and
        // nothing changes. With item categories [Old] and the same repository, every comparison
        // sets false, so the item is moved to Not Categorized. An item already in a stored Not
        // Categorized category matches and is left as it is.
        boolean isEqual = !addNotCategorized;
        if (entityModel.getCategories() != null) {
            for (FilterModel checkedItem : entityModel.getCategories()) {
                for (WardrobeModel category : categoryList) {
                    // Names are compared with String.equals, so a difference in case alone counts
                    // as no match.
                    if (checkedItem.getName().equals(category.getName())) {
                        isEqual = true;
                        break;
                    } else {
                        isEqual = false;
                    }
                }
                if (isEqual) break;
            }
        }
        if (isEqual) {
            addNotCategorized = false;
        } else {
            addNotCategorized = true;
        }
        if (addNotCategorized) {
            WardrobeModel wardrobeModel;
            PageQuery pageQuery = new PageQuery();
            pageQuery.add("categoryName", "Not Categorized");
            // The row named exactly Not Categorized is looked up by name. Its id and name are
            // copied into the single entry that replaces all of the item's categories.
            wardrobeModel = databaseHelper.getCategoryRepository().get(pageQuery);
            FilterModel filterModel = new FilterModel();
            filterModel.setId(wardrobeModel.getId());
            filterModel.setName(wardrobeModel.getName());
            List<FilterModel> categories = new ArrayList<>();
            categories.add(filterModel);
            entityModel.setCategories(categories);
            // The replacement is saved and the filters reset right here, apart from any dialog's
            // own save.
            databaseHelper.getWardrobeRepository().update(entityModel.getId(), entityModel);
            resetFilters();
        }
    }

    /**
     * ItemDetailActivityPermissionsDispatcher runs this only after the camera and storage
     * permissions are granted. Cropping is turned off, and the gallery flag picks between the
     * multi-select gallery and the camera. The chosen images come back through onActivityResult
     * into cameraHelper and then reach onSuccessImage or onSuccessMultipleImages.
     */
    @permissions.dispatcher.NeedsPermission({android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE})
    public void selectImage() {
        cameraHelper.setCropping(false);
        if (gallery) {
            cameraHelper.galleryMultipleIntent();
        } else {
            cameraHelper.cameraIntent();
        }
    }

    /**
     * Lets CameraHelper launch its pickers from this activity, so that their results arrive in
     * this activity's onActivityResult.
     */
    @Override
    public void startIntent(Intent intent, int code) {
        startActivityForResult(intent, code);
    }

    /**
     * Wraps the single camera image in a list, so both image callbacks share addImagesToEntity.
     */
    @Override
    public void onSuccessImage(String imgUrl) {
        List<String> images = new ArrayList<>();
        images.add(imgUrl);
        addImagesToEntity(images);
    }

    @Override
    public void onSuccessMultipleImages(List<String> images) {
        addImagesToEntity(images);
    }

    /**
     * Image errors are ignored: no message is shown and the item is not changed.
     */
    @Override
    public void onErrorImage(String message) {

    }

    /**
     * Clears the shared Filters state after each write to the wardrobe data. It is skipped when
     * getInstance returns null.
     */
    private void resetFilters() {
        if (Filters.getInstance() != null) {
            Filters.getInstance().reset();
        }
    }

    /**
     * Adds the new image paths to the item's extra images and saves. An existing list is extended
     * in place; otherwise the given list becomes the extra images. Example: extras [a] plus new
     * [b, c] give [a, b, c], and the rebuilt photo list shows the main image followed by a, b, c.
     * Saving comes before initAdapter, which then reads the updated model.
     */
    private void addImagesToEntity(List<String> images) {
        List<String> imagesList = entityModel.getExtraImages();
        if (imagesList != null) {
            imagesList.addAll(images);
            entityModel.setExtraImages(imagesList);
        } else {
            entityModel.setExtraImages(images);
        }
        databaseHelper.getWardrobeRepository().update(entityModel.getId(), entityModel);
        initAdapter();
        resetFilters();
    }

    /**
     * Offers photo sources in a dialog 70 percent of the screen width, for example 756 pixels on a
     * 1080-pixel-wide screen. The wizard and web page options only close it. Camera and Photo
     * Library each set the gallery flag and then ask for permissions.
     */
    public void onClickAddAdditionalImages() {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_camera);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvWizard = dialog.findViewById(R.id.tv_wizard);
        TextView tvWebPage = dialog.findViewById(R.id.tv_web_page);
        TextView tvCamera = dialog.findViewById(R.id.tv_camera);
        TextView tvPhotoLibrary = dialog.findViewById(R.id.tv_photo_library);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);

        tvWizard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvWebPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                gallery = false;
                // Goes through the dispatcher instead of calling selectImage directly, so the
                // permissions are requested first and selectImage runs only once they are granted.
                ItemDetailActivityPermissionsDispatcher.selectImageWithPermissionCheck(ItemDetailActivity.this);
            }
        });
        tvPhotoLibrary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                gallery = true;
                ItemDetailActivityPermissionsDispatcher.selectImageWithPermissionCheck(ItemDetailActivity.this);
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
     * Edits the note in a dialog that is prefilled with the saved note and capped at 250
     * characters by a LengthFilter. Close discards the typed text.
     */
    public void onClickNotes() {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_add_notes);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        EditText etNotes = dialog.findViewById(R.id.et_add_notes);
        TextView tvClose = dialog.findViewById(R.id.tv_close);
        TextView tvSave = dialog.findViewById(R.id.tv_save);

        etNotes.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});

        if (entityModel.getNotes() != null) {
            etNotes.setText(entityModel.getNotes());
        }

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field leaves the dialog open and the stored note unchanged, so a note
                // can't be emptied from here.
                if (etNotes.getText().length() <= 0) {
                    return;
                }
                entityModel.setNotes(etNotes.getText().toString());
                databaseHelper.getWardrobeRepository().update(entityModel.getId(), entityModel);
                resetFilters();
                dialog.dismiss();
                setUiData();
            }
        });
        dialog.show();
    }

    /**
     * Confirms and deletes the item. When the user is signed in and not anonymous, and the
     * uploaded name list holds the item's uploaded name, three remote records go first: the stored
     * file under smallupload/uid, its entry under smallupload/uid/uploadlist2, and its properties
     * under imageProperties/uid/files, all keyed by that name.
     */
    public void onClickDelete() {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_delete);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvClose = dialog.findViewById(R.id.tv_close);
        TextView tvDelete = dialog.findViewById(R.id.tv_delete);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
                if (firebaseUser != null && !firebaseUser.isAnonymous() ) {
                    // first remove entity from firebase DB
                    for (String item : uploadedImageList) {
                        if (entityModel.getUploadedImageName() != null && item.equals(entityModel.getUploadedImageName())) {
                            final String fileName = item;
                            final String uid = firebaseUser.getUid();
                            // The three remote deletes are started but not awaited. Their success
                            // handlers are empty and failures are not reported, so the local
                            // delete below runs whatever their outcome.
                            App.getInstance().getStorageRef()
                                    .child("smallupload").child(uid).child(fileName)
                                    .delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                }
                            });
                            App.getInstance().getFirebaseDatabase().collection("smallupload")
                                    .document(uid).collection("uploadlist2").document(fileName)
                                    .delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                }
                            });
                            App.getInstance().getFirebaseDatabase().collection("imageProperties")
                                    .document(uid).collection("files").document(fileName)
                                    .delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                }
                            });
                            break;
                        }
                    }
                }

                // Finishing here skips onBackPressed. For a deleted item, neither the Not
                // Categorized check nor the remote property update runs.
                databaseHelper.getWardrobeRepository().delete(entityModel.getId());
                resetFilters();
                dialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Edits the price in a dialog 70 percent of the screen width. An empty field shows an error
     * and keeps the dialog open.
     */
    public void onClickPrice() {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_price);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        EditText etPrice = dialog.findViewById(R.id.et_price);
        TextView tvClose = dialog.findViewById(R.id.tv_close);
        TextView tvOk = dialog.findViewById(R.id.tv_ok);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etPrice.getText().length() == 0) {
                    etPrice.setError("Price missing");
                    etPrice.requestFocus();
                } else {
                    // The text must parse as a float; one that doesn't, for example a lone ".",
                    // is refused.
                    try {
                        // Float.valueOf also accepts forms such as 1e3, which is stored as 1000,
                        // and a leading minus sign.
                        entityModel.setPrice(Float.valueOf(etPrice.getText().toString()));
                    } catch (NumberFormatException e) {
                        etPrice.setError("Invalid price");
                        etPrice.requestFocus();
                        return;
                    }
                    // A zero or negative price is saved, but by setUiData's rule the row keeps its
                    // earlier text.
                    databaseHelper.getWardrobeRepository().update(entityModel.getId(), entityModel);
                    resetFilters();
                    dialog.dismiss();
                    setUiData();
                }
            }
        });
        dialog.show();
    }

    /**
     * Each tag row loads every value of its kind from that kind's repository with a default
     * PageInput, then hands the list to the shared sheet.
     */
    public void onClickOccasion() {
        List<FilterModel> dialogOccasionsList = databaseHelper.getOccasionRepository().page(new PageInput()).items;
        initCommonFltersDialog(FilterType.OCCASION, dialogOccasionsList);
    }

    public void onClickSeason() {
        List<FilterModel> dialogSeasonsList = databaseHelper.getSeasonRepository().page(new PageInput()).items;
        initCommonFltersDialog(FilterType.SEASON, dialogSeasonsList);
    }

    /**
     * Categories are stored as WardrobeModel, so each one is copied into a FilterModel with the
     * same id and name for the shared sheet. The sheet later matches the item's categories against
     * these ids.
     */
    public void onClickCategories() {
        List<WardrobeModel> dialogCategoryList = databaseHelper.getCategoryRepository().page(new PageInput()).items;
        List<FilterModel> dialogList = new ArrayList<>();
        for (WardrobeModel item : dialogCategoryList) {
            FilterModel filterModel = new FilterModel();
            filterModel.setId(item.getId());
            filterModel.setName(item.getName());
            dialogList.add(filterModel);
        }
        initCommonFltersDialog(FilterType.CATEGORY, dialogList);
    }

    public void onClickColor() {
        List<FilterModel> dialogColorsList = databaseHelper.getColorRepository().page(new PageInput()).items;
        initCommonFltersDialog(FilterType.COLOR, dialogColorsList);
    }

    public void onClickBrand() {
        List<FilterModel> dialogBrandList = databaseHelper.getBrandRepository().page(new PageInput()).items;
        initCommonFltersDialog(FilterType.BRAND, dialogBrandList);
    }

    public void onClickSize() {
        List<FilterModel> dialogSizeList = databaseHelper.getSizeRepository().page(new PageInput()).items;
        initCommonFltersDialog(FilterType.SIZE, dialogSizeList);
    }

    public void onClickLocation() {
        List<FilterModel> dialogLocationList = databaseHelper.getLocationRepository().page(new PageInput()).items;
        initCommonFltersDialog(FilterType.LOCATION, dialogLocationList);
    }

    public void onClickMaterial() {
        List<FilterModel> dialogMaterialList = databaseHelper.getMaterialRepository().page(new PageInput()).items;
        initCommonFltersDialog(FilterType.MATERIAL, dialogMaterialList);
    }

    public void onClickStatuses() {
        List<FilterModel> dialogStatusList = databaseHelper.getStatusRepository().page(new PageInput()).items;
        initCommonFltersDialog(FilterType.STATUS, dialogStatusList);
    }

    public void onClickPattern() {
        List<FilterModel> dialogPatternList = databaseHelper.getPatternRepository().page(new PageInput()).items;
        initCommonFltersDialog(FilterType.PATTERN, dialogPatternList);
    }

    public void onClickPrivate() {
        initPrivateDialog();
    }

    /**
     * Shows a full-screen dialog anchored to the bottom for one tag kind. The isSelected flags are
     * set on the entries of the passed list, and the add and remove dialogs receive this same list
     * object.
     */
    private void initCommonFltersDialog(FilterType type, List<FilterModel> filterList) {
        // The last entry the repository returned is left out of the sheet. The list must hold at
        // least one entry, because remove(size - 1) on an empty list throws
        // IndexOutOfBoundsException.
        filterList.remove(filterList.size() - 1);
        bottomSheetDialogMain = new Dialog(this, R.style.Theme_Dialog_Bottom);
        bottomSheetDialogMain.setCancelable(true);
        bottomSheetDialogMain.setContentView(R.layout.dialog_action);
        Objects.requireNonNull(bottomSheetDialogMain.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Window window = bottomSheetDialogMain.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);

        RecyclerView recyclerView = bottomSheetDialogMain.findViewById(R.id.recycler_view_action);
        TextView tvHeader = bottomSheetDialogMain.findViewById(R.id.tv_action_header);

        // Pre-checks the entries the item already has, matching by id, unlike the by-name check in
        // checkImageToAddAsNotCategorized. The inner break lets each of the item's values mark at
        // most one entry. All cases have the same shape and differ only in the header text and in
        // which model list they read.
        switch (type) {
            case CATEGORY:
                tvHeader.setText("Set or Clear Category");
                if (entityModel.getCategories() != null) {
                    for (FilterModel checkedItem : entityModel.getCategories()) {
                        for (FilterModel targetItem : filterList) {
                            if (checkedItem.getId().equals(targetItem.getId())) {
                                targetItem.isSelected = true;
                                break;
                            }
                        }
                    }
                }
                break;
            case OCCASION:
                tvHeader.setText("Set or Clear Occasion");
                if (entityModel.getOccasions() != null) {
                    for (FilterModel checkedItem : entityModel.getOccasions()) {
                        for (FilterModel targetItem : filterList) {
                            if (checkedItem.getId().equals(targetItem.getId())) {
                                targetItem.isSelected = true;
                                break;
                            }
                        }
                    }
                }
                break;
            case SEASON:
                tvHeader.setText("Set or Clear Season");
                if (entityModel.getSeasons() != null) {
                    for (FilterModel checkedItem : entityModel.getSeasons()) {
                        for (FilterModel targetItem : filterList) {
                            if (checkedItem.getId().equals(targetItem.getId())) {
                                targetItem.isSelected = true;
                                break;
                            }
                        }
                    }
                }
                break;
            case COLOR:
                tvHeader.setText("Set or Clear Color");
                if (entityModel.getColors() != null) {
                    for (FilterModel checkedItem : entityModel.getColors()) {
                        for (FilterModel targetItem : filterList) {
                            if (checkedItem.getId().equals(targetItem.getId())) {
                                targetItem.isSelected = true;
                                break;
                            }
                        }
                    }
                }
                break;
            case BRAND:
                tvHeader.setText("Set or Clear Brand");
                if (entityModel.getBrands() != null) {
                    for (FilterModel checkedItem : entityModel.getBrands()) {
                        for (FilterModel targetItem : filterList) {
                            if (checkedItem.getId().equals(targetItem.getId())) {
                                targetItem.isSelected = true;
                                break;
                            }
                        }
                    }
                }
                break;
            case SIZE:
                tvHeader.setText("Set or Clear Size");
                if (entityModel.getSizes() != null) {
                    for (FilterModel checkedItem : entityModel.getSizes()) {
                        for (FilterModel targetItem : filterList) {
                            if (checkedItem.getId().equals(targetItem.getId())) {
                                targetItem.isSelected = true;
                                break;
                            }
                        }
                    }
                }
                break;
            case LOCATION:
                tvHeader.setText("Set or Clear Location");
                if (entityModel.getLocations() != null) {
                    for (FilterModel checkedItem : entityModel.getLocations()) {
                        for (FilterModel targetItem : filterList) {
                            if (checkedItem.getId().equals(targetItem.getId())) {
                                targetItem.isSelected = true;
                                break;
                            }
                        }
                    }
                }
                break;
            case MATERIAL:
                tvHeader.setText("Set or Clear Material");
                if (entityModel.getMaterials() != null) {
                    for (FilterModel checkedItem : entityModel.getMaterials()) {
                        for (FilterModel targetItem : filterList) {
                            if (checkedItem.getId().equals(targetItem.getId())) {
                                targetItem.isSelected = true;
                                break;
                            }
                        }
                    }
                }
                break;
            case STATUS:
                tvHeader.setText("Set or Clear Status");
                if (entityModel.getStatuses() != null) {
                    for (FilterModel checkedItem : entityModel.getStatuses()) {
                        for (FilterModel targetItem : filterList) {
                            if (checkedItem.getId().equals(targetItem.getId())) {
                                targetItem.isSelected = true;
                                break;
                            }
                        }
                    }
                }
                break;
            case PATTERN:
                tvHeader.setText("Set or Clear Pattern");
                if (entityModel.getPatterns() != null) {
                    for (FilterModel checkedItem : entityModel.getPatterns()) {
                        for (FilterModel targetItem : filterList) {
                            if (checkedItem.getId().equals(targetItem.getId())) {
                                targetItem.isSelected = true;
                                break;
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }

        // The adapter gets no listener here. Done later reads the isSelected flags directly from
        // filterList.
        ActionAdapter actionAdapter = new ActionAdapter(this, filterList, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(actionAdapter);

        TextView tvAdd = bottomSheetDialogMain.findViewById(R.id.tv_add);
        TextView tvRemove = bottomSheetDialogMain.findViewById(R.id.tv_remove);
        TextView tvDone = bottomSheetDialogMain.findViewById(R.id.tv_done);

        // Add and Remove open their dialogs on top of this sheet and both receive the same
        // filterList, so Add keeps the choices already checked here.
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAddFilterDialog(type, filterList);
            }
        });
        tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCommonRemoveFilterDialog(type, filterList);
            }
        });
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the checked entries in list order and replaces the item's whole list of
                // this kind with them. Checking nothing stores an empty list, not null. Example:
                // Red checked, Blue unchecked and Green checked give [Red, Green].
                List<FilterModel> selectedOptions = new ArrayList<>();
                for (FilterModel filterModel : filterList) {
                    if (filterModel.isSelected) {
                        selectedOptions.add(filterModel);
                    }
                }

                switch (type) {
                    case CATEGORY:
                        entityModel.setCategories(selectedOptions);
                        break;
                    case OCCASION:
                        entityModel.setOccasions(selectedOptions);
                        break;
                    case SEASON:
                        entityModel.setSeasons(selectedOptions);
                        break;
                    case COLOR:
                        entityModel.setColors(selectedOptions);
                        break;
                    case BRAND:
                        entityModel.setBrands(selectedOptions);
                        break;
                    case SIZE:
                        entityModel.setSizes(selectedOptions);
                        break;
                    case LOCATION:
                        entityModel.setLocations(selectedOptions);
                        break;
                    case MATERIAL:
                        entityModel.setMaterials(selectedOptions);
                        break;
                    case STATUS:
                        entityModel.setStatuses(selectedOptions);
                        break;
                    case PATTERN:
                        entityModel.setPatterns(selectedOptions);
                        break;
                    default:
                        break;
                }

                // Saves, resets the filters, closes the sheet, then redraws. setUiData shows the
                // new list, or Not Categorized when the category list was emptied.
                databaseHelper.getWardrobeRepository().update(entityModel.getId(), entityModel);
                resetFilters();
                bottomSheetDialogMain.dismiss();
                setUiData();
            }
        });
        bottomSheetDialogMain.show();
    }

    /**
     * Lists the same entries, this time with a listener. Tapping one deletes that value from its
     * repository: categories go through deleteCategoryWithImages together with the uploaded image
     * names, and every other kind through a delete by id.
     */
    private void initCommonRemoveFilterDialog(FilterType type, List<FilterModel> filterList) {
        bottomSheetDialogRemove = new Dialog(this, R.style.Theme_Dialog_Bottom);
        bottomSheetDialogRemove.setCancelable(true);
        bottomSheetDialogRemove.setContentView(R.layout.dialog_action_remove);
        Objects.requireNonNull(bottomSheetDialogRemove.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Window window = bottomSheetDialogRemove.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);

        RecyclerView recyclerView = bottomSheetDialogRemove.findViewById(R.id.recycler_view_action);
        OnActionListener<FilterModel> actionListener = new OnActionListener<FilterModel>() {
            @Override
            public void notify(FilterModel filterModel, int position) {
                switch (type) {
                    case CATEGORY:
                        WardrobeModel model = new WardrobeModel();
                        model.setId(filterModel.getId());
                        model.setName(filterModel.getName());
                        databaseHelper.getCategoryRepository().deleteCategoryWithImages(model, uploadedImageList);
                        break;
                    case OCCASION:
                        databaseHelper.getOccasionRepository().delete(filterModel.getId());
                        break;
                    case SEASON:
                        databaseHelper.getSeasonRepository().delete(filterModel.getId());
                        break;
                    case COLOR:
                        databaseHelper.getColorRepository().delete(filterModel.getId());
                        break;
                    case BRAND:
                        databaseHelper.getBrandRepository().delete(filterModel.getId());
                        break;
                    case SIZE:
                        databaseHelper.getSizeRepository().delete(filterModel.getId());
                        break;
                    case LOCATION:
                        databaseHelper.getLocationRepository().delete(filterModel.getId());
                        break;
                    case MATERIAL:
                        databaseHelper.getMaterialRepository().delete(filterModel.getId());
                        break;
                    case STATUS:
                        databaseHelper.getStatusRepository().delete(filterModel.getId());
                        break;
                    case PATTERN:
                        databaseHelper.getPatternRepository().delete(filterModel.getId());
                        break;
                    default:
                        break;
                }
                // The item's own lists in entityModel are not edited here. After both sheets
                // close, only the category check can change the item, by replacing its categories
                // with Not Categorized when none of its category names is found in the repository.
                resetFilters();
                bottomSheetDialogRemove.dismiss();
                bottomSheetDialogMain.dismiss();
                checkImageToAddAsNotCategorized();
                setUiData();
            }
        };

        ActionAdapter actionAdapter = new ActionAdapter(this, filterList, actionListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(actionAdapter);

        // Cancel closes the remove sheet and the main sheet behind it. Checks made in the main
        // sheet are not saved, because only Done saves them.
        LinearLayout layoutCancel = bottomSheetDialogRemove.findViewById(R.id.layout_cancel);
        layoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialogMain.dismiss();
                bottomSheetDialogRemove.dismiss();
            }
        });
        bottomSheetDialogRemove.show();
    }

    /**
     * Creates a new value of the given kind from the typed name, then adds it to the item on top
     * of the entries already checked in the main sheet. Example: with Summer checked, the new name
     * Rainy gives seasons [Summer, Rainy]. An empty name shows an error and keeps the dialog open.
     */
    private void initAddFilterDialog(FilterType type, List<FilterModel> filterList) {
        addCategoryDialog = new Dialog(this, R.style.Theme_Dialog);
        addCategoryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addCategoryDialog.setCancelable(true);
        addCategoryDialog.setContentView(R.layout.dialog_new_category);
        Objects.requireNonNull(addCategoryDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
        addCategoryDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        EditText etCategoryName = addCategoryDialog.findViewById(R.id.et_category_name);
        TextView tvHeading = addCategoryDialog.findViewById(R.id.tv_heading);
        TextView tvCancel = addCategoryDialog.findViewById(R.id.tv_cancel);
        TextView tvOk = addCategoryDialog.findViewById(R.id.tv_ok);

        tvHeading.setText("Please enter name for \n new: " + Utils.capSentences(type.toString()));

        tvOk.setOnClickListener(view -> {
            if (etCategoryName.getText().length() == 0) {
                etCategoryName.setError("Name missing");
                etCategoryName.requestFocus();
            } else {

                List<FilterModel> selectedOptions = new ArrayList<>();
                for (FilterModel filterModel : filterList) {
                    if (filterModel.isSelected) {
                        selectedOptions.add(filterModel);
                    }
                }

                FilterModel filterModel = new FilterModel();
                PageQuery pageQuery = new PageQuery();

                // Every kind takes the same steps: create the row, fetch it back by name with the
                // key categoryName (used for all kinds), copy its id and name into filterModel,
                // and set the kind's list. The id stored on the item is that of whichever row the
                // repository returns for the name.
                switch (type) {
                    case CATEGORY:
                        WardrobeModel newCategory = new WardrobeModel();
                        newCategory.setName(etCategoryName.getText().toString());
                        newCategory.isOpened = true;
                        databaseHelper.getCategoryRepository().createCategory(newCategory);
                        pageQuery.add("categoryName", etCategoryName.getText().toString());
                        selectedWardrobeModel = databaseHelper.getCategoryRepository().get(pageQuery);
                        filterModel.setId(selectedWardrobeModel.getId());
                        filterModel.setName(selectedWardrobeModel.getName());
                        selectedOptions.add(filterModel);
                        entityModel.setCategories(selectedOptions);
                        break;
                    case OCCASION:
                        FilterModel newOccasion = new FilterModel();
                        newOccasion.setName(etCategoryName.getText().toString());
                        databaseHelper.getOccasionRepository().createOccasion(newOccasion);
                        pageQuery.add("categoryName", etCategoryName.getText().toString());
                        selectedFilterModel = databaseHelper.getOccasionRepository().get(pageQuery);
                        filterModel.setId(selectedFilterModel.getId());
                        filterModel.setName(selectedFilterModel.getName());
                        selectedOptions.add(filterModel);
                        entityModel.setOccasions(selectedOptions);
                        break;
                    case SEASON:
                        FilterModel newSeason = new FilterModel();
                        newSeason.setName(etCategoryName.getText().toString());
                        databaseHelper.getSeasonRepository().createSeason(newSeason);
                        pageQuery.add("categoryName", etCategoryName.getText().toString());
                        selectedFilterModel = databaseHelper.getSeasonRepository().get(pageQuery);
                        filterModel.setId(selectedFilterModel.getId());
                        filterModel.setName(selectedFilterModel.getName());
                        selectedOptions.add(filterModel);
                        entityModel.setSeasons(selectedOptions);
                        break;
                    case COLOR:
                        FilterModel newColor = new FilterModel();
                        newColor.setName(etCategoryName.getText().toString());
                        databaseHelper.getColorRepository().createColor(newColor);
                        pageQuery.add("categoryName", etCategoryName.getText().toString());
                        selectedFilterModel = databaseHelper.getColorRepository().get(pageQuery);
                        filterModel.setId(selectedFilterModel.getId());
                        filterModel.setName(selectedFilterModel.getName());
                        selectedOptions.add(filterModel);
                        entityModel.setColors(selectedOptions);
                        break;
                    case BRAND:
                        FilterModel newBrand = new FilterModel();
                        newBrand.setName(etCategoryName.getText().toString());
                        databaseHelper.getBrandRepository().createBrand(newBrand);
                        pageQuery.add("categoryName", etCategoryName.getText().toString());
                        selectedFilterModel = databaseHelper.getBrandRepository().get(pageQuery);
                        filterModel.setId(selectedFilterModel.getId());
                        filterModel.setName(selectedFilterModel.getName());
                        selectedOptions.add(filterModel);
                        entityModel.setBrands(selectedOptions);
                        break;
                    case SIZE:
                        FilterModel newSize = new FilterModel();
                        newSize.setName(etCategoryName.getText().toString());
                        databaseHelper.getSizeRepository().createSize(newSize);
                        pageQuery.add("categoryName", etCategoryName.getText().toString());
                        selectedFilterModel = databaseHelper.getSizeRepository().get(pageQuery);
                        filterModel.setId(selectedFilterModel.getId());
                        filterModel.setName(selectedFilterModel.getName());
                        selectedOptions.add(filterModel);
                        entityModel.setSizes(selectedOptions);
                        break;
                    case LOCATION:
                        FilterModel newLocation = new FilterModel();
                        newLocation.setName(etCategoryName.getText().toString());
                        databaseHelper.getLocationRepository().createLocation(newLocation);
                        pageQuery.add("categoryName", etCategoryName.getText().toString());
                        selectedFilterModel = databaseHelper.getLocationRepository().get(pageQuery);
                        filterModel.setId(selectedFilterModel.getId());
                        filterModel.setName(selectedFilterModel.getName());
                        selectedOptions.add(filterModel);
                        entityModel.setLocations(selectedOptions);
                        break;
                    case MATERIAL:
                        FilterModel newMaterial = new FilterModel();
                        newMaterial.setName(etCategoryName.getText().toString());
                        databaseHelper.getMaterialRepository().createMaterial(newMaterial);
                        pageQuery.add("categoryName", etCategoryName.getText().toString());
                        selectedFilterModel = databaseHelper.getMaterialRepository().get(pageQuery);
                        filterModel.setId(selectedFilterModel.getId());
                        filterModel.setName(selectedFilterModel.getName());
                        selectedOptions.add(filterModel);
                        entityModel.setMaterials(selectedOptions);
                        break;
                    case STATUS:
                        FilterModel newStatus = new FilterModel();
                        newStatus.setName(etCategoryName.getText().toString());
                        databaseHelper.getStatusRepository().createStatus(newStatus);
                        pageQuery.add("categoryName", etCategoryName.getText().toString());
                        selectedFilterModel = databaseHelper.getStatusRepository().get(pageQuery);
                        filterModel.setId(selectedFilterModel.getId());
                        filterModel.setName(selectedFilterModel.getName());
                        selectedOptions.add(filterModel);
                        entityModel.setStatuses(selectedOptions);
                        break;
                    case PATTERN:
                        FilterModel newPattern = new FilterModel();
                        newPattern.setName(etCategoryName.getText().toString());
                        databaseHelper.getPatternRepository().createPattern(newPattern);
                        pageQuery.add("categoryName", etCategoryName.getText().toString());
                        selectedFilterModel = databaseHelper.getPatternRepository().get(pageQuery);
                        filterModel.setId(selectedFilterModel.getId());
                        filterModel.setName(selectedFilterModel.getName());
                        selectedOptions.add(filterModel);
                        entityModel.setPatterns(selectedOptions);
                        break;
                    default:
                        break;
                }
                // The item is saved and redrawn before the dialogs close. The main sheet is
                // dismissed only when it exists and is still showing.
                databaseHelper.getWardrobeRepository().update(entityModel.getId(), entityModel);
                resetFilters();
                setUiData();
                addCategoryDialog.dismiss();
                if (bottomSheetDialogMain != null && bottomSheetDialogMain.isShowing()) {
                    bottomSheetDialogMain.dismiss();
                }
            }
        });

        // Cancel closes only this dialog. The main sheet stays open with its checks.
        tvCancel.setOnClickListener(view -> addCategoryDialog.dismiss());
        addCategoryDialog.show();
    }

    /**
     * Shows the privacy toggle as a bottom sheet 70 percent of the screen width. The check box
     * image starts checked only when isPrivate is true; setImageResource(0) clears the image.
     */
    private void initPrivateDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.Theme_Dialog_Bottom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialg_is_private);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView ivEmoji = dialog.findViewById(R.id.iv_emoji);
        TextView tvYes = dialog.findViewById(R.id.tv_yes);
        TextView tvDone = dialog.findViewById(R.id.tv_done);

        if ((entityModel.isPrivate != null) && entityModel.isPrivate) {
            ivEmoji.setImageResource(R.mipmap.icon_check_box);
        } else {
            ivEmoji.setImageResource(0);
        }

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap on Yes flips the flag in memory right away. Null counts as false, so
                // the first tap on a null flag gives true.
                if (entityModel.isPrivate != null) {
                    entityModel.isPrivate = !entityModel.isPrivate;
                } else {
                    entityModel.isPrivate = true;
                }

                if (entityModel.isPrivate) {
                    ivEmoji.setImageResource(R.mipmap.icon_check_box);
                } else {
                    ivEmoji.setImageResource(0);
                }
            }
        });

        // Only Done saves. If the sheet is closed another way, the flipped value stays in
        // entityModel unsaved until some other update writes the whole model, such as another
        // dialog's save.
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                databaseHelper.getWardrobeRepository().update(entityModel.getId(), entityModel);
                resetFilters();
                dialog.dismiss();
                setUiData();
            }
        });
        dialog.show();
    }

    /**
     * Hands every activity result to CameraHelper, which reports back through the
     * CameraHelperCallback methods above.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        cameraHelper.onResult(requestCode, resultCode, data);
    }

    /**
     * Passes the grant results to the permissions dispatcher, which calls selectImage when the
     * request started from the add-images dialog is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ItemDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    
    // ==================== CALENDAR INTEGRATION ====================
    
    public void onClickCalendar() {
        showScheduleDialog();
    }
    
    /**
     * Re-queries the item's dates by its id and redraws the status line. Nothing happens when
     * either the model or the calendar repository is null.
     */
    private void loadScheduledDates() {
        if (entityModel != null && calendarRepository != null) {
            currentScheduledDates = calendarRepository.getScheduledDatesForItem(entityModel.getId());
            updateCalendarUI();
        }
    }
    
    /**
     * Example: one date shows "Scheduled for 1 date" and three show "Scheduled for 3 dates". A
     * null or empty list shows the tap hint.
     */
    private void updateCalendarUI() {
        if (currentScheduledDates != null && !currentScheduledDates.isEmpty()) {
            int count = currentScheduledDates.size();
            if (count == 1) {
                binding.tvCalendarStatus.setText("Scheduled for " + count + " date");
            } else {
                binding.tvCalendarStatus.setText("Scheduled for " + count + " dates");
            }
        } else {
            binding.tvCalendarStatus.setText("Tap to add item to calendar");
        }
    }
    
    /**
     * Opens the schedule dialog for this item. Each change callback ignores the date it is given
     * and re-reads all dates from the repository, so the count always reflects the stored data.
     */
    private void showScheduleDialog() {
        ScheduleItemDialog.showForItem(this, entityModel, new ScheduleItemDialog.OnScheduleListener() {
            @Override
            public void onScheduled(Date date) {
                loadScheduledDates(); // Refresh UI
            }
            
            @Override
            public void onRemovedFromDate(Date date) {
                loadScheduledDates(); // Refresh UI
            }
            
            @Override
            public void onRemovedAll() {
                loadScheduledDates(); // Refresh UI
            }
            
            @Override
            public void onCancelled() {
                // No action needed
            }
        });
    }
}
