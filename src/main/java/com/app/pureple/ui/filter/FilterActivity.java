/*
 * Lets the user pick filter values grouped under tabs, then saves or clears those picks in the
 * Filters singleton for the screen named by the "type" extra. initList builds the tabs from the
 * repositories, or takes the list already saved for that type, and chooses which tab's values are
 * shown first. The tab strip and the value list are two RecyclerViews whose click listeners set
 * isSelected flags on the shared FilterModel objects. Done stores the whole tab list, flags
 * included, under the type, and Clear only empties that type's store; both return RESULT_OK and
 * finish.
 */
package com.app.pureple.ui.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.pureple.base.BaseActivity;
import com.app.pureple.data.common.PageInput;
import com.app.pureple.data.helpers.DatabaseHelper;
import com.app.pureple.data.models.FilterModel;
import com.app.pureple.data.models.WardrobeModel;
import com.app.pureple.databinding.ActivityFilterBinding;
import com.app.pureple.ui.filter.adapter.FilterAdapter;
import com.app.pureple.ui.filter.adapter.SubFilterAdapter;
import com.app.pureple.utils.Filters;
import com.app.pureple.utils.listeners.OnActionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FilterActivity extends BaseActivity<ActivityFilterBinding> {
    private OnActionListener<FilterModel> onActionListener;
    private OnActionListener<FilterModel> onActionListenerSub;
    private DatabaseHelper databaseHelper;
    /**
     * Tabs shown in the top strip. This list object is never replaced, only cleared and refilled,
     * so the FilterAdapter built once in initAdapter keeps seeing its contents.
     */
    private List<FilterModel> filterList;
    /**
     * Values of the selected tab. Unlike filterList, this field is reassigned whenever the shown
     * tab changes, so the value adapter has to be rebuilt to follow it.
     */
    private List<FilterModel> subFilterList;
    private FilterAdapter filterAdapter;
    private SubFilterAdapter subFilterAdapter;
    private String type;

    public static void start(Context context) {
        Intent intent = new Intent(context, FilterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityFilterBinding getViewBinding() {
        return ActivityFilterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databaseHelper = DatabaseHelper.getInstance();
        // type must be non-null, because initList, onClickClear and onClickDone all call equals or
        // switch on it. Without the extra, as start leaves it, it is "": all tabs, nothing stored.
        type = Objects.toString(getIntent().getStringExtra("type"), "");
        filterList = new ArrayList<>();
        subFilterList = new ArrayList<>();
        // Order matters here. The lists must exist before the adapters take them. initListener
        // must also run before initAdapter and initSubAdapter, because those copy the listener
        // fields when they are built; in the reverse order they would hold null, and a click would
        // throw.
        initList();
        initListener();
        initAdapter();
        initSubAdapter();
    }

    private void initList() {
        // Category values come from WardrobeModel rows, so each one is copied into a new
        // FilterModel that holds only its id and name; the other tabs take their repository pages
        // as they are.
        List<WardrobeModel> wardrobeList = databaseHelper.getCategoryRepository().page(new PageInput()).items;
        List<FilterModel> list = new ArrayList<>();
        for (WardrobeModel model : wardrobeList) {
            FilterModel filterModel = new FilterModel();
            filterModel.setId(model.getId());
            filterModel.setName(model.getName());
            list.add(filterModel);
        }
        FilterModel tab = new FilterModel();
        tab.setName("Category");
        tab.setInnerFilterList(list);
        // By default the Category tab is selected and its values are the ones listed first.
        subFilterList = tab.getInnerFilterList();
        tab.isSelected = true;
        filterList.add(tab);

        tab = new FilterModel();
        tab.setName("Occasion");
        tab.setInnerFilterList(databaseHelper.getOccasionRepository().page(new PageInput()).items);
        filterList.add(tab);

        tab = new FilterModel();
        tab.setName("Season");
        tab.setInnerFilterList(databaseHelper.getSeasonRepository().page(new PageInput()).items);
        filterList.add(tab);

        tab = new FilterModel();
        tab.setName("Color");
        tab.setInnerFilterList(databaseHelper.getColorRepository().page(new PageInput()).items);
        filterList.add(tab);

        tab = new FilterModel();
        tab.setName("Brand");
        tab.setInnerFilterList(databaseHelper.getBrandRepository().page(new PageInput()).items);
        filterList.add(tab);

        tab = new FilterModel();
        tab.setName("Size");
        tab.setInnerFilterList(databaseHelper.getSizeRepository().page(new PageInput()).items);
        filterList.add(tab);

        tab = new FilterModel();
        tab.setName("Location");
        tab.setInnerFilterList(databaseHelper.getLocationRepository().page(new PageInput()).items);
        filterList.add(tab);

        tab = new FilterModel();
        tab.setName("Material");
        tab.setInnerFilterList(databaseHelper.getMaterialRepository().page(new PageInput()).items);
        filterList.add(tab);

        tab = new FilterModel();
        tab.setName("Status");
        tab.setInnerFilterList(databaseHelper.getStatusRepository().page(new PageInput()).items);
        filterList.add(tab);

        tab = new FilterModel();
        tab.setName("Pattern");
        tab.setInnerFilterList(databaseHelper.getPatternRepository().page(new PageInput()).items);
        filterList.add(tab);
        
        // Outfit screens get only Occasion and Season, with Occasion selected; the ten tabs built
        // above are dropped.
        if (type.equals("OutfitFragment")) {
            filterList.clear();

            tab = new FilterModel();
            tab.setName("Occasion");
            tab.setInnerFilterList(databaseHelper.getOccasionRepository().page(new PageInput()).items);
            subFilterList = tab.getInnerFilterList();
            tab.isSelected = true;
            filterList.add(tab);

            tab = new FilterModel();
            tab.setName("Season");
            tab.setInnerFilterList(databaseHelper.getSeasonRepository().page(new PageInput()).items);
            filterList.add(tab);
        }

        // A non-empty saved list for this type replaces the tabs just built, which restores the
        // user's earlier picks. The shown values come from a flagged tab: if several are flagged,
        // the last one wins, and if none is, subFilterList stays as set above. Example: after Done
        // on the wardrobe with Color selected, reopening shows the saved tabs with Color's values.
        // A type with no matching case, such as "", skips all of this.
        switch (type) {
            case "OutfitFragment":
                if (Filters.getInstance().getOutfitFilter().size() > 0) {
                    filterList.clear();
                    filterList.addAll(Filters.getInstance().getOutfitFilter());
                    for (FilterModel filterModel : filterList) {
                        if (filterModel.isSelected) {
                            subFilterList = filterModel.getInnerFilterList();
                        }
                    }
                }
                break;
            case "WardrobeFragment":
                if (Filters.getInstance().getFilter().size() > 0) {
                    filterList.clear();
                    filterList.addAll(Filters.getInstance().getFilter());
                    for (FilterModel filterModel : filterList) {
                        if (filterModel.isSelected) {
                            subFilterList = filterModel.getInnerFilterList();
                        }
                    }
                }
                break;
            case "CreateCollageActivity":
                if (Filters.getInstance().getCreateOutfitFilter().size() > 0) {
                    filterList.clear();
                    filterList.addAll(Filters.getInstance().getCreateOutfitFilter());
                    for (FilterModel filterModel : filterList) {
                        if (filterModel.isSelected) {
                            subFilterList = filterModel.getInnerFilterList();
                        }
                    }
                }
                break;
        }
    }

    private void initAdapter() {
        binding.tvClear.setOnClickListener(view -> onClickClear());
        binding.tvDone.setOnClickListener(view -> onClickDone());

        // filterList is passed by reference, so the tab listener's notifyDataSetChanged redraws
        // the flags it has just set on those same objects.
        filterAdapter = new FilterAdapter(FilterActivity.this, filterList, onActionListener);
        binding.recyclerFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerFilter.setAdapter(filterAdapter);
    }

    private void initSubAdapter() {
        // This runs again on each tab click, since building a new adapter is how the value list is
        // pointed at the reassigned subFilterList.
        subFilterAdapter = new SubFilterAdapter(FilterActivity.this, subFilterList, onActionListenerSub);
        binding.recyclerSubFilter.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerSubFilter.setAdapter(subFilterAdapter);
    }

    private void initListener() {
        onActionListener = new OnActionListener<FilterModel>() {
            @Override
            public void notify(FilterModel item, int position) {
                // Selection is matched by name, so only tabs sharing the clicked tab's name stay
                // selected. Every row is refreshed because the previously selected row changes
                // too.
                for (FilterModel filterModel : filterList) {
                    filterModel.isSelected = item.getName().equals(filterModel.getName());
                }
                filterAdapter.notifyDataSetChanged();

                subFilterList = item.getInnerFilterList();
                if (subFilterList != null) {
                    initSubAdapter();
                }
            }
        };
        onActionListenerSub = new OnActionListener<FilterModel>() {
            @Override
            public void notify(FilterModel item, int position) {
                // This toggles every entry whose id equals the clicked one, so duplicate ids flip
                // together, and getId must be non-null. Only the clicked row is redrawn, which is
                // enough when ids are unique.
                for (FilterModel filterModel : subFilterList) {
                    if (item.getId().equals(filterModel.getId())) {
                        filterModel.isSelected = !filterModel.isSelected;
                    }
                }
                subFilterAdapter.notifyItemChanged(position);
            }
        };
    }
    /**
     * Clears only the stored filter for this type and still returns RESULT_OK, so the caller can
     * react with no filter applied; a type with no matching case stores nothing.
     */
    void onClickClear(){
        setResult(RESULT_OK);
        switch (type) {
            case "OutfitFragment":
                Filters.getInstance().resetOufit();
                break;
            case "WardrobeFragment":
                Filters.getInstance().reset();
                break;
            case "CreateCollageActivity":
                Filters.getInstance().resetCreateOutfit();
                break;
        }
        finish();
    }

    void onClickDone(){
        setResult(RESULT_OK);
        // Each case resets that type's store and then adds filterList. The picks travel as
        // isSelected flags on the models inside each tab's inner list.
        switch (type) {
            case "OutfitFragment":
                Filters.getInstance().resetOufit();
                Filters.getInstance().addAllOutfitFilter(filterList);
                break;
            case "WardrobeFragment":
                Filters.getInstance().reset();
                Filters.getInstance().addAllFilter(filterList);
                break;
            case "CreateCollageActivity":
                Filters.getInstance().resetCreateOutfit();
                Filters.getInstance().addAllCreateOutfitFilter(filterList);
                break;
        }
        finish();
    }

}
