/*
 * Shows the closet as rows of categories whose items pass the shared wardrobe filter, and runs the
 * dialogs that add items and manage categories. loadList rebuilds categoryList in place from
 * categoryRepository and wardrobeRepository, then redraws the WardrobeListAdapter that holds that
 * same list, and most actions that change data end by calling it. New images come from
 * CameraHelper: startIntent launches its intent from this fragment, onActivityResult hands the
 * result back to it, and its success callbacks open the tag dialog, which saves one item per
 * image. The permissions dispatcher must clear the request before selectImage runs, and the
 * gallery flag chosen in the camera dialog decides which picker opens.
 */
package com.app.pureple.ui.wardrobe;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.app.pureple.R;
import com.app.pureple.base.BaseFragment;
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
import com.app.pureple.data.repositories.CategoryRepository;
import com.app.pureple.data.repositories.WardrobeRepository;
import com.app.pureple.databinding.DialogCameraBinding;
import com.app.pureple.databinding.DialogCategoryAddedSuccessfulyBinding;
import com.app.pureple.databinding.DialogCategoryDeleteBinding;
import com.app.pureple.databinding.DialogEditCategoryBinding;
import com.app.pureple.databinding.DialogEditCategoryNameBinding;
import com.app.pureple.databinding.DialogErrorNoFiltersBinding;
import com.app.pureple.databinding.DialogHelpBinding;
import com.app.pureple.databinding.DialogNewCategoryBinding;
import com.app.pureple.databinding.DialogPredictedCategoryNewBinding;
import com.app.pureple.databinding.DialogRemovedSuccessulyBinding;
import com.app.pureple.databinding.FragmentWardrobeBinding;
import com.app.pureple.firebase.firebase_helper.FirebaseDbHelper;
import com.app.pureple.firebase.firebase_repo.UserRepository;
import com.app.pureple.ui.filter.FilterActivity;
import com.app.pureple.ui.wardrobe.adapter.DialogCategoryAdapter;
import com.app.pureple.ui.wardrobe.adapter.SeasonAdapter;
import com.app.pureple.ui.wardrobe.adapter.WardrobeListAdapter;
import com.app.pureple.utils.App;
import com.app.pureple.utils.Filters;
import com.app.pureple.utils.Utils;
import com.app.pureple.utils.helper.CameraHelper;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * The closet: one row per category holding items that pass the wardrobe filter. Adds items from
 * the camera or the gallery and tags them, edits categories, filters, and shows the help.
 */
@RuntimePermissions
public class WardrobeFragment extends BaseFragment<FragmentWardrobeBinding> implements CameraHelper.CameraHelperCallback {
    /**
     * Request codes told apart in onActivityResult; only REQUEST_FILTER gets a check of its own
     * there, while every result reloads the list.
     */
    private static final int REQUEST_FILTER = 101;
    private static final int REQUEST_DETAIL = 102;
    private OnFragmentInteractionListener mListener;
    private DatabaseHelper databaseHelper;
    private CategoryRepository categoryRepository;
    private WardrobeRepository wardrobeRepository;
    private CameraHelper cameraHelper;
    private WardrobeListAdapter adapter;
    /**
     * The adapter keeps this very list, so it is cleared and refilled in place, never replaced; it
     * holds only categories with at least one shown item.
     */
    private List<WardrobeModel> categoryList = new ArrayList<>();
    /**
     * Chips of the open tag dialog; their isSelected flags are the ticks read by Done and cleared
     * between images.
     */
    private List<WardrobeModel> dialogCategoryList = new ArrayList<>();
    /**
     * Filled by the initUserApi callback and passed to deleteCategoryWithImages; it stays empty
     * until that answer arrives.
     */
    private List<String> uploadedImageList = new ArrayList<>();
    private DialogCategoryAdapter dialogCategoryAdapter;
    /**
     * Last tag dialog shown; showNewCategoryDialog checks whether it is still showing to choose
     * where a new category goes.
     */
    private Dialog tagDialog;
    /**
     * Set by the camera dialog and read in selectImage: true opens the multi-image gallery, false
     * the camera.
     */
    private boolean gallery = false;
    /**
     * Position in the tag dialog's url list of the image being tagged; reset to 0 each time that
     * dialog opens.
     */
    private int index = 0;

    public static WardrobeFragment newInstance() {
        WardrobeFragment fragment = new WardrobeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repositories come from the shared DatabaseHelper, which App.onCreate initialises
        // when the application starts.
        databaseHelper = DatabaseHelper.getInstance();
        categoryRepository = databaseHelper.getCategoryRepository();
        wardrobeRepository = databaseHelper.getWardrobeRepository();
        // CameraHelper reports back through this fragment's CameraHelperCallback methods.
        cameraHelper = new CameraHelper(requireActivity(), this);
        initUserApi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWardrobeBinding.inflate(inflater, container, false);
        binding.ivCamera.setOnClickListener(v -> onClickCamera());
        binding.ivInfo.setOnClickListener(v -> onClickInfo());
        binding.tvFilter.setOnClickListener(v -> startActivityForResult(new Intent(requireContext(), FilterActivity.class).putExtra("type", "WardrobeFragment"), REQUEST_FILTER));
        // Three callbacks: an item tap opens ItemDetailActivity for a result, the edit icon opens
        // the category menu, and a collapse toggle passes the category, with its flipped isOpened,
        // to categoryRepository.update.
        adapter = new WardrobeListAdapter(requireContext(), categoryList,
                (item, outerPos, innerPos) -> startActivityForResult(new Intent(requireContext(), ItemDetailActivity.class).putExtra("entityModel", item), REQUEST_DETAIL),
                (category, position) -> onClickEdit(category),
                (category, position) -> categoryRepository.update(category.getId(), category));
        binding.recyclerWardrobe.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerWardrobe.setAdapter(adapter);
        // The adapter must be set first, since loadList ends by notifying it.
        loadList();
        return binding.getRoot();
    }

    @Override
    protected FragmentWardrobeBinding getViewBinding() {
        // Null until onCreateView has inflated it.
        return binding;
    }

    /**
     * The uploaded item names let a category delete update the shared copies; anonymous users have
     * none.
     */
    private void initUserApi() {
        FirebaseUser firebaseUser = App.getInstance().getAuth().getCurrentUser();
        if (firebaseUser == null || firebaseUser.isAnonymous()) return;
        // Only onSuccessUserImages is handled; on failure or any other result uploadedImageList
        // stays as it was.
        FirebaseDbHelper.getInstance().getUserRepository().getImagesByUser(firebaseUser.getUid(), new UserRepository.OnCompleteListener() {
            @Override public void onFailed(String message) { }
            @Override public void onSuccessMassages(List<MessageModel> messages) { }
            @Override public void onSuccessUsers(List<UserModel> users) { }
            @Override public void onSuccessUserById(UserModel user) { }
            @Override public void onSuccessUserFollowings(List<String> followings) { }
            @Override public void onSuccessUserFollowers(List<String> followers) { }
            @Override public void onSuccessFollowing(String userId) { }
            @Override public void onSuccessUserImagesCategory(List<UserCategoryModel> items) { }
            @Override public void onSuccessFirestoreItems(List<FirestoreItemModel> items) { }

            @Override
            public void onSuccessUserImages(List<String> imageNames) {
                uploadedImageList.clear();
                uploadedImageList.addAll(imageNames);
            }
        });
    }

    /**
     * Rebuilds the rows: each category with the items that carry it and pass the wardrobe filter;
     * categories left empty are hidden.
     */
    private void loadList() {
        categoryList.clear();
        // Each category gets its own query by name. For example, a category named Shoes whose
        // three items all fail the filter keeps an empty image list on its model but is left out
        // of the rows.
        for (WardrobeModel category : categoryRepository.page(new PageInput()).items) {
            PageInput pageInput = new PageInput();
            pageInput.query.add("categoryName", category.getName());
            List<EntityModel> images = new ArrayList<>();
            for (EntityModel item : wardrobeRepository.page(pageInput).items) {
                if (passesFilter(item)) images.add(item);
            }
            category.setImages(images);
            if (!images.isEmpty()) categoryList.add(category);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * On every filter tab with ticked values the item must hold one of them.
     */
    private boolean passesFilter(EntityModel item) {
        // Stops at the first tab the item fails; with no tabs every item passes.
        for (FilterModel tab : Filters.getInstance().getFilter()) {
            if (!Filters.passes(tab, Filters.valuesOf(item, tab.getName()))) return false;
        }
        return true;
    }

    /**
     * Every dialog here goes through Utils.showDialog with the same size argument, and the
     * returned Dialog is what the click handlers dismiss.
     */
    private Dialog showDialog(ViewBinding dialogBinding) {
        return Utils.showDialog(requireContext(), dialogBinding.getRoot(), 0.7);
    }

    private void onClickCamera() {
        DialogCameraBinding dialogBinding = DialogCameraBinding.inflate(getLayoutInflater());
        Dialog dialog = showDialog(dialogBinding);
        dialogBinding.tvWizard.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.tvWebPage.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        // gallery is set before the check: the dispatcher may call selectImage after the prompt.
        dialogBinding.tvCamera.setOnClickListener(v -> {
            dialog.dismiss();
            gallery = false;
            WardrobeFragmentPermissionsDispatcher.selectImageWithPermissionCheck(this);
        });
        dialogBinding.tvPhotoLibrary.setOnClickListener(v -> {
            dialog.dismiss();
            gallery = true;
            WardrobeFragmentPermissionsDispatcher.selectImageWithPermissionCheck(this);
        });
    }

    /**
     * Runs only once all three permissions are granted, either at once or from the dispatcher
     * after the system prompt.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void selectImage() {
        if (gallery) cameraHelper.galleryMultipleIntent();
        else cameraHelper.cameraIntent();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward the dispatcher never learns the prompt's answer, and selectImage is
        // not called after a first grant.
        WardrobeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its code, is passed to cameraHelper, whose success callbacks open
        // the tag dialog.
        cameraHelper.onResult(requestCode, resultCode, data);
        // Reloaded after every result, so changes made on the detail or filter screen show in the
        // rows.
        loadList();
        // An empty closet with stored items means the filter hid them all: three saved items, none
        // matching, give the error dialog, while an empty wardrobe gives none.
        if (requestCode == REQUEST_FILTER && categoryList.isEmpty() && !wardrobeRepository.page(new PageInput()).items.isEmpty()) {
            DialogErrorNoFiltersBinding dialogBinding = DialogErrorNoFiltersBinding.inflate(getLayoutInflater());
            Dialog dialog = showDialog(dialogBinding);
            dialogBinding.tvOk.setOnClickListener(v -> dialog.dismiss());
        }
    }

    @Override
    public void startIntent(Intent intent, int requestCode) {
        // Launching from the fragment routes the camera or gallery result back to this fragment's
        // onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onSuccessImage(String url) {
        // A single image goes through the same one-at-a-time tag flow as a list of one.
        initPredictedCategoryDialog(Collections.singletonList(url));
    }

    @Override
    public void onSuccessMultipleImages(List<String> urls) {
        initPredictedCategoryDialog(urls);
    }

    @Override
    public void onErrorImage(String message) {
    }

    /**
     * Tags the new images one at a time; each Done saves one as an item, filed under "Not
     * Categorized" when no category is ticked, with seasons only if some are ticked.
     */
    private void initPredictedCategoryDialog(List<String> urls) {
        // Drops the last season row from the page so it is not offered as a chip; the page must
        // hold at least one entry for this remove to succeed.
        List<FilterModel> seasonList = databaseHelper.getSeasonRepository().page(new PageInput()).items;
        seasonList.remove(seasonList.size() - 1);
        initDialogCategoryList();
        DialogPredictedCategoryNewBinding dialogBinding = DialogPredictedCategoryNewBinding.inflate(getLayoutInflater());
        tagDialog = showDialog(dialogBinding);
        index = 0;
        // The first image is shown at once, so urls must not be empty.
        dialogBinding.ivTagImage.setImageURI(Uri.parse(urls.get(0)));
        // A chip tap only flips its tick; nothing is saved until Done.
        dialogCategoryAdapter = new DialogCategoryAdapter(requireContext(), dialogCategoryList, (category, position) -> {
            category.isSelected = !category.isSelected;
            dialogCategoryAdapter.notifyItemChanged(position);
        });
        dialogBinding.recyclerCategoryList.setLayoutManager(flexLayoutManager());
        dialogBinding.recyclerCategoryList.setAdapter(dialogCategoryAdapter);
        SeasonAdapter seasonAdapter = new SeasonAdapter(requireContext(), seasonList);
        dialogBinding.recyclerViewSeason.setLayoutManager(flexLayoutManager());
        dialogBinding.recyclerViewSeason.setAdapter(seasonAdapter);
        dialogBinding.tvAddCategory.setOnClickListener(v -> showNewCategoryDialog());
        // With three urls, Done saves urls[0], moves index to 1, clears all ticks and shows
        // urls[1]; the third Done moves index to 3, which closes the dialog and reloads the rows.
        dialogBinding.tvDone.setOnClickListener(v -> {
            List<FilterModel> categories = new ArrayList<>();
            for (WardrobeModel category : dialogCategoryList) {
                if (category.isSelected) categories.add(toFilterModel(category));
            }
            if (categories.isEmpty()) {
                PageQuery pageQuery = new PageQuery();
                // This category must exist in the repository; its id and name become the item's
                // only category.
                pageQuery.add("categoryName", "Not Categorized");
                categories.add(toFilterModel(categoryRepository.get(pageQuery)));
            }
            List<FilterModel> seasons = new ArrayList<>();
            for (FilterModel season : seasonList) {
                if (season.isSelected) seasons.add(season);
            }
            EntityModel entityModel = new EntityModel();
            entityModel.setCategories(categories);
            // Seasons stay unset, not an empty list, when none is ticked.
            if (!seasons.isEmpty()) entityModel.setSeasons(seasons);
            entityModel.setImgUrl(urls.get(index));
            wardrobeRepository.create(entityModel);
            index++;
            if (index >= urls.size()) {
                tagDialog.dismiss();
                loadList();
                return;
            }
            // Ticks are cleared on the shared models so the next image starts with none.
            for (WardrobeModel category : dialogCategoryList) category.isSelected = false;
            for (FilterModel season : seasonList) season.isSelected = false;
            dialogCategoryAdapter.notifyDataSetChanged();
            seasonAdapter.notifyDataSetChanged();
            dialogBinding.ivTagImage.setImageURI(Uri.parse(urls.get(index)));
        });
    }

    /**
     * The tag dialog's chips: every category but "Not Categorized" (Done's fallback), by name.
     */
    private void initDialogCategoryList() {
        dialogCategoryList.clear();
        for (WardrobeModel category : categoryRepository.page(new PageInput()).items) {
            // Compared ignoring case, so any capitalisation of that name is left out.
            if (!category.getName().equalsIgnoreCase("Not Categorized")) dialogCategoryList.add(category);
        }
        // compareTo is case-sensitive and puts capitals first, so "Shirts" comes before "bags".
        Collections.sort(dialogCategoryList, (obj1, obj2) -> obj1.getName().compareTo(obj2.getName()));
    }

    private FlexboxLayoutManager flexLayoutManager() {
        // Lays chips out in rows from the start edge; used for both the category and the season
        // lists.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return layoutManager;
    }

    /**
     * Only id and name are copied; items store their categories in this reduced form.
     */
    private FilterModel toFilterModel(WardrobeModel category) {
        FilterModel filterModel = new FilterModel();
        filterModel.setId(category.getId());
        filterModel.setName(category.getName());
        return filterModel;
    }

    /**
     * From the tag dialog the new category joins its chips, ticked; from a row's edit menu it is
     * only created (it stays hidden until it holds items).
     */
    private void showNewCategoryDialog() {
        DialogNewCategoryBinding dialogBinding = DialogNewCategoryBinding.inflate(getLayoutInflater());
        Dialog dialog = showDialog(dialogBinding);
        dialogBinding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.tvOk.setOnClickListener(v -> {
            // An empty name is refused in place and the dialog stays open.
            if (dialogBinding.etCategoryName.getText().length() == 0) {
                dialogBinding.etCategoryName.setError("Name missing");
                dialogBinding.etCategoryName.requestFocus();
                return;
            }
            WardrobeModel category = new WardrobeModel();
            category.setName(dialogBinding.etCategoryName.getText().toString());
            // Opened so its row starts expanded once it holds items.
            category.isOpened = true;
            categoryRepository.createCategory(category);
            // Resets the shared filter, the same one passesFilter reads on the next loadList.
            Filters.getInstance().reset();
            dialog.dismiss();
            // A showing tag dialog means the call came from its add button; the new chip joins the
            // list ticked, in name order, for the current image.
            if (tagDialog != null && tagDialog.isShowing()) {
                category.isSelected = true;
                dialogCategoryList.add(category);
                Collections.sort(dialogCategoryList, (obj1, obj2) -> obj1.getName().compareTo(obj2.getName()));
                dialogCategoryAdapter.notifyDataSetChanged();
                showSuccessDialog("New category added\nsuccessfully. It will be hidden\nuntil you put items in it.");
            } else {
                // From the edit menu the list is not reloaded; the category stays out of the rows
                // while it has no items.
                DialogCategoryAddedSuccessfulyBinding doneBinding = DialogCategoryAddedSuccessfulyBinding.inflate(getLayoutInflater());
                Dialog doneDialog = showDialog(doneBinding);
                doneBinding.tvOk.setOnClickListener(view -> doneDialog.dismiss());
            }
        });
    }

    /**
     * Reuses the removed-successfully layout with any message text.
     */
    private void showSuccessDialog(String text) {
        DialogRemovedSuccessulyBinding dialogBinding = DialogRemovedSuccessulyBinding.inflate(getLayoutInflater());
        Dialog dialog = showDialog(dialogBinding);
        dialogBinding.tvText.setText(text);
        dialogBinding.tvOk.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Each choice closes this menu before opening the next dialog, so only one shows at a time.
     */
    private void onClickEdit(WardrobeModel category) {
        DialogEditCategoryBinding dialogBinding = DialogEditCategoryBinding.inflate(getLayoutInflater());
        Dialog dialog = showDialog(dialogBinding);
        dialogBinding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.tvAddCategory.setOnClickListener(v -> {
            dialog.dismiss();
            showNewCategoryDialog();
        });
        dialogBinding.tvRename.setOnClickListener(v -> {
            dialog.dismiss();
            showRenameDialog(category);
        });
        dialogBinding.tvRemove.setOnClickListener(v -> {
            dialog.dismiss();
            showDeleteDialog(category);
        });
    }

    /**
     * Items refer to their categories by id, so they show the new name as they are.
     */
    private void showRenameDialog(WardrobeModel category) {
        DialogEditCategoryNameBinding dialogBinding = DialogEditCategoryNameBinding.inflate(getLayoutInflater());
        Dialog dialog = showDialog(dialogBinding);
        dialogBinding.etCategoryName.setText(category.getName());
        dialogBinding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.tvOk.setOnClickListener(v -> {
            if (dialogBinding.etCategoryName.getText().length() == 0) {
                dialogBinding.etCategoryName.setError("Name missing");
                dialogBinding.etCategoryName.requestFocus();
                return;
            }
            // The name is changed on the passed model, the row's own object, before it is stored.
            category.setName(dialogBinding.etCategoryName.getText().toString());
            categoryRepository.update(category.getId(), category);
            Filters.getInstance().reset();
            dialog.dismiss();
            // Reloaded so the row shows the new name.
            loadList();
        });
    }

    private void showDeleteDialog(WardrobeModel category) {
        DialogCategoryDeleteBinding dialogBinding = DialogCategoryDeleteBinding.inflate(getLayoutInflater());
        Dialog dialog = showDialog(dialogBinding);
        dialogBinding.tvCategoryName.setText(category.getName());
        dialogBinding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.tvOk.setOnClickListener(v -> {
            // Hands the category and the uploaded names to the repository; uploadedImageList is
            // empty for anonymous users or before initUserApi answers, so then no uploaded name is
            // passed.
            categoryRepository.deleteCategoryWithImages(category, uploadedImageList);
            Filters.getInstance().reset();
            dialog.dismiss();
            loadList();
            showSuccessDialog("Category removed\nsuccessfully.");
        });
    }

    /**
     * Each help topic closes the menu and opens a page with that string's text; the contact
     * entries open a mail draft with a fixed subject, and share sends a store link built from the
     * package name through a chooser.
     */
    private void onClickInfo() {
        DialogHelpBinding dialogBinding = DialogHelpBinding.inflate(getLayoutInflater());
        Dialog dialog = showDialog(dialogBinding);
        dialogBinding.tvAddAnItem.setOnClickListener(v -> openPageDialog(dialog, R.string.text_add_item));
        dialogBinding.tvCategorizeItem.setOnClickListener(v -> openPageDialog(dialog, R.string.text_categorize));
        dialogBinding.tvDeleteCategoryName.setOnClickListener(v -> openPageDialog(dialog, R.string.text_delete_category));
        dialogBinding.tvDeleteItem.setOnClickListener(v -> openPageDialog(dialog, R.string.text_delete_item));
        dialogBinding.tvUsePage.setOnClickListener(v -> openPageDialog(dialog, R.string.text_tip));
        dialogBinding.tvAskQuestion.setOnClickListener(v -> {
            dialog.dismiss();
            Utils.composeEmail(requireContext(), "support@mail.example", "Question about closet page", "How can I ...");
        });
        dialogBinding.tvBugReport.setOnClickListener(v -> {
            dialog.dismiss();
            Utils.composeEmail(requireContext(), "support@mail.example", "Bug report", null);
        });
        dialogBinding.tvSuggestion.setOnClickListener(v -> {
            dialog.dismiss();
            Utils.composeEmail(requireContext(), "support@mail.example", "Suggestion", null);
        });
        dialogBinding.tvShareApp.setOnClickListener(v -> {
            dialog.dismiss();
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + requireContext().getPackageName());
            startActivity(Intent.createChooser(share, null));
        });
        dialogBinding.tvClose.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Closes the help dialog before showing the page for the given string resource.
     */
    private void openPageDialog(Dialog helpDialog, int text) {
        helpDialog.dismiss();
        Utils.showUsePage(requireContext(), text);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host makes attach fail with a
        // RuntimeException.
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
        // Cleared so no reference to the detached activity is kept.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
