/*
 * Holds an item whose attributes are all plain string lists rather than FilterModel objects, plus
 * an image URL, name, description, a Long timestamp and a user id. Besides the accessors, it
 * offers two category helpers that handle a null list. The no-arg constructor leaves every field
 * null; the one-argument constructor sets only the name.
 */
package com.app.pureple.data.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FirestoreItemModel implements Serializable {
    public String imageUrl;
    public String name;
    public String description;
    public List<String> brands;
    public List<String> categories;
    public List<String> colors;
    public List<String> locations;
    public List<String> materials;
    public List<String> occasions;
    public List<String> patterns;
    public List<String> ratings;
    public List<String> sizes;
    public List<String> statuses;
    public List<String> weathers;
    /**
     * A boxed Long, so it is null until set. Assigning it to a long without a check throws
     * NullPointerException.
     */
    public Long timestamp;
    public String userId;

    public FirestoreItemModel() {
    }

    public FirestoreItemModel(String name) {
        this.name = name;
    }

    /**
     * False for both a null list and an empty list; true only when there is at least one category.
     */
    public boolean hasCategories() {
        return categories != null && !categories.isEmpty();
    }

    /**
     * On null it returns a new empty ArrayList that is not stored, so adding to it leaves
     * categories null. Otherwise it returns the stored list itself, so changes to the result
     * change this model.
     */
    public List<String> getCategoriesSafe() {
        return categories == null ? new ArrayList<>() : categories;
    }

    public List<String> getBrands() {
        return brands;
    }

    public List<String> getCategories() {
        return categories;
    }

    public List<String> getColors() {
        return colors;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getLocations() {
        return locations;
    }

    public List<String> getMaterials() {
        return materials;
    }

    public String getName() {
        return name;
    }

    public List<String> getOccasions() {
        return occasions;
    }

    public List<String> getPatterns() {
        return patterns;
    }

    public List<String> getRatings() {
        return ratings;
    }

    public List<String> getSizes() {
        return sizes;
    }

    public List<String> getStatuses() {
        return statuses;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getWeathers() {
        return weathers;
    }

    public void setBrands(List<String> brands) {
        this.brands = brands;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocations(List<String> locations) {
        this.locations = locations;
    }

    public void setMaterials(List<String> materials) {
        this.materials = materials;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOccasions(List<String> occasions) {
        this.occasions = occasions;
    }

    public void setPatterns(List<String> patterns) {
        this.patterns = patterns;
    }

    public void setRatings(List<String> ratings) {
        this.ratings = ratings;
    }

    public void setSizes(List<String> sizes) {
        this.sizes = sizes;
    }

    public void setStatuses(List<String> statuses) {
        this.statuses = statuses;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWeathers(List<String> weathers) {
        this.weathers = weathers;
    }
}
