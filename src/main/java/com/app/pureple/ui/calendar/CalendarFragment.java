/*
 * Shows a month grid of days and, below it, the clothing items and outfits scheduled for one
 * selected day, both read from the calendar repository. onViewCreated builds both RecyclerViews,
 * sets the month to the start of today's month and the selection to the start of today, then loads
 * both sections. The month arrows rebuild the grid through loadCalendarForMonth. Date taps from
 * the grid's view holders refresh only the lower section, and onResume reloads both from the
 * stored month and date. Taps in the lower list open the item or outfit detail screen.
 */
package com.app.pureple.ui.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.pureple.base.BaseFragment;
import com.app.pureple.data.helpers.DatabaseHelper;
import com.app.pureple.data.models.CalendarDay;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.OutfitModel;
import com.app.pureple.data.repositories.CalendarRepository;
import com.app.pureple.databinding.FragmentCalendarBinding;
import com.app.pureple.ui.calendar.adapter.CalendarAdapter;
import com.app.pureple.ui.calendar.adapter.CalendarViewHolder;
import com.app.pureple.ui.calendar.adapter.ScheduledItemsAdapter;
import com.app.pureple.ui.outfit.OutfitDetailActivity;
import com.app.pureple.ui.wardrobe.ItemDetailActivity;
import com.app.pureple.utils.helper.CalendarHelper;
import com.app.pureple.utils.helper.DateHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * CalendarFragment - Schedule and plan outfits
 */
public class CalendarFragment extends BaseFragment<FragmentCalendarBinding> implements 
        CalendarViewHolder.OnDateClickListener, ScheduledItemsAdapter.OnItemClickListener {

    private CalendarAdapter calendarAdapter;
    private ScheduledItemsAdapter scheduledItemsAdapter;
    private CalendarRepository calendarRepository;
    /**
     * Start of the month shown in the grid; set in onViewCreated, moved one month at a time by the
     * arrows, and reused by refreshCalendar.
     */
    private Date currentMonth;
    /**
     * Day shown in the lower section; it is not changed when the month changes, so it is
     * highlighted only while it falls inside the displayed grid.
     */
    private Date selectedDate;

    public static CalendarFragment newInstance() {
        return new CalendarFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be inflated here before any other method touches it, because
        // getViewBinding only returns this field.
        binding = FragmentCalendarBinding.inflate(inflater, container, false);
        binding.ivPrevMonth.setOnClickListener(v -> onPreviousMonthClick());
        binding.ivNextMonth.setOnClickListener(v -> onNextMonthClick());
        binding.tvAddClothesButton.setOnClickListener(v -> onAddClothesClick());
        return binding.getRoot();
    }

    @Override
    protected FragmentCalendarBinding getViewBinding() {
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRepository();
        initCalendarGrid();
        setupSelectedDaySection();
        
        // Initialize current month and selected date
        currentMonth = CalendarHelper.getMonthStart(new Date());
        selectedDate = CalendarHelper.getStartOfDay(new Date());
        
        loadCalendarForMonth(currentMonth);
        updateSelectedDayDetails(selectedDate);
    }

    private void initRepository() {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
        calendarRepository = databaseHelper.getCalendarRepository();
    }

    private void initCalendarGrid() {
        calendarAdapter = new CalendarAdapter(getContext(), new ArrayList<>(), this);
        // Seven columns, so the CalendarDay list is laid out row by row with seven consecutive
        // entries per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7);
        binding.recyclerCalendarGrid.setLayoutManager(gridLayoutManager);
        binding.recyclerCalendarGrid.setAdapter(calendarAdapter);
    }

    private void setupSelectedDaySection() {
        scheduledItemsAdapter = new ScheduledItemsAdapter(getContext(), this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3); // 3 columns for thumbnails
        binding.recyclerScheduledItems.setLayoutManager(gridLayoutManager);
        binding.recyclerScheduledItems.setAdapter(scheduledItemsAdapter);
    }

    private void loadCalendarForMonth(Date month) {
        binding.tvMonthYear.setText(CalendarHelper.getMonthYearString(month));
        
        // Thumbnails are filled into these fresh CalendarDay objects before the list reaches the
        // adapter, so the first bind already sees them.
        List<CalendarDay> calendarDays = CalendarHelper.generateCalendarDays(month);
        
        // Load scheduled items for the month
        loadScheduledItemsForMonth(month, calendarDays);
        
        calendarAdapter.updateCalendarDays(calendarDays);
        // Reapplies the highlight for the kept selection; the adapter compares dates, so this
        // works even when the new grid holds different days.
        calendarAdapter.setSelectedDate(selectedDate);
    }

    /**
     * Makes one query for the dates in the month range, then two queries for each such date. Each
     * date's lists are copied onto the first grid day that isSameDay matches; a date with no
     * matching grid day is dropped, and days with nothing scheduled keep whatever lists
     * generateCalendarDays gave them. Entries with a null image URL are skipped, so a date with
     * three items, one of them lacking a URL, stores two item thumbnails.
     */
    private void loadScheduledItemsForMonth(Date month, List<CalendarDay> calendarDays) {
        Date endDate = CalendarHelper.getMonthEnd(month);
        
        // Get all dates with scheduled items in this month
        List<Date> datesWithItems = calendarRepository.getDatesWithScheduledItems(month, endDate);
        
        // Load thumbnails for each date
        for (Date date : datesWithItems) {
            List<EntityModel> items = calendarRepository.getScheduledItemsForDate(date);
            List<OutfitModel> outfits = calendarRepository.getScheduledOutfitsForDate(date);
            
            List<String> itemThumbnails = new ArrayList<>();
            for (EntityModel item : items) {
                if (item.getImgUrl() != null) {
                    itemThumbnails.add(item.getImgUrl());
                }
            }
            
            List<String> outfitThumbnails = new ArrayList<>();
            for (OutfitModel outfit : outfits) {
                if (outfit.getImgUrl() != null) {
                    outfitThumbnails.add(outfit.getImgUrl());
                }
            }
            
            // Find and update the calendar day
            for (CalendarDay calendarDay : calendarDays) {
                if (CalendarHelper.isSameDay(calendarDay.getDate(), date)) {
                    calendarDay.setScheduledItemThumbnails(itemThumbnails);
                    calendarDay.setScheduledOutfitThumbnails(outfitThumbnails);
                    break;
                }
            }
        }
    }

    /**
     * Moves the grid back one month; the selected date and the lower section stay as they were.
     */
    public void onPreviousMonthClick() {
        currentMonth = CalendarHelper.getPreviousMonth(currentMonth);
        loadCalendarForMonth(currentMonth);
    }

    public void onNextMonthClick() {
        currentMonth = CalendarHelper.getNextMonth(currentMonth);
        loadCalendarForMonth(currentMonth);
    }

    /**
     * Called by a grid view holder with that cell's date. Only the old and new selected cells are
     * redrawn and the lower section is queried again; the grid's thumbnails are not reloaded.
     */
    @Override
    public void onDateClick(Date date) {
        selectedDate = date;
        calendarAdapter.setSelectedDate(selectedDate);
        updateSelectedDayDetails(selectedDate);
    }

    /**
     * Queries the repository again for the given day each time instead of reusing the grid's
     * thumbnail lists. The adapter gets items and outfits in one list, and the empty-state text
     * replaces the list only when both are empty; for example, zero items and one outfit still
     * show the list.
     */
    private void updateSelectedDayDetails(Date date) {
        binding.tvSelectedDate.setText(DateHelper.getCalendarDateString(date));
        
        // Load scheduled items from database
        List<EntityModel> scheduledItems = calendarRepository.getScheduledItemsForDate(date);
        List<OutfitModel> scheduledOutfits = calendarRepository.getScheduledOutfitsForDate(date);
        
        Log.d("CalendarFragment", "updateSelectedDayDetails - Items: " + (scheduledItems != null ? scheduledItems.size() : 0) + 
                ", Outfits: " + (scheduledOutfits != null ? scheduledOutfits.size() : 0));
        
        scheduledItemsAdapter.updateItems(scheduledItems, scheduledOutfits);
        
        // Show/hide empty state based on whether there are items
        boolean hasItems = !scheduledItems.isEmpty() || !scheduledOutfits.isEmpty();
        binding.recyclerScheduledItems.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        binding.tvEmptyState.setVisibility(hasItems ? View.GONE : View.VISIBLE);
        
        Log.d("CalendarFragment", "updateSelectedDayDetails - hasItems: " + hasItems + 
                ", RecyclerView visibility: " + (binding.recyclerScheduledItems.getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE"));
    }

    // ScheduledItemsAdapter.OnItemClickListener implementation
    @Override
    public void onItemClick(EntityModel item) {
        // Open item detail
        Intent intent = new Intent(getContext(), ItemDetailActivity.class);
        // Called from ScheduledItemsAdapter's holders; the tapped model travels as an extra so the
        // detail screen opens on it.
        intent.putExtra("entityModel", item);
        startActivity(intent);
    }

    @Override
    public void onOutfitClick(OutfitModel outfit) {
        // Open outfit detail
        Intent intent = new Intent(getContext(), OutfitDetailActivity.class);
        intent.putExtra("outfitModel", outfit);
        startActivity(intent);
    }

    public void onAddClothesClick() {
    }

    /**
     * Refresh calendar when returning to this fragment
     */
    public void refreshCalendar() {
        // Both checks skip loading when this runs before onViewCreated has set the month and date.
        // Each section is read again from the repository, so data changed while the fragment was
        // away shows up.
        if (currentMonth != null) {
            loadCalendarForMonth(currentMonth);
        }
        if (selectedDate != null) {
            updateSelectedDayDetails(selectedDate);
        }
    }

    @Override
    public void onResume() {
        // On first display this runs right after the load in onViewCreated, so both sections are
        // queried a second time.
        super.onResume();
        // Refresh data when returning to this fragment
        refreshCalendar();
    }
}
