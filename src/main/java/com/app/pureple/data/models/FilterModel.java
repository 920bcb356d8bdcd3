/*
 * Represents a selectable filter value with a name and an id. It can hold outfits in images and
 * child filters in innerFilterList, which together form a tree. isSelected and isOpened are
 * primitive and start false.
 */
package com.app.pureple.data.models;

import com.app.pureple.data.common.IModel;

import java.util.List;

public class FilterModel implements IModel {
    public String name;
    public List<OutfitModel> images;
    /**
     * Children are of the same type, so a filter can nest to any depth. Null means no children
     * were set.
     */
    public List<FilterModel> innerFilterList;
    public Long id;
    public boolean isSelected, isOpened;

    public Long getId() {
        return id;
    }

    public List<OutfitModel> getImages() {
        return images;
    }

    public List<FilterModel> getInnerFilterList() {
        return innerFilterList;
    }

    public String getName() {
        return name;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImages(List<OutfitModel> images) {
        this.images = images;
    }

    public void setInnerFilterList(List<FilterModel> innerFilterList) {
        this.innerFilterList = innerFilterList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
