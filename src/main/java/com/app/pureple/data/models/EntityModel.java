/*
 * Describes one wardrobe entity: image names and URLs, notes, price, privacy and a set of
 * attribute lists (occasions, statuses, materials, colors and more), each a list of FilterModel
 * entries. It implements IModel through getId and setId, and it can nest further EntityModel
 * objects in images. Every field is public and every accessor only reads or writes its field, so
 * assigning a field directly has the same effect as calling its setter. No method validates or
 * copies what it is given.
 */
package com.app.pureple.data.models;

import com.app.pureple.data.common.IModel;

import java.util.List;

public class EntityModel implements IModel {
    /**
     * All four are plain strings with no defaults and start null.
     */
    public String uploadedImageName, uploadedByUser, notes, imgUrl;
    public List<String> extraImages;
    public List<FilterModel> occasions;
    public List<FilterModel> statuses;
    public List<FilterModel> materials;
    public List<FilterModel> colors;
    public List<FilterModel> patterns;
    public List<FilterModel> brands;
    public List<FilterModel> sizes;
    public List<FilterModel> locations;
    public List<FilterModel> categories;
    public List<FilterModel> seasons;
    /**
     * Recursive: each element is itself an EntityModel with its own lists, so walking images can
     * go any number of levels deep.
     */
    public List<EntityModel> images;
    /**
     * A single WardrobeModel, separate from the categories list of FilterModel entries; the two
     * can be set independently.
     */
    public WardrobeModel category;
    /**
     * The boxed fields (id, isPrivate, price, selectedIndex) start null. Unboxing one without a
     * check, as in if (getIsPrivate()), throws NullPointerException.
     */
    public Long id;
    public Boolean isPrivate;
    public Float price;
    /**
     * Not interpreted here; the setter accepts any Integer, including null or a negative value.
     */
    public Integer selectedIndex;

    public List<FilterModel> getBrands() {
        return brands;
    }

    public List<FilterModel> getCategories() {
        return categories;
    }

    public WardrobeModel getCategory() {
        return category;
    }

    public List<FilterModel> getColors() {
        return colors;
    }

    public List<String> getExtraImages() {
        return extraImages;
    }

    /**
     * Part of IModel, so code written against IModel reads this same id field.
     */
    @Override
    public Long getId() {
        return id;
    }

    public List<EntityModel> getImages() {
        return images;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Boolean getIsPrivate() {
        return isPrivate;
    }

    public List<FilterModel> getLocations() {
        return locations;
    }

    public List<FilterModel> getMaterials() {
        return materials;
    }

    public String getNotes() {
        return notes;
    }

    public List<FilterModel> getOccasions() {
        return occasions;
    }

    public List<FilterModel> getPatterns() {
        return patterns;
    }

    public Float getPrice() {
        return price;
    }

    public List<FilterModel> getSeasons() {
        return seasons;
    }

    public Integer getSelectedIndex() {
        return selectedIndex;
    }

    public List<FilterModel> getSizes() {
        return sizes;
    }

    public List<FilterModel> getStatuses() {
        return statuses;
    }

    public String getUploadedByUser() {
        return uploadedByUser;
    }

    public String getUploadedImageName() {
        return uploadedImageName;
    }

    public void setBrands(List<FilterModel> brands) {
        this.brands = brands;
    }

    public void setCategories(List<FilterModel> categories) {
        this.categories = categories;
    }

    public void setCategory(WardrobeModel category) {
        this.category = category;
    }

    public void setColors(List<FilterModel> colors) {
        this.colors = colors;
    }

    public void setExtraImages(List<String> extraImages) {
        this.extraImages = extraImages;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public void setImages(List<EntityModel> images) {
        this.images = images;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Stores the argument as given, including null.
     */
    public void setIsPrivate(Boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setLocations(List<FilterModel> locations) {
        this.locations = locations;
    }

    public void setMaterials(List<FilterModel> materials) {
        this.materials = materials;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOccasions(List<FilterModel> occasions) {
        this.occasions = occasions;
    }

    public void setPatterns(List<FilterModel> patterns) {
        this.patterns = patterns;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setSeasons(List<FilterModel> seasons) {
        this.seasons = seasons;
    }

    public void setSelectedIndex(Integer selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setSizes(List<FilterModel> sizes) {
        this.sizes = sizes;
    }

    public void setStatuses(List<FilterModel> statuses) {
        this.statuses = statuses;
    }

    public void setUploadedByUser(String uploadedByUser) {
        this.uploadedByUser = uploadedByUser;
    }

    public void setUploadedImageName(String uploadedImageName) {
        this.uploadedImageName = uploadedImageName;
    }
}
