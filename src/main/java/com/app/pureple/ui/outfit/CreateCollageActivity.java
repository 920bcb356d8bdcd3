package com.app.pureple.ui.outfit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.pureple.R;
import com.app.pureple.base.BaseActivity;
import com.app.pureple.data.common.PageInput;
import com.app.pureple.data.common.PageQuery;
import com.app.pureple.data.helpers.DatabaseHelper;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.FilterModel;
import com.app.pureple.data.models.OutfitModel;
import com.app.pureple.databinding.ActivityCreateCollageBinding;
import com.app.pureple.ui.collage.multitouch.controller.ImageEntity;
import com.app.pureple.ui.collage.multitouch.controller.MultiTouchEntity;
import com.app.pureple.ui.collage.multitouch.custom.OnDoubleClickListener;
import com.app.pureple.ui.collage.multitouch.custom.PhotoView;
import com.app.pureple.ui.community.adapter.CollageOtherAdapter;
import com.app.pureple.ui.filter.FilterActivity;
import com.app.pureple.utils.Filters;
import com.app.pureple.utils.ToastUtils;
import com.app.pureple.utils.Utility;
import com.app.pureple.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds an outfit collage from the user's own wardrobe, the twin of CreateCollageForOtherActivity:
 * a tap on an item of the strip places it on the board (move, pinch and turn it; a double tap
 * removes it). Save files the picture as an outfit under the "Not Categorized" occasion.
 */
public class CreateCollageActivity extends BaseActivity<ActivityCreateCollageBinding> implements OnDoubleClickListener {

    private static final float MIN_OUTPUT_IMAGE_SIZE = 640;
    private PhotoView mPhotoView;
    private final List<String> imageList = new ArrayList<>();
    private CollageOtherAdapter adapter;
    private DatabaseHelper databaseHelper;

    @Override
    protected ActivityCreateCollageBinding getViewBinding() {
        return ActivityCreateCollageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databaseHelper = DatabaseHelper.getInstance();
        mPhotoView = new PhotoView(this);
        binding.photoLayout.addView(mPhotoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mPhotoView.setOnDoubleClickListener(this);
        binding.tvCancel.setOnClickListener(v -> onBackPressed());
        binding.tvSave.setOnClickListener(v -> onClickSave());
        binding.tvFilter.setOnClickListener(v -> startActivityForResult(new Intent(this, FilterActivity.class).putExtra("type", "CreateCollageActivity"), 0));
        binding.ivInfo.setOnClickListener(v -> onClickInfo());
        adapter = new CollageOtherAdapter(this, imageList, (url, position) -> addImage(url, position), null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        initImages();
    }

    /**
     * The strip: every wardrobe item that passes the collage filter; when the filter hides them
     * all, the no-match dialog shows.
     */
    private void initImages() {
        List<EntityModel> items = databaseHelper.getWardrobeRepository().page(new PageInput()).items;
        imageList.clear();
        items:
        for (EntityModel item : items) {
            for (FilterModel tab : Filters.getInstance().getCreateOutfitFilter()) {
                if (!Filters.passes(tab, Filters.valuesOf(item, tab.getName()))) continue items;
            }
            imageList.add(Uri.fromFile(new File(item.getImgUrl())).toString());
        }
        adapter.notifyDataSetChanged();
        if (imageList.isEmpty() && !items.isEmpty()) OutfitFragment.showOkDialog(this, R.layout.dialog_error_no_filters);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initImages();
    }

    /**
     * Places the item in the middle of the board, half the screen in size, each further position
     * turned a little more.
     */
    private void addImage(String url, int position) {
        ImageEntity entity = new ImageEntity(Uri.parse(url), getResources());
        entity.setInitScaleFactor(0.5d);
        entity.setDrawImageBorder(true);
        entity.load(this, mPhotoView.getWidth() / 2f, mPhotoView.getHeight() / 2f, (float) (position * Math.PI / 20));
        mPhotoView.addImageEntity(entity);
    }

    @Override
    public void onBackgroundDoubleClick() {
    }

    @Override
    public void onPhotoViewDoubleClick(PhotoView view, MultiTouchEntity entity) {
        mPhotoView.removeImageEntity(entity);
    }

    /**
     * Renders the board (its shorter side at least 640 px) and saves it as a new outfit, as the
     * swipe screen's save does.
     */
    private void onClickSave() {
        float scale = Math.max(1f, MIN_OUTPUT_IMAGE_SIZE / Math.min(mPhotoView.getWidth(), mPhotoView.getHeight()));
        OutfitModel outfitModel = new OutfitModel();
        outfitModel.setImgUrl(Utility.saveAccurateImage(mPhotoView.getImage(scale), this));
        PageQuery query = new PageQuery();
        query.add("categoryName", "Not Categorized");
        List<FilterModel> occasions = new ArrayList<>();
        occasions.add(databaseHelper.getOccasionRepository().get(query));
        outfitModel.setOccasions(occasions);
        databaseHelper.getOutfitRepository().create(outfitModel);
        ToastUtils.shortToast("Save to Outfit");
        setResult(RESULT_OK);
        finish();
    }

    private void onClickInfo() {
        Utils.showUsePage(this, R.string.content_collag);
    }
}
