/*
 * Holds one cell of a calendar view: its date, flags for current month, today and selection, and
 * the thumbnails of wardrobe items and outfits scheduled that day. The total count, the has-items
 * check and the first thumbnail are all derived from the two thumbnail lists, and a null list
 * counts as empty.
 */
package com.app.pureple.data.models;

import java.util.Date;
import java.util.List;

public class CalendarDay {
    private Date date;
    private boolean isCurrentMonth;
    private boolean isToday;
    private boolean isSelected;
    /**
     * Stored on its own. getTotalScheduledCount and hasScheduledItems ignore it and count the
     * thumbnail lists instead.
     */
    private int scheduledItemCount;
    private List<String> scheduledItemThumbnails; // For items from wardrobe
    private List<String> scheduledOutfitThumbnails; // For outfits

    public CalendarDay() {
    }

    /**
     * The thumbnail lists stay null here, so the derived methods must cope with null until the
     * setters fill them.
     */
    public CalendarDay(Date date, boolean isCurrentMonth, boolean isToday) {
        this.date = date;
        this.isCurrentMonth = isCurrentMonth;
        this.isToday = isToday;
        this.isSelected = false;
        this.scheduledItemCount = 0;
    }

    /**
     * Sums the sizes of both lists and counts a null list as zero. For example, three item
     * thumbnails and a null outfit list give 3.
     */
    public int getTotalScheduledCount() {
        int itemCount = scheduledItemThumbnails != null ? scheduledItemThumbnails.size() : 0;
        int outfitCount = scheduledOutfitThumbnails != null ? scheduledOutfitThumbnails.size() : 0;
        return itemCount + outfitCount;
    }

    /**
     * Item thumbnails take priority over outfit thumbnails. With items [a, b] and outfits [c] it
     * returns a, and it returns c only when there are no items. It returns null when both lists
     * are null or empty.
     */
    public String getFirstThumbnail() {
        if (scheduledItemThumbnails != null && !scheduledItemThumbnails.isEmpty()) {
            return scheduledItemThumbnails.get(0);
        }
        if (scheduledOutfitThumbnails != null && !scheduledOutfitThumbnails.isEmpty()) {
            return scheduledOutfitThumbnails.get(0);
        }
        return null;
    }

    /**
     * True exactly when either list holds at least one thumbnail, whatever scheduledItemCount
     * says.
     */
    public boolean hasScheduledItems() {
        return getTotalScheduledCount() > 0;
    }

    // Getters and Setters
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        isCurrentMonth = currentMonth;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getScheduledItemCount() {
        return scheduledItemCount;
    }

    public void setScheduledItemCount(int scheduledItemCount) {
        this.scheduledItemCount = scheduledItemCount;
    }

    public List<String> getScheduledItemThumbnails() {
        return scheduledItemThumbnails;
    }

    public void setScheduledItemThumbnails(List<String> scheduledItemThumbnails) {
        this.scheduledItemThumbnails = scheduledItemThumbnails;
    }

    public List<String> getScheduledOutfitThumbnails() {
        return scheduledOutfitThumbnails;
    }

    public void setScheduledOutfitThumbnails(List<String> scheduledOutfitThumbnails) {
        this.scheduledOutfitThumbnails = scheduledOutfitThumbnails;
    }
}
