/*
 * Draws one day cell of the month grid and reports taps on it. Text colour and background come
 * from the CalendarDay and the selection flag passed in by the adapter, and the click listener
 * reports whichever day was bound last.
 */
package com.app.pureple.ui.calendar.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.data.models.CalendarDay;
import com.app.pureple.databinding.ItemCalendarDayBinding;
import com.app.pureple.utils.helper.CalendarHelper;

import java.util.Date;

public class CalendarViewHolder extends RecyclerView.ViewHolder {
    private final ItemCalendarDayBinding binding;
    private CalendarDay calendarDay;
    private OnDateClickListener listener;

    public interface OnDateClickListener {
        void onDateClick(Date date);
    }

    public CalendarViewHolder(ItemCalendarDayBinding binding, OnDateClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        
        // The listener is set once but reads calendarDay at click time, so a recycled holder
        // reports its current day; taps before the first bind are ignored.
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null && calendarDay != null) {
                listener.onDateClick(calendarDay.getDate());
            }
        });
    }

    public void bind(CalendarDay day, boolean isSelected) {
        this.calendarDay = day;
        
        // Colour order: days outside the shown month are gray, otherwise today is purple,
        // otherwise black; selection below replaces any of these with white.
        binding.tvDayNumber.setText(String.valueOf(CalendarHelper.getDayOfMonth(day.getDate())));
        
        // Set day number color based on month
        if (!day.isCurrentMonth()) {
            // Gray for days outside current month
            binding.tvDayNumber.setTextColor(binding.getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
        } else if (day.isToday()) {
            // Purple for today
            binding.tvDayNumber.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.purple));
        } else {
            // Black for current month days
            binding.tvDayNumber.setTextColor(binding.getRoot().getContext().getResources().getColor(android.R.color.black));
        }
        
        // Handle selection state
        if (isSelected) {
            // Selection wins over today. A selected today gets white text on the pink background,
            // while an unselected today keeps purple text on bg_white_cornor. Every branch sets
            // the background, so recycled cells lose their old styling.
            binding.viewDayBackground.setBackgroundResource(R.drawable.bg_btn_pink);
            binding.tvDayNumber.setTextColor(binding.getRoot().getContext().getResources().getColor(android.R.color.white));
        } else if (day.isToday()) {
            binding.viewDayBackground.setBackgroundResource(R.drawable.bg_white_cornor);
        } else {
            binding.viewDayBackground.setBackground(null);
        }
        
        // Handle item count indicator
        if (day.hasScheduledItems()) {
            // Any scheduled entry shows the same empty red dot, however many entries there are.
            binding.tvItemCount.setVisibility(View.VISIBLE);
            binding.tvItemCount.setBackgroundResource(R.drawable.bg_red_dot);
            binding.tvItemCount.setText(""); // Just show a red dot
        } else {
            binding.tvItemCount.setVisibility(View.GONE);
        }
        
        // Thumbnail stays hidden; the red dot marks scheduled items
        binding.ivItemThumbnail.setVisibility(View.GONE);
    }
}
