/*
 * Groups a name with ten string lists (brand, category, color, location, material, occasion,
 * pattern, season, size and status) in one Serializable object with public fields and matching
 * getters and setters. No list is created here, so every list field is null until a setter or a
 * direct assignment fills it. The getters return the stored list itself, so a caller that changes
 * a returned list changes this model.
 */
package com.app.pureple.data.models;

import java.io.Serializable;
import java.util.List;

public class UserCategoryModel implements Serializable {
    /**
     * The fields are declared as the List interface, so Java serialization of this object succeeds
     * only when each assigned list's class is itself serializable.
     */
    public List<String> brand;
    public List<String> category;
    public List<String> color;
    public List<String> location;
    public List<String> material;
    public String name;
    public List<String> occasion;
    public List<String> pattern;
    public List<String> season;
    public List<String> size;
    public List<String> status;

    public List<String> getBrand() {
        return brand;
    }

    public List<String> getCategory() {
        return category;
    }

    public List<String> getColor() {
        return color;
    }

    public List<String> getLocation() {
        return location;
    }

    public List<String> getMaterial() {
        return material;
    }

    public String getName() {
        return name;
    }

    public List<String> getOccasion() {
        return occasion;
    }

    public List<String> getPattern() {
        return pattern;
    }

    public List<String> getSeason() {
        return season;
    }

    public List<String> getSize() {
        return size;
    }

    public List<String> getStatus() {
        return status;
    }

    /**
     * Like every setter here, this stores the given reference without copying it, so later changes
     * to that list show through this model.
     */
    public void setBrand(List<String> brand) {
        this.brand = brand;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public void setColor(List<String> color) {
        this.color = color;
    }

    public void setLocation(List<String> location) {
        this.location = location;
    }

    public void setMaterial(List<String> material) {
        this.material = material;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOccasion(List<String> occasion) {
        this.occasion = occasion;
    }

    public void setPattern(List<String> pattern) {
        this.pattern = pattern;
    }

    public void setSeason(List<String> season) {
        this.season = season;
    }

    public void setSize(List<String> size) {
        this.size = size;
    }

    public void setStatus(List<String> status) {
        this.status = status;
    }
}
