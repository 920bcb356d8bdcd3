/*
 * Shows one outfit passed in through the launch intent. The user can edit its notes, occasions and
 * seasons, delete it, or schedule it on the calendar. Each edit writes the whole OutfitModel back
 * through the outfit repository, resets the outfit state held in Filters, and redraws the fields
 * with setUiData. Occasions and seasons are edited in a main bottom sheet, which can open an add
 * dialog or a remove sheet; both of those close the main sheet when they finish. Leaving by back
 * first gives an outfit with no matching occasion the stored Not Categorized occasion.
 */
package com.app.pureple.ui.outfit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.base.BaseActivity;
import com.app.pureple.data.common.PageInput;
import com.app.pureple.data.common.PageQuery;
import com.app.pureple.data.helpers.DatabaseHelper;
import com.app.pureple.data.models.FilterModel;
import com.app.pureple.data.models.OutfitModel;
import com.app.pureple.data.repositories.CalendarRepository;
import com.app.pureple.databinding.ActivityOutfitDetailBinding;
import com.app.pureple.ui.dialog.ScheduleItemDialog;
import com.app.pureple.ui.wardrobe.adapter.ActionAdapter;
import com.app.pureple.utils.FilterType;
import com.app.pureple.utils.Filters;
import com.app.pureple.utils.Utils;
import com.app.pureple.utils.listeners.OnActionListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OutfitDetailActivity extends BaseActivity<ActivityOutfitDetailBinding> {

    /**
     * These dialogs are kept as fields so the add and remove flows can dismiss the main sheet
     * opened earlier. Opening a dialog again replaces the previous instance.
     */
    private Dialog addCategoryDialog;
    private Dialog bottomSheetDialogMain, bottomSheetDialogRemove;

    /**
     * Read from the launch intent. Every edit changes this instance and writes it back, so it is
     * the copy the screen both shows and saves.
     */
    private OutfitModel outfitModel;

    private DatabaseHelper databaseHelper;
    /**
     * Only holds the record that initAddFilterDialog reads back after creating a new occasion or
     * season.
     */
    private FilterModel selectedFilterModel;
    private CalendarRepository calendarRepository;
    /**
     * Dates loaded for this outfit. Null and empty both show the add prompt.
     */
    private List<Date> currentScheduledDates;

    /**
     * The extra key must match the one read in onCreate. The model travels as a Serializable
     * extra.
     */
    public static void start(Context context, OutfitModel outfitModel) {
        Intent intent = new Intent(context, OutfitDetailActivity.class);
        intent.putExtra("outfitModel", outfitModel);
        context.startActivity(intent);
    }

    @Override
    protected ActivityOutfitDetailBinding getViewBinding() {
        return ActivityOutfitDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Listeners are wired before databaseHelper is set. This works because the handlers only
        // use it when something is clicked.
        initViews();

        databaseHelper = DatabaseHelper.getInstance();
        calendarRepository = databaseHelper.getCalendarRepository();


        // get passed item
        outfitModel = (OutfitModel) getIntent().getSerializableExtra("outfitModel");

        // If no outfit arrived, setUiData finishes the activity. loadScheduledDates still runs,
        // but its null check turns it into a no-op.
        setUiData();
        loadScheduledDates();
    }

    /**
     * Redraws the views from outfitModel after each edit. A field that is null leaves its view
     * showing the previous text.
     */
    private void setUiData() {

        if (outfitModel == null) {
            finish();
            return;
        }

        // The stored string is parsed as a URI for the image. Resource 0 clears any image instead.
        if (outfitModel.getImgUrl() != null) {
            binding.imageOutfit.setImageURI(Uri.parse(outfitModel.getImgUrl()));
        } else {
            binding.imageOutfit.setImageResource(0);
        }

        if (outfitModel.getNotes() != null) {
            binding.tvAddNotes.setText(outfitModel.getNotes());
        }

        // This takes two steps. A non-null list is joined by Utils.getStringFromList, then an
        // empty list is overwritten with the Not Categorized label, so an empty list shows the
        // label rather than an empty join.
        if (outfitModel.getOccasions() != null) {
            binding.tvOccasionsList.setText(Utils.getStringFromList(outfitModel.getOccasions()));
        }

        if (outfitModel.getOccasions() != null && outfitModel.getOccasions().isEmpty()) {
            binding.tvOccasionsList.setText("Not Categorized");
        }

        // Seasons have no empty-list label. A null season list leaves the earlier text in place.
        if (outfitModel.getSeasons() != null) {
            binding.tvSeasonsList.setText(Utils.getStringFromList(outfitModel.getSeasons()));
        }

    }


    private void initViews() {

        binding.ivLeft.setOnClickListener(v -> {
            onClickLeft();
        });

        binding.tvAddNotes.setOnClickListener(v -> {
            onClickNotes();
        });

        binding.layoutDelete.setOnClickListener(v -> {
            onClickDelete();
        });

        binding.layoutOccasion.setOnClickListener(v -> {
            onClickOccasion();
        });

        binding.layoutSeason.setOnClickListener(v -> {
            onClickSeason();
        });

        binding.layoutCalendar.setOnClickListener(v -> {
            onClickCalendar();
        });


        // Each code point is turned into an emoji by Utils.getEmojiByUnicode and placed before its
        // label.
        binding.tvCalendar.setText(Utils.getEmojiByUnicode(0x1F4C5) + "  calendar");
        binding.tvNotes.setText(Utils.getEmojiByUnicode(0x1F5D2) + "  Notes");

    }


    public void onClickLeft() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // The not-categorized check has to run before super.onBackPressed, which ends the
        // activity. RESULT_OK is returned on every back exit, whether or not anything changed.
        checkImageToAddAsNotCategorized();

        setResult(Activity.RESULT_OK);

        super.onBackPressed();
    }




    /**
     * Replaces the outfit's occasions with the stored Not Categorized occasion when no occasion
     * name matches a stored one. It saves the outfit and resets filters only in that case.
     */
    private void checkImageToAddAsNotCategorized() {

        // The flag starts true, so a null or empty occasion list always leads to the label. A
        // non-empty list is then settled by the name loop below.
        boolean isNeedToAdd = true;

        if (outfitModel.getOccasions() != null && !outfitModel.getOccasions().isEmpty()) {
            isNeedToAdd = false;
        }

        List<FilterModel> filterModels = databaseHelper.getOccasionRepository().page(new PageInput()).items;

        // The flag ends false once any of the outfit's occasions matches a stored occasion by name,
        // and true when none does. When no occasions are stored, the flag keeps the value it had
        // before.
        if (outfitModel.getOccasions() != null) {
            for (FilterModel categoryRecord : outfitModel.getOccasions()) {
                for (FilterModel currentRecord : filterModels) {
                    // Names are compared, not ids, so an outfit entry counts as present if its
                    // name equals a stored name, whatever its id.
                    if (categoryRecord.getName().equals(currentRecord.getName())) {
                        isNeedToAdd = false;
                        break;
                    } else {
                        isNeedToAdd = true;
                    }
                }
                if (!isNeedToAdd) break;
            }
        }

        if (isNeedToAdd) {

            PageQuery query = new PageQuery();
            query.add("categoryName", "Not Categorized");

            // Looked up by name on each call. Only its id and name are copied into a fresh
            // FilterModel, and a new list holding just that entry replaces every occasion the
            // outfit had.
            FilterModel notCategorized = databaseHelper.getOccasionRepository().get(query);

            FilterModel filterModel = new FilterModel();
            filterModel.setId(notCategorized.getId());
            filterModel.setName(notCategorized.getName());

            List<FilterModel> filterModelList = new ArrayList<>();
            filterModelList.add(filterModel);

            outfitModel.setOccasions(filterModelList);

            databaseHelper.getOutfitRepository().update(outfitModel.getId(), outfitModel);

            resetFilters();

        }
    }

    /**
     * Called after every database write on this screen, so the outfit state held in Filters is
     * reset.
     */
    private void resetFilters() {
        Filters.getInstance().resetOufit();
    }

    public void onClickNotes() {

        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_add_notes);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        // The dialog is 70% of the screen width; for example, 1080 px gives 756 px. The int cast
        // drops any fraction.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);


        EditText etNotes = dialog.findViewById(R.id.et_add_notes);
        TextView tvClose = dialog.findViewById(R.id.tv_close);
        TextView tvSave = dialog.findViewById(R.id.tv_save);

        // Limits the field to 250 characters.
        etNotes.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});

        if (outfitModel.getNotes() != null) {
            etNotes.setText(outfitModel.getNotes());
        }


        tvClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Empty input saves nothing and leaves the dialog open. Notes can therefore be
                // changed here but never cleared to empty.
                if (etNotes.getText().length() > 0) {

                    outfitModel.setNotes(etNotes.getText().toString());

                    // Writes the whole outfit, not just the notes, then redraws the screen after
                    // closing the dialog.
                    databaseHelper.getOutfitRepository().update(outfitModel.getId(), outfitModel);

                    resetFilters();

                    dialog.dismiss();

                    setUiData();

                } else {

                    return;
                }

            }
        });

        dialog.show();

    }

    public void onClickDelete() {

        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_delete);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_white_rounded);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);


        TextView tvClose = dialog.findViewById(R.id.tv_close);
        TextView tvDelete = dialog.findViewById(R.id.tv_delete);

        tvClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Deletes by id, then returns RESULT_OK and finishes. Because this exit skips
                // onBackPressed, the not-categorized check does not run for a deleted outfit.
                databaseHelper.getOutfitRepository().delete(outfitModel.getId());

                resetFilters();

                dialog.dismiss();

                setResult(Activity.RESULT_OK);

                finish();

            }
        });

        dialog.show();

    }

    public void onClickOccasion() {
        // Loads the page of occasions with a default PageInput and hands it to the shared sheet.
        // onClickSeason does the same from the season repository.
        PageInput input = new PageInput();
        List<FilterModel> filtersModels = databaseHelper.getOccasionRepository().page(input).items;
        initCommonFltersDialog(FilterType.OCCASION, filtersModels);
    }

    public void onClickSeason() {
        PageInput input = new PageInput();
        List<FilterModel> filtersModels = databaseHelper.getSeasonRepository().page(input).items;
        initCommonFltersDialog(FilterType.SEASON, filtersModels);
    }

    public void onClickCalendar() {
        showScheduleDialog();
    }


    private void initCommonFltersDialog(FilterType type, List<FilterModel> filters) {

        // Drops the final entry of the loaded page before anything is shown. The shortened list is
        // also shared with the add and remove dialogs. The page must hold at least one entry,
        // because remove(-1) throws.
        filters.remove(filters.size() - 1);

        bottomSheetDialogMain = new Dialog(this, R.style.Theme_Dialog_Bottom);
        bottomSheetDialogMain.setCancelable(true);
        bottomSheetDialogMain.setContentView(R.layout.dialog_action);
        bottomSheetDialogMain.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = bottomSheetDialogMain.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);

        RecyclerView recyclerView = bottomSheetDialogMain.findViewById(R.id.recycler_view_action);

        TextView header = bottomSheetDialogMain.findViewById(R.id.tv_action_header);

        // Ticks each entry whose id matches one the outfit already holds, so the sheet opens with
        // the current choices selected. The inner break stops at the first match for each outfit
        // entry. Entries that match nothing keep whatever isSelected value they already carry.
        switch (type) {
            case OCCASION:
                header.setText("Set or Clear Occasion");

                if (outfitModel.getOccasions() != null) {

                    for (FilterModel categoryRecord : outfitModel.getOccasions()) {
                        for (FilterModel currentRecord : filters) {
                            if (categoryRecord.getId().equals(currentRecord.getId())) {
                                currentRecord.isSelected = true;
                                break;
                            }
                        }
                    }

                }


                break;

            case SEASON:
                header.setText("Set or Clear Season");

                if (outfitModel.getSeasons() != null) {

                    for (FilterModel categoryRecord : outfitModel.getSeasons()) {
                        for (FilterModel currentRecord : filters) {
                            if (categoryRecord.getId().equals(currentRecord.getId())) {
                                currentRecord.isSelected = true;
                                break;
                            }
                        }
                    }

                }


                break;
        }

        // No listener is passed here. Selection is read from each entry's isSelected flag when
        // Done is pressed.
        ActionAdapter adapter = new ActionAdapter(this, filters, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        TextView actionAdd = bottomSheetDialogMain.findViewById(R.id.tv_add);
        TextView actionRemove = bottomSheetDialogMain.findViewById(R.id.tv_remove);
        TextView actionDone = bottomSheetDialogMain.findViewById(R.id.tv_done);



        actionAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                initAddFilterDialog(type, filters);
            }
        });

        actionRemove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                initCommonRemoveFilterDialog(type, filters);
            }
        });

        actionDone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The outfit's list for this type becomes exactly the ticked entries, so unticking
                // everything stores an empty list. For occasions, setUiData then shows Not
                // Categorized, but the stored record only gets that occasion on the next back exit
                // or removal.
                List<FilterModel> selectedFilters = new ArrayList<>();

                for (FilterModel filter : filters) {
                    if (filter.isSelected) {
                        selectedFilters.add(filter);
                    }
                }

                switch (type) {
                    case OCCASION:
                        outfitModel.setOccasions(selectedFilters);
                        break;

                    case SEASON:
                        outfitModel.setSeasons(selectedFilters);
                        break;
                }

                databaseHelper.getOutfitRepository().update(outfitModel.getId(), outfitModel);

                resetFilters();

                bottomSheetDialogMain.dismiss();

                setUiData();
            }
        });

        bottomSheetDialogMain.show();
    }

    /**
     * Shares the same filter list as the main sheet. Tapping an entry deletes that occasion or
     * season record from its repository, not only from this outfit.
     */
    private void initCommonRemoveFilterDialog(FilterType type, List<FilterModel> filters) {

        bottomSheetDialogRemove = new Dialog(this, R.style.Theme_Dialog_Bottom);
        bottomSheetDialogRemove.setCancelable(true);
        bottomSheetDialogRemove.setContentView(R.layout.dialog_action_remove);
        bottomSheetDialogRemove.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = bottomSheetDialogRemove.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);

        RecyclerView recyclerView = bottomSheetDialogRemove.findViewById(R.id.recycler_view_action);


        OnActionListener<FilterModel> listener = new OnActionListener<FilterModel>() {

            @Override
            public void notify(FilterModel data, int position) {

                switch (type) {
                    case OCCASION:
                        databaseHelper.getOccasionRepository().delete(data.getId());
                        break;

                    case SEASON:
                        databaseHelper.getSeasonRepository().delete(data.getId());
                        break;
                }


                resetFilters();

                // Both sheets close, so the next edit reopens the main sheet with a newly loaded
                // list.
                bottomSheetDialogRemove.dismiss();
                bottomSheetDialogMain.dismiss();

                // The check covers occasions only. After an occasion is deleted, an outfit left
                // with no name match moves to Not Categorized. After a season is deleted, the
                // outfit still lists that season.
                checkImageToAddAsNotCategorized();

                setUiData();
            }
        };

        ActionAdapter adapter = new ActionAdapter(this, filters, listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        LinearLayout layoutCancel = bottomSheetDialogRemove.findViewById(R.id.layout_cancel);

        layoutCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Cancel closes the main sheet as well. Ticks made there are not saved to the
                // outfit.
                bottomSheetDialogMain.dismiss();
                bottomSheetDialogRemove.dismiss();
            }
        });

        bottomSheetDialogRemove.show();
    }

    private void initAddFilterDialog(FilterType type, List<FilterModel> filters) {
        addCategoryDialog = new Dialog(this, R.style.Theme_Dialog);
        addCategoryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addCategoryDialog.setCancelable(true);
        addCategoryDialog.setContentView(R.layout.dialog_new_category);
        addCategoryDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
        addCategoryDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        EditText etCategoryName = addCategoryDialog.findViewById(R.id.et_category_name);
        TextView tvHeading = addCategoryDialog.findViewById(R.id.tv_heading);
        TextView tvCancel = addCategoryDialog.findViewById(R.id.tv_cancel);
        TextView tvOk = addCategoryDialog.findViewById(R.id.tv_ok);

        tvHeading.setText("Please enter name for \n new: " + Utils.capSentences(type.toString()));

        tvOk.setOnClickListener(v -> {

            // Only an empty field is rejected. A name made of spaces passes.
            if (etCategoryName.getText().length() == 0) {
                etCategoryName.setError("Name missing");
                etCategoryName.requestFocus();
                return;
            }

            // Ticked entries from the main sheet are kept, including ticks not yet saved. A new
            // record is therefore added to the current selection rather than replacing it; for
            // example, ticking two seasons and adding a third saves all three.
            List<FilterModel> filterModels = new ArrayList<>();
            for (FilterModel filter : filters) {
                if (filter.isSelected) {
                    filterModels.add(filter);
                }
            }

            FilterModel filtersModel = new FilterModel();
            PageQuery query = new PageQuery();

            switch (type) {
                case OCCASION:
                    FilterModel newOccasion = new FilterModel();
                    newOccasion.setName(etCategoryName.getText().toString());
                    // The new record is read back by name to get its id. Only its id and name are
                    // copied into the entry that is added to the outfit.
                    databaseHelper.getOccasionRepository().createOccasion(newOccasion);
                    query.add("categoryName", etCategoryName.getText().toString());
                    selectedFilterModel = databaseHelper.getOccasionRepository().get(query);
                    filtersModel.setId(selectedFilterModel.getId());
                    filtersModel.setName(selectedFilterModel.getName());
                    filterModels.add(filtersModel);
                    outfitModel.setOccasions(filterModels);
                    break;

                case SEASON:
                    FilterModel newSeason = new FilterModel();
                    newSeason.setName(etCategoryName.getText().toString());
                    databaseHelper.getSeasonRepository().createSeason(newSeason);
                    query.add("categoryName", etCategoryName.getText().toString());
                    selectedFilterModel = databaseHelper.getSeasonRepository().get(query);
                    filtersModel.setId(selectedFilterModel.getId());
                    filtersModel.setName(selectedFilterModel.getName());
                    filterModels.add(filtersModel);
                    outfitModel.setSeasons(filterModels);
                    break;
            }


            databaseHelper.getOutfitRepository().update(outfitModel.getId(), outfitModel);

            resetFilters();

            setUiData();

            addCategoryDialog.dismiss();

            // The main sheet may never have been opened or may already be closed, so it is
            // dismissed only when it exists and is showing.
            if (bottomSheetDialogMain != null && bottomSheetDialogMain.isShowing()) {
                bottomSheetDialogMain.dismiss();
            }

        });

        tvCancel.setOnClickListener(v -> addCategoryDialog.dismiss());

        addCategoryDialog.show();
    }

    /**
     * Does nothing when the outfit or the repository is missing. Otherwise it replaces the cached
     * dates and redraws the status line.
     */
    private void loadScheduledDates() {
        if (outfitModel != null && calendarRepository != null) {
            currentScheduledDates = calendarRepository.getScheduledDatesForOutfit(outfitModel.getId());
            updateCalendarUI();
        }
    }

    private void updateCalendarUI() {
        if (currentScheduledDates != null && !currentScheduledDates.isEmpty()) {
            // Show the scheduled dates count
            int count = currentScheduledDates.size();
            // Singular for exactly one date: 1 gives "Scheduled for 1 date", and 4 gives
            // "Scheduled for 4 dates".
            if (count == 1) {
                binding.tvCalendarStatus.setText("Scheduled for " + count + " date");
            } else {
                binding.tvCalendarStatus.setText("Scheduled for " + count + " dates");
            }
        } else {
            binding.tvCalendarStatus.setText("Tap to add outfit to calendar");
        }
    }

    /**
     * Each change the dialog reports reloads all dates from the repository instead of adjusting
     * the cached list. Cancelling leaves the status line as it is.
     */
    private void showScheduleDialog() {
        ScheduleItemDialog.showForOutfit(this, outfitModel, new ScheduleItemDialog.OnScheduleListener() {
            @Override
            public void onScheduled(Date date) {
                loadScheduledDates();
            }

            @Override
            public void onRemovedFromDate(Date date) {
                loadScheduledDates();
            }

            @Override
            public void onRemovedAll() {
                loadScheduledDates();
            }

            @Override
            public void onCancelled() {
                // Do nothing
            }
        });
    }




}
