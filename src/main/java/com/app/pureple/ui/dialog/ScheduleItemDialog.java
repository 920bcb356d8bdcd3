/*
 * Shows a dialog for scheduling one wardrobe item or one outfit on a calendar day, with a list of
 * the days it is already scheduled for. Each private constructor sets one of currentItem and
 * currentOutfit, and every repository branch checks currentItem first and otherwise uses
 * currentOutfit. setupDialog builds the views, fills the schedule list and then sets up the
 * calendar. The buttons and each row's remove icon call the calendar repository and report through
 * OnScheduleListener. Scheduling and removing all close the dialog only on success, while removing
 * a single day keeps it open and reloads the list.
 */
package com.app.pureple.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.data.helpers.DatabaseHelper;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.OutfitModel;
import com.app.pureple.data.repositories.CalendarRepository;
import com.app.pureple.databinding.DialogScheduleItemBinding;
import com.app.pureple.utils.helper.CalendarHelper;
import com.app.pureple.utils.helper.DateHelper;
import com.bumptech.glide.Glide;

import java.util.Date;
import java.util.List;

public class ScheduleItemDialog {

    /**
     * onCancelled fires on every cancel; the other three fire only after the repository reports
     * success.
     */
    public interface OnScheduleListener {
        void onScheduled(Date date);
        void onRemovedFromDate(Date date);
        void onRemovedAll();
        void onCancelled();
    }

    private Context context;
    private Dialog dialog;
    private OnScheduleListener listener;
    private DialogScheduleItemBinding binding;
    private CalendarRepository calendarRepository;

    // Either item or outfit
    private EntityModel currentItem;
    private OutfitModel currentOutfit;

    private Date selectedDate;
    private ScheduledDatesAdapter scheduledDatesAdapter;

    private ScheduleItemDialog(Context context, EntityModel item, OnScheduleListener listener) {
        this.context = context;
        this.currentItem = item;
        this.listener = listener;
        this.calendarRepository = DatabaseHelper.getInstance().getCalendarRepository();
        // Runs in the constructor, so the schedule query is made before show is called.
        setupDialog();
    }

    private ScheduleItemDialog(Context context, OutfitModel outfit, OnScheduleListener listener) {
        this.context = context;
        this.currentOutfit = outfit;
        this.listener = listener;
        this.calendarRepository = DatabaseHelper.getInstance().getCalendarRepository();
        setupDialog();
    }

    private void setupDialog() {
        dialog = new Dialog(context);
        // Must come before setContentView, which Dialog requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogScheduleItemBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        if (dialog.getWindow() != null) {
            // Full width, height fitted to the content; the transparent window background leaves
            // the layout's own background visible.
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Order matters: initViews creates scheduledDatesAdapter, which loadCurrentSchedules
        // fills.
        initViews();
        loadCurrentSchedules();
        setupCalendarView();
    }

    private void initViews() {
        binding.btnCancel.setOnClickListener(v -> onCancelClick());
        binding.btnRemoveAll.setOnClickListener(v -> onRemoveAllClick());
        binding.btnSchedule.setOnClickListener(v -> onScheduleClick());

        // Set name and image
        if (currentItem != null) {
            Glide.with(context).load(currentItem.getImgUrl()).into(binding.ivItemPreview);
            String notes = currentItem.getNotes();
            // Notes serve as the display name; null, empty or whitespace-only notes fall back to a
            // generic label.
            if (notes == null || notes.trim().isEmpty()) {
                notes = "Wardrobe Item";
            }
            binding.tvItemName.setText(notes);
        } else if (currentOutfit != null) {
            Glide.with(context).load(currentOutfit.getImgUrl()).into(binding.ivItemPreview);
            String notes = currentOutfit.getNotes();
            if (notes == null || notes.trim().isEmpty()) {
                notes = "Outfit";
            }
            binding.tvItemName.setText(notes);
        }

        // Initialize adapter
        scheduledDatesAdapter = new ScheduledDatesAdapter();
        binding.recyclerCurrentSchedules.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerCurrentSchedules.setAdapter(scheduledDatesAdapter);
    }

    private void loadCurrentSchedules() {
        List<Date> scheduledDates;
        if (currentItem != null) {
            scheduledDates = calendarRepository.getScheduledDatesForItem(currentItem.getId());
        } else {
            scheduledDates = calendarRepository.getScheduledDatesForOutfit(currentOutfit.getId());
        }

        // The repository must return a list, not null. An empty result hides the list and Remove
        // All, and the adapter keeps its previous dates behind the hidden list.
        if (scheduledDates.isEmpty()) {
            binding.recyclerCurrentSchedules.setVisibility(View.GONE);
            binding.tvNoSchedules.setVisibility(View.VISIBLE);
            binding.btnRemoveAll.setVisibility(View.GONE);
        } else {
            binding.recyclerCurrentSchedules.setVisibility(View.VISIBLE);
            binding.tvNoSchedules.setVisibility(View.GONE);
            binding.btnRemoveAll.setVisibility(View.VISIBLE);
            scheduledDatesAdapter.updateDates(scheduledDates);
        }
    }

    private void setupCalendarView() {
        // Set minimum date to today (disable past dates)
        binding.calendarPicker.setMinDate(System.currentTimeMillis());

        // Set initial selected date
        selectedDate = new Date();
        // Starts at the current time, not midnight. onScheduleClick trims the time, so a user who
        // never touches the calendar schedules today.
        binding.calendarPicker.setDate(selectedDate.getTime());

        // Set listener for date changes
        binding.calendarPicker.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            // CalendarView passes a zero-based month, so March arrives as 2 and goes to
            // DateHelper.getDate unchanged.
            selectedDate = DateHelper.getDate(year, month, dayOfMonth);
        });
    }

    /**
     * Builds the dialog, runs the schedule query and shows it in one step; no handle to the dialog
     * is returned.
     */
    public static void showForItem(Context context, EntityModel item, OnScheduleListener listener) {
        ScheduleItemDialog dialogWrapper = new ScheduleItemDialog(context, item, listener);
        dialogWrapper.show();
    }

    public static void showForOutfit(Context context, OutfitModel outfit, OnScheduleListener listener) {
        ScheduleItemDialog dialogWrapper = new ScheduleItemDialog(context, outfit, listener);
        dialogWrapper.show();
    }

    private void show() {
        dialog.show();
    }

    public void onCancelClick() {
        dialog.dismiss();
        if (listener != null) {
            listener.onCancelled();
        }
    }

    /**
     * On failure the dialog stays open and no callback fires.
     */
    public void onRemoveAllClick() {
        boolean success = false;
        if (currentItem != null) {
            success = calendarRepository.removeAllSchedulesForItem(currentItem.getId());
        } else {
            success = calendarRepository.removeAllSchedulesForOutfit(currentOutfit.getId());
        }

        if (success) {
            dialog.dismiss();
            if (listener != null) {
                listener.onRemovedAll();
            }
        }
    }

    public void onScheduleClick() {
        if (selectedDate == null) {
            return;
        }

        // The date is passed through CalendarHelper.getStartOfDay, and this normalized date, not
        // selectedDate, is both stored and reported to onScheduled.
        Date dateToSchedule = CalendarHelper.getStartOfDay(selectedDate);
        boolean success = false;
        if (currentItem != null) {
            success = calendarRepository.scheduleItemToDate(currentItem.getId(), dateToSchedule);
        } else {
            success = calendarRepository.scheduleOutfitToDate(currentOutfit.getId(), dateToSchedule);
        }
        // On failure the dialog stays open and no callback fires.
        if (success) {
            dialog.dismiss();
            if (listener != null) {
                listener.onScheduled(dateToSchedule);
            }
        }
    }

    private class ScheduledDatesAdapter extends RecyclerView.Adapter<ScheduledDateViewHolder> {
        /**
         * Null until the first updateDates, and getItemCount treats null as empty.
         */
        private List<Date> dates;

        public void updateDates(List<Date> newDates) {
            // Keeps the given list by reference and redraws every row.
            this.dates = newDates;
            notifyDataSetChanged();
        }

        @Override
        public ScheduledDateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_scheduled_date, parent, false);
            return new ScheduledDateViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ScheduledDateViewHolder holder, int position) {
            holder.bind(dates.get(position));
        }

        @Override
        public int getItemCount() {
            return dates != null ? dates.size() : 0;
        }
    }

    private class ScheduledDateViewHolder extends RecyclerView.ViewHolder {
        TextView tvScheduledDate;
        ImageView ivRemoveDate;
        /**
         * Reset on each bind, so the remove icon acts on the date this recycled row now shows.
         */
        private Date currentDate;

        public ScheduledDateViewHolder(View itemView) {
            super(itemView);
            tvScheduledDate = itemView.findViewById(R.id.tv_scheduled_date);
            ivRemoveDate = itemView.findViewById(R.id.iv_remove_date);

            // Set once per holder, and currentDate is read when the icon is tapped.
            ivRemoveDate.setOnClickListener(v -> removeDate());
        }

        public void bind(Date date) {
            this.currentDate = date;
            tvScheduledDate.setText(
                    DateHelper.getCalendarDateString(date)
            );
        }

        private void removeDate() {
            boolean success = false;
            if (currentItem != null) {
                success = calendarRepository.removeItemFromDate(currentItem.getId(), currentDate);
            } else {
                success = calendarRepository.removeOutfitFromDate(currentOutfit.getId(), currentDate);
            }

            if (success) {
                // Reload schedules to update UI
                loadCurrentSchedules();

                if (listener != null) {
                    listener.onRemovedFromDate(currentDate);
                }
            }
        }
    }
}
