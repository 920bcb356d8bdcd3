/*
 * Shows the clothing combinations built from the categories passed in the intent as a swipeable
 * card stack and records each left or right swipe as a disliked or liked suggestion. onCreate
 * bumps a stored style counter and builds combinations with Utils.getCombinations. Once
 * suggestions exist and the counter is above 3, it scores each combination against past
 * suggestions and sorts the best first. initAdapter then turns the combinations into cards. The
 * swipe callbacks write new suggestions that later openings score against, and the save button
 * stores a snapshot of the current card as an outfit.
 */
package com.app.pureple.ui.tinder;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.app.pureple.R;
import com.app.pureple.base.BaseActivity;
import com.app.pureple.data.common.PageInput;
import com.app.pureple.data.common.PageQuery;
import com.app.pureple.data.helpers.DatabaseHelper;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.FilterModel;
import com.app.pureple.data.models.OutfitModel;
import com.app.pureple.data.models.PermutationModel;
import com.app.pureple.data.models.SuggestionModel;
import com.app.pureple.data.models.WardrobeModel;
import com.app.pureple.databinding.ActivityTinderEffectBinding;
import com.app.pureple.ui.tinder.adapter.TinderAdapter;
import com.app.pureple.utils.ToastUtils;
import com.app.pureple.utils.Utility;
import com.app.pureple.utils.Utils;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Acts as its own CardStackListener, so onCardAppeared keeps itemIndex current and onCardSwiped
 * reads the card group at that index.
 */
public class TinderEffectActivity extends BaseActivity<ActivityTinderEffectBinding> implements CardStackListener {
    private DatabaseHelper databaseHelper;
    private TinderAdapter adapter;
    private CardStackLayoutManager manager;
    /**
     * Replaced in onCreate by the serialized intent extra, so it is only as complete as the
     * caller's list.
     */
    private List<WardrobeModel> categoryList;
    /**
     * Position of the card last reported by onCardAppeared; onCardSwiped uses it to find which
     * group was swiped.
     */
    private int itemIndex;

    /**
     * One entry per card, in display order, handed to TinderAdapter; onCardSwiped indexes it by
     * itemIndex.
     */
    List<List<EntityModel>> cardGroups = new ArrayList<>();
    /**
     * Combinations from Utils.getCombinations; initAdapter refills it from the sorted models when
     * scoring ran.
     */
    Set<List<EntityModel>> permutationList;
    /**
     * Scored combinations; stays empty unless a scoring branch runs, and initAdapter uses that
     * emptiness to keep the unsorted set.
     */
    List<PermutationModel> permutationModelList = new ArrayList<>();
    /**
     * Shared scratch list of id groups for the combination being scored; cleared before each
     * combination and filled by combinationUtil or by the two-category branch.
     */
    List<List<String>> permuteList = new ArrayList<>();

    @Override
    protected ActivityTinderEffectBinding getViewBinding() {
        return ActivityTinderEffectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The counter grows on every opening, so the scoring gate further down passes only after
        // more than three openings have been saved.
        int styleCount = preferenceHelper.getStyleCount() + 1;
        preferenceHelper.saveStyleCount(styleCount);
        databaseHelper = DatabaseHelper.getInstance();
        categoryList = new ArrayList<>();
        categoryList = (List<WardrobeModel>) getIntent().getSerializableExtra("categoryList");
        initListForAfterThree();
        initAdapter();
    }

    private void initListForAfterThree() {
        // Fetches suggestions with a default PageInput, so only what that page returns is used for
        // scoring.
        List<SuggestionModel> suggestionList = databaseHelper.getSuggestionRepository().page(new PageInput()).items;
        List<List<EntityModel>> list = new ArrayList<>();
        for (WardrobeModel model : categoryList) {
            list.add(model.getImages());
        }
        // Each category contributes its image list, so each combination holds entities drawn from
        // the selected categories.
        permutationList = Utils.getCombinations(list);

        /****** 3 or more categories selected at a time ********/

        if (categoryList.size() > 2) {
            // With no suggestions, or three or fewer openings, no scoring happens and cards keep
            // the order of permutationList.
            if (suggestionList.size() > 0 && preferenceHelper.getStyleCount() > 3) {
                for (List<EntityModel> entityList : permutationList) {
                    PermutationModel permutationModel = new PermutationModel();
                    permutationModel.setList(entityList);
                    permutationModelList.add(permutationModel);
                }
                // For three or more categories, a combination is scored pair by pair, so partial
                // agreement with a past suggestion still counts.
                for (PermutationModel permutationItem : permutationModelList) {
                    permuteList.clear();
                    // Copies the entity ids into an int array in list order; intValue narrows each
                    // id to an int for combinationUtil.
                    int n = permutationItem.getList().size();
                    int[] arr = new int[n];
                    for (EntityModel idModel : permutationItem.getList()) {
                        arr[permutationItem.getList().indexOf(idModel)] = idModel.getId().intValue();
                    }
                    int r = 2;
                    // Fills permuteList with every pair of ids; for ids 4, 7, 9 it yields [4,7],
                    // [4,9], [7,9].
                    collectCombinations(arr, n, r);
                    int score = 0;
                    // A pair adds 1 if some liked suggestion contains both ids, and the first such
                    // match ends the liked search. Otherwise it loses 1 for each disliked
                    // suggestion containing both. Example: [4,7] inside liked [4,7,12] gives +1,
                    // and [7,9] inside two disliked suggestions gives -2, so the total is -1.
                    for (List<String> permuteIndex : permuteList) {
                        //Compare Liked items
                        boolean matched = false;
                        for (SuggestionModel item : suggestionList) {
                            if (!item.isLiked) continue;
                            List<String> indexNumbers = item.getEntityIds();
                            List<String> targetNumbers = new ArrayList<>(permuteIndex);
                            // removeAll leaves the ids of the group that the suggestion lacks, so
                            // an empty remainder means the suggestion contains the whole group;
                            // extra ids in the suggestion do not matter.
                            targetNumbers.removeAll(indexNumbers);
                            if (targetNumbers.size() == 0) {
                                matched = true;
                                score++;
                                break;
                            }
                        }
                        //Compare disliked items
                        if (!matched) {
                            // Disliked suggestions are not stopped at the first hit, so several
                            // matching dislikes each subtract one.
                            for (SuggestionModel item : suggestionList) {
                                if (!item.isLiked) {
                                    List<String> indexNumbers = item.getEntityIds();
                                    List<String> targetNumbers = new ArrayList<>(permuteIndex);
                                    targetNumbers.removeAll(indexNumbers);
                                    if (targetNumbers.size() == 0) {
                                        score--;
                                    }
                                }
                            }
                        }
                    }
                    permutationItem.setScore(score);
                }
                // Sorts by descending score; Collections.sort is stable, so equal scores keep the
                // iteration order of permutationList.
                Collections.sort(permutationModelList, new Comparator<PermutationModel>() {
                    @Override
                    public int compare(PermutationModel t1, PermutationModel t2) {
                        return Integer.compare(t2.getScore(), t1.getScore());
                    }
                });

            }
        } else if (categoryList.size() == 2) {
            // For exactly two categories, the whole combination is compared as one group rather
            // than as pairs, so each combination scores +1, 0 or a negative count of matching
            // dislikes.
            if (suggestionList.size() > 0 && preferenceHelper.getStyleCount() > 3) {
                for (List<EntityModel> entityList : permutationList) {
                    permuteList.clear();
                    PermutationModel permutationModel = new PermutationModel();
                    permutationModel.setList(entityList);
                    List<String> idList = new ArrayList<>();
                    for (EntityModel idModel : permutationModel.getList()) {
                        idList.add(String.valueOf(idModel.getId()));
                    }
                    // permuteList was just cleared, so it holds only this one id list and the loop
                    // below runs once.
                    permuteList.add(idList);
                    int score = 0;
                    for (List<String> permuteIndex : permuteList) {
                        //Compare Liked items
                        boolean matched = false;
                        for (SuggestionModel item : suggestionList) {
                            if (!item.isLiked) continue;
                            List<String> indexNumbers = item.getEntityIds();
                            List<String> targetNumbers = new ArrayList<>(permuteIndex);
                            targetNumbers.removeAll(indexNumbers);
                            if (targetNumbers.size() == 0) {
                                matched = true;
                                score++;
                                break;
                            }
                        }
                        //Compare disliked items
                        if (!matched) {
                            for (SuggestionModel item : suggestionList) {
                                if (!item.isLiked) {
                                    List<String> indexNumbers = item.getEntityIds();
                                    List<String> targetNumbers = new ArrayList<>(permuteIndex);
                                    targetNumbers.removeAll(indexNumbers);
                                    if (targetNumbers.size() == 0) {
                                        score--;
                                    }
                                }
                            }
                        }
                    }
                    permutationModel.setScore(score);
                    permutationModelList.add(permutationModel);
                }
                Collections.sort(permutationModelList, new Comparator<PermutationModel>() {
                    @Override
                    public int compare(PermutationModel t1, PermutationModel t2) {
                        return Integer.compare(t2.getScore(), t1.getScore());
                    }
                });
            }
        }

    }

    /**
     * Must run after initListForAfterThree, since it reads permutationList and
     * permutationModelList to build cardGroups before attaching the adapter and layout manager.
     */
    private void initAdapter() {
        binding.ivLeft.setOnClickListener(v -> onClickLeft());
        binding.tvSave.setOnClickListener(v -> onClickSave());
        binding.ivInfo.setOnClickListener(v -> onClickInfo());
        // The set is cleared and refilled from the sorted models so the cards follow the score
        // order; without scoring, the original set is used as is.
        if (permutationModelList.size() > 0) {
            permutationList.clear();
            for (PermutationModel model : permutationModelList) {
                permutationList.add(model.getList());
            }
        }
        for (List<EntityModel> data : permutationList) {
            for (EntityModel item : data) {
                // Gives each entity the full image list of its category so a card can offer the
                // other items of that category; onCardSwiped later reads a chosen one by
                // selectedIndex.
                item.setImages(getImages(item));
            }
            cardGroups.add(data);
        }
        adapter = new TinderAdapter(this, cardGroups);
        manager = new CardStackLayoutManager(this, this);

        manager.setStackFrom(StackFrom.None);
        // Shows one card at a time. A drag past 30 percent of the width counts as a swipe and
        // tilts the card up to 20 degrees, and only horizontal scrolling is enabled.
        manager.setVisibleCount(1);
        manager.setTranslationInterval(8.0f);
        manager.setScaleInterval(0.95f);
        manager.setSwipeThreshold(0.3f);
        manager.setMaxDegree(20.0f);
        manager.setDirections(Direction.FREEDOM);
        manager.setCanScrollHorizontal(true);
        manager.setCanScrollVertical(false);
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        manager.setOverlayInterpolator(new LinearInterpolator());
        binding.cardStackView.setLayoutManager(manager);
        binding.cardStackView.setAdapter(adapter);
    }

    /**
     * Get clickable image list to current category by selected item
     */
    private List<EntityModel> getImages(EntityModel model) {
        // Returns the image list of the first category holding an entity with the same id, or null
        // when no category holds it.
        List<EntityModel> resultList = null;
        loop:
        for (WardrobeModel wardrobeModel : categoryList) {
            for (EntityModel item : wardrobeModel.getImages()) {
                if (item.getId().equals(model.getId())) {
                    resultList = wardrobeModel.getImages();
                    break loop;
                }
            }

        }
        return resultList;
    }


    void onClickLeft() {
        onBackPressed();
    }

    /**
     * Returns RESULT_OK with open set to false, the same result onCardDisappeared sends after the
     * last card.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("open", false);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Snapshots the card view that the adapter reports as current into a bitmap, saves it as an
     * image file and stores an outfit pointing to it.
     */
    void onClickSave() {
        View currentView = adapter.getCurrentView();
        OutfitModel outfitModel = new OutfitModel();
        Bitmap bitmap = Utils.getBitmapFromView(currentView);
        String imgUrl = Utility.saveAccurateImage(bitmap, this);
        outfitModel.setImgUrl(imgUrl);
        PageQuery query = new PageQuery();
        query.add("categoryName", "Not Categorized");
        // The occasion named Not Categorized must exist, since its id and name are read directly;
        // a fresh FilterModel copy holding only those two fields is attached to the outfit.
        FilterModel filterModel = databaseHelper.getOccasionRepository().get(query);
        List<FilterModel> occasionList = new ArrayList<>();
        FilterModel model = new FilterModel();
        model.setId(filterModel.getId());
        model.setName(filterModel.getName());
        occasionList.add(model);
        outfitModel.setOccasions(occasionList);
        databaseHelper.getOutfitRepository().create(outfitModel);
        ToastUtils.shortToast("Save to Outfit");
        // Runs after the outfit is created, so the stored image reflects the card as it looked
        // before the reset.
        adapter.resetView();
    }

    /**
     * Builds a help dialog sized to 70 percent of the screen width, with entries that open the
     * usage dialog or an email draft.
     */
    public void onClickInfo() {
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_help_outfit);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        // The width is truncated to an int; on a 1080 px wide screen it is 756 px, and the height
        // wraps its content.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvClose = dialog.findViewById(R.id.tv_close);
        TextView tvUsePage = dialog.findViewById(R.id.tv_use_page);
        TextView tvAskQuestion = dialog.findViewById(R.id.tv_ask_question);
        TextView tvSuggestion = dialog.findViewById(R.id.tv_suggestion);
        TextView tvShareApp = dialog.findViewById(R.id.tv_share_app);
        tvUsePage.setOnClickListener(v -> {
            dialog.dismiss();
            openPageDialog();
        });
        tvAskQuestion.setOnClickListener(v -> {
            dialog.dismiss();
            Utils.composeEmail(this, "support@mail.example", "Question about closet page", "How can I ...");
        });
        tvSuggestion.setOnClickListener(v -> {
            dialog.dismiss();
            Utils.composeEmail(this, "support@mail.example", "Suggestion", null);
        });
        // The share entry only dismisses the dialog.
        tvShareApp.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tvClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Same sizing as onClickInfo; shows the content_tinder text and opens a web page from the more
     * link.
     */
    private void openPageDialog() {
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_use_page);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvClose = dialog.findViewById(R.id.tv_close);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tvMore = dialog.findViewById(R.id.tv_more);
        tvContent.setText(getResources().getString(R.string.content_tinder));
        tvMore.setOnClickListener(v -> {
            dialog.dismiss();
            Utils.openUrl(this, "https://blog.example/");
        });
        tvClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }


    @Override
    public void onCardDragging(Direction direction, float ratio) {
        Log.d("tinderEffect", "onCardDragging: d = " + direction.name() + ", r = " + ratio);
    }

    /**
     * Only Right and Left swipes are stored, as liked and disliked suggestions; other directions
     * are ignored.
     */
    @Override
    public void onCardSwiped(Direction direction) {
        Log.d("tinderEffect", "onCardSwiped: d = " + direction.name());
        if (direction.name().equalsIgnoreCase("Right")) {
            List<String> entityIds = new ArrayList<>();
            for (EntityModel item : cardGroups.get(itemIndex)) {
                EntityModel model = item;
                // When the user picked another item on the card, selectedIndex points into that
                // entity's images list and the picked item's id is stored instead of the original
                // one.
                if (model.getSelectedIndex() != null) {
                    model = item.getImages().get(model.getSelectedIndex());
                }
                entityIds.add(String.valueOf(model.getId()));
            }
            // Each swipe creates a new suggestion, so swiping the same combination twice stores
            // two rows and counts twice for dislikes during scoring.
            SuggestionModel suggestionModel = new SuggestionModel();
            suggestionModel.setEntityIds(entityIds);
            suggestionModel.setIsLiked(true);
            databaseHelper.getSuggestionRepository().create(suggestionModel);
        } else if (direction.name().equalsIgnoreCase("Left")) {
            List<String> entityIds = new ArrayList<>();
            for (EntityModel item : cardGroups.get(itemIndex)) {
                EntityModel model = item;
                if (model.getSelectedIndex() != null) {
                    model = item.getImages().get(model.getSelectedIndex());
                }
                entityIds.add(String.valueOf(model.getId()));
            }
            SuggestionModel suggestionModel = new SuggestionModel();
            suggestionModel.setEntityIds(entityIds);
            suggestionModel.setIsLiked(false);
            databaseHelper.getSuggestionRepository().create(suggestionModel);
        }
    }

    @Override
    public void onCardRewound() {
    }

    @Override
    public void onCardCanceled() {
    }

    /**
     * Sets itemIndex on each newly shown card so the next swipe acts on that group.
     */
    @Override
    public void onCardAppeared(View view, int position) {
        itemIndex = position;
    }

    /**
     * Finishes the screen once the last card leaves the stack, returning the same result as
     * onBackPressed.
     */
    @Override
    public void onCardDisappeared(View view, int position) {
        if (position == (adapter.getItemCount() - 1)) {
            Intent intent = new Intent();
            intent.putExtra("open", false);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Recursively builds every r-sized combination of arr in index order: each call either puts
     * arr[i] into data[index] or skips it. Each complete selection is appended to permuteList as
     * strings. When n is less than r nothing is added, so the scoring loop adds nothing and the
     * score stays 0.
     */
    private void combinationUtil(int[] arr, int n, int r,
                                 int index, int[] data, int i) {

        // Current combination is ready, store it
        if (index == r) {
            List<String> indexNumbers = new ArrayList<>();
            for (int j = 0; j < r; j++) {
                indexNumbers.add(String.valueOf(data[j]));
            }
            permuteList.add(indexNumbers);
            return;
        }

        // When no more elements are there to put in data[]
        if (i >= n) return;

        // current is included, put next at next location
        data[index] = arr[i];
        combinationUtil(arr, n, r, index + 1,
                data, i + 1);

        // current is excluded, replace it with next
        // (Note that i+1 is passed, but index is not
        // changed)
        combinationUtil(arr, n, r, index, data, i + 1);
    }


    // Collects all combinations of size r in arr[] of
    // size n into permuteList, using combinationUtil()
    private void collectCombinations(int[] arr, int n, int r) {

        // A temporary array to store all combinations
        // one by one
        int[] data = new int[r];

        // Collect all combinations using temporary
        // array 'data[]'
        combinationUtil(arr, n, r, 0, data, 0);
    }
}
