/*
 * Describes one wardrobe entry: an IModel id, a name and a list of EntityModel images, plus opened
 * and selected flags, a height and a selected index. Plain accessors read and write the public
 * fields, and nothing here checks selectedIndex against the size of images.
 */
package com.app.pureple.data.models;

import com.app.pureple.data.common.IModel;

import java.util.List;

public class WardrobeModel  implements IModel {
    public Long id;
    public String name;
    public List<EntityModel> images;
    public boolean isOpened;
    public boolean isSelected;
    public int height;
    /**
     * Defaults to 0, as height does, and both boolean flags default to false until a setter or a
     * direct assignment changes them.
     */
    public int selectedIndex;

    public int getHeight() {
        return height;
    }

    @Override
    public Long getId() {
        return id;
    }

    public List<EntityModel> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public void setImages(List<EntityModel> images) {
        this.images = images;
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

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
