/*
 * Carries one suggestion: a Long id read and written through the IModel getId and setId pair, a
 * list of entity id strings, an int image value and a liked flag, each with plain accessors.
 */
package com.app.pureple.data.models;

import com.app.pureple.data.common.IModel;

import java.util.List;

public class SuggestionModel implements IModel {
    public Long id;
    public List<String> entityIds;
    public int image;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false, and unboxing a null
     * value throws.
     */
    public Boolean isLiked;

    public List<String> getEntityIds() {
        return entityIds;
    }

    @Override
    public Long getId() {
        return id;
    }

    public int getImage() {
        return image;
    }

    public Boolean getIsLiked() {
        return isLiked;
    }

    public void setEntityIds(List<String> entityIds) {
        this.entityIds = entityIds;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setIsLiked(Boolean liked) {
        isLiked = liked;
    }
}
