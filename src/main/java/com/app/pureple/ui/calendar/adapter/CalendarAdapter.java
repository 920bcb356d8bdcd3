/*
 * Feeds a list of CalendarDay objects into the month grid and tracks which date is highlighted.
 * updateCalendarDays replaces the whole list reference. The highlight is a separate Date that
 * onBindViewHolder compares to each day with isSameDay, so selection is never stored inside
 * CalendarDay. The thumbnail helpers edit days in place and then redraw the affected cells.
 */
package com.app.pureple.ui.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.data.models.CalendarDay;
import com.app.pureple.databinding.ItemCalendarDayBinding;
import com.app.pureple.utils.helper.CalendarHelper;

import java.util.Date;
import java.util.List;

/**
 * CalendarAdapter - Monthly calendar grid adapter
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarViewHolder> {

    private Context context;
    private List<CalendarDay> calendarDays;
    private CalendarViewHolder.OnDateClickListener listener;
    private Date selectedDate;

    public CalendarAdapter(Context context, List<CalendarDay> calendarDays, CalendarViewHolder.OnDateClickListener listener) {
        this.context = context;
        this.calendarDays = calendarDays;
        this.listener = listener;
    }

    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCalendarDayBinding binding = ItemCalendarDayBinding.inflate(
                LayoutInflater.from(context), parent, false);
        return new CalendarViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(CalendarViewHolder holder, int position) {
        // Selection is worked out on each bind from selectedDate, which is why setSelectedDate
        // only has to trigger rebinds.
        CalendarDay day = calendarDays.get(position);
        boolean isSelected = selectedDate != null && CalendarHelper.isSameDay(day.getDate(), selectedDate);
        holder.bind(day, isSelected);
    }

    @Override
    public int getItemCount() {
        // A null list, as after updateCalendarDays(null), counts as empty.
        return calendarDays != null ? calendarDays.size() : 0;
    }

    public void updateCalendarDays(List<CalendarDay> newCalendarDays) {
        this.calendarDays = newCalendarDays;
        notifyDataSetChanged();
    }

    /**
     * Redraws only the cells that match the previous or the new date. Moving from the cell at
     * position 10 to the one at 15 notifies 10 and 15, and selecting the same date again notifies
     * just that one cell. A null date on either side matches nothing.
     */
    public void setSelectedDate(Date date) {
        Date oldSelectedDate = this.selectedDate;
        this.selectedDate = date;
        
        // Only update the items that actually changed
        if (calendarDays != null) {
            for (int i = 0; i < calendarDays.size(); i++) {
                CalendarDay day = calendarDays.get(i);
                boolean wasSelected = oldSelectedDate != null && CalendarHelper.isSameDay(day.getDate(), oldSelectedDate);
                boolean isSelected = date != null && CalendarHelper.isSameDay(day.getDate(), date);
                
                if (wasSelected || isSelected) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    /**
     * Only the first day that matches the date is updated; if none match, nothing changes.
     */
    public void updateScheduledItemsForDate(Date date, List<String> itemThumbnails, List<String> outfitThumbnails) {
        if (calendarDays != null) {
            for (int i = 0; i < calendarDays.size(); i++) {
                CalendarDay day = calendarDays.get(i);
                if (CalendarHelper.isSameDay(day.getDate(), date)) {
                    day.setScheduledItemThumbnails(itemThumbnails);
                    day.setScheduledOutfitThumbnails(outfitThumbnails);
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Sets both thumbnail lists to null on every day and redraws the whole grid.
     */
    public void clearScheduledItems() {
        if (calendarDays != null) {
            for (CalendarDay day : calendarDays) {
                day.setScheduledItemThumbnails(null);
                day.setScheduledOutfitThumbnails(null);
            }
            notifyDataSetChanged();
        }
    }
}
