package com.app.pureple.utils;

import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.FilterModel;
import com.app.pureple.data.models.WardrobeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter state the screens share: FilterActivity's saved tabs for the wardrobe, the outfits and
 * the own collage, and the categories last picked for a suggestion. Each reset leaves an empty list.
 */
public class Filters {

    private static Filters instance;

    private List<FilterModel> filter = new ArrayList<>();
    private List<FilterModel> outfitFilter = new ArrayList<>();
    private List<FilterModel> createOutfitFilter = new ArrayList<>();
    private final List<WardrobeModel> categoryListFilter = new ArrayList<>();

    public static void init() {
        instance = new Filters();
    }

    public static Filters getInstance() {
        if (instance == null) init();
        return instance;
    }

    public List<FilterModel> getFilter() {
        return filter;
    }

    public void reset() {
        filter = new ArrayList<>();
    }

    public void addAllFilter(List<FilterModel> list) {
        filter.addAll(list);
    }

    public List<FilterModel> getOutfitFilter() {
        return outfitFilter;
    }

    public void resetOufit() {
        outfitFilter = new ArrayList<>();
    }

    public void addAllOutfitFilter(List<FilterModel> list) {
        outfitFilter.addAll(list);
    }

    public List<FilterModel> getCreateOutfitFilter() {
        return createOutfitFilter;
    }

    public void resetCreateOutfit() {
        createOutfitFilter = new ArrayList<>();
    }

    public void addAllCreateOutfitFilter(List<FilterModel> list) {
        createOutfitFilter.addAll(list);
    }

    /**
     * The categories last picked for a suggestion; callers fill it in place.
     */
    public List<WardrobeModel> getCategoryListFilter() {
        return categoryListFilter;
    }

    /**
     * Whether the values hold one of the tab's ticked values (matched by id); a tab with none
     * ticked lets everything pass.
     */
    public static boolean passes(FilterModel tab, List<FilterModel> values) {
        boolean ticked = false;
        for (FilterModel value : tab.getInnerFilterList()) {
            if (!value.isSelected) continue;
            if (hasValue(values, value.getId())) return true;
            ticked = true;
        }
        return !ticked;
    }

    public static boolean hasValue(List<FilterModel> values, Long id) {
        if (values != null) {
            for (FilterModel value : values) {
                if (id.equals(value.getId())) return true;
            }
        }
        return false;
    }

    /**
     * A wardrobe item's values for the filter tab of that name.
     */
    public static List<FilterModel> valuesOf(EntityModel item, String tab) {
        switch (tab) {
            case "Category": return item.getCategories();
            case "Occasion": return item.getOccasions();
            case "Season": return item.getSeasons();
            case "Color": return item.getColors();
            case "Brand": return item.getBrands();
            case "Size": return item.getSizes();
            case "Location": return item.getLocations();
            case "Material": return item.getMaterials();
            case "Status": return item.getStatuses();
            default: return item.getPatterns();
        }
    }
}
