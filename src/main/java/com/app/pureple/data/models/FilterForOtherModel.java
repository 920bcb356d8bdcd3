package com.app.pureple.data.models;

import java.util.List;

/**
 * A category of another user's shared items: its name and the items' image file names.
 */
public class FilterForOtherModel {
    public String name;
    public List<String> images;

    public List<String> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }
}
