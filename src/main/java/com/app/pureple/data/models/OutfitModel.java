/*
 * Describes an outfit with an id, image URL, notes, and occasion and season lists made of
 * FilterModel entries. It implements IModel, so id access goes through the overridden getId and
 * setId. All fields start null.
 */
package com.app.pureple.data.models;

import com.app.pureple.data.common.IModel;

import java.util.List;

public class OutfitModel implements IModel {
    public List<FilterModel> occasions;
    public List<FilterModel> seasons;
    public String imgUrl, notes;
    public Long id;

    @Override
    public Long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNotes() {
        return notes;
    }

    public List<FilterModel> getOccasions() {
        return occasions;
    }

    public List<FilterModel> getSeasons() {
        return seasons;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOccasions(List<FilterModel> occasions) {
        this.occasions = occasions;
    }

    public void setSeasons(List<FilterModel> seasons) {
        this.seasons = seasons;
    }
}
