/*
 * Lists saved outfits under their occasions and routes to the filter, collage, detail and
 * swipe-suggestion screens. initOutfits rebuilds the shared outfitList from the repositories and
 * the Filters singleton. openedIds carries each row's expanded state across rebuilds through the
 * adapter's toggle callback. onClickStyleMe reads and rewrites the category pick kept in Filters,
 * so the picker reopens with the last choice ticked. onActivityResult is the single return point:
 * it rebuilds, warns after a filter visit that hid everything, and reopens the picker when asked.
 * The package-visible static dialog helpers are also called by the collage screen.
 */
package com.app.pureple.ui.outfit;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.pureple.R;
import com.app.pureple.base.BaseFragment;
import com.app.pureple.data.common.PageInput;
import com.app.pureple.data.helpers.DatabaseHelper;
import com.app.pureple.data.models.FilterModel;
import com.app.pureple.data.models.OutfitModel;
import com.app.pureple.data.models.WardrobeModel;
import com.app.pureple.databinding.DialogCategoryBinding;
import com.app.pureple.databinding.FragmentOutfitBinding;
import com.app.pureple.ui.filter.FilterActivity;
import com.app.pureple.ui.outfit.adapter.CategoryAdapter;
import com.app.pureple.ui.outfit.adapter.OutfitAdapter;
import com.app.pureple.ui.tinder.TinderEffectActivity;
import com.app.pureple.utils.Filters;
import com.app.pureple.utils.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Outfits tab: saved outfits grouped by occasion under the banner row, the outfit filter, the
 * own collage ("Create") and "Style me", which picks categories for the swipe suggestions. Every
 * screen it opens is started for a result, and the list is rebuilt on return.
 */
public class OutfitFragment extends BaseFragment<FragmentOutfitBinding> {

    /**
     * Only the filter screen is started with this code; every other screen uses 0, which is how
     * onActivityResult tells a filter return apart.
     */
    private static final int REQUEST_FILTER = 1;

    private OnFragmentInteractionListener mListener;
    private DatabaseHelper databaseHelper;
    private final List<FilterModel> outfitList = new ArrayList<>();
    // Ids of the expanded occasions, kept across rebuilds of the list.
    private final Set<Long> openedIds = new HashSet<>();
    private OutfitAdapter adapter;

    /**
     * The arguments bundle is empty; it only gives getArguments a bundle to return.
     */
    public static OutfitFragment newInstance() {
        OutfitFragment fragment = new OutfitFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentOutfitBinding.inflate(inflater, container, false);
        databaseHelper = DatabaseHelper.getInstance();
        binding.tvFilter.setOnClickListener(v -> startActivityForResult(new Intent(getContext(), FilterActivity.class).putExtra("type", "OutfitFragment"), REQUEST_FILTER));
        binding.tvCreate.setOnClickListener(v -> startActivityForResult(new Intent(getContext(), CreateCollageActivity.class), 0));
        binding.tvStyleMe.setOnClickListener(v -> onClickStyleMe());
        binding.ivInfo.setOnClickListener(v -> showOkDialog(getContext(), R.layout.dialog_outfit_info));
        // The second callback is null. The third one updates openedIds each time the adapter
        // reports a row's isOpened, so a rebuild keeps every occasion as the user left it.
        adapter = new OutfitAdapter(getContext(), outfitList,
                (outfit, outerPos, innerPos) -> startActivityForResult(new Intent(getContext(), OutfitDetailActivity.class).putExtra("outfitModel", outfit), 0),
                null,
                (model, position) -> {
                    if (model.isOpened) openedIds.add(model.getId());
                    else openedIds.remove(model.getId());
                });
        binding.recyclerOutfit.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerOutfit.setAdapter(adapter);
        // The adapter holds outfitList itself, so later rebuilds clear and refill that same list
        // before notifying it.
        initOutfits();
        return binding.getRoot();
    }

    @Override
    protected FragmentOutfitBinding getViewBinding() {
        // This returns the field assigned in onCreateView, so it is null before that runs.
        return binding;
    }

    /**
     * Row 0 is the banner's placeholder; then each occasion holding outfits that pass the outfit
     * filter. When a new filter hides every outfit, the no-match dialog shows (onActivityResult).
     */
    private void initOutfits() {
        // All outfits load once and are matched against every occasion, so an outfit tagged with
        // two occasions shows in both rows.
        List<OutfitModel> outfits = databaseHelper.getOutfitRepository().page(new PageInput()).items;
        outfitList.clear();
        // An empty FilterModel holds position 0 for the banner, so a result with no occasions
        // leaves a size of exactly 1.
        outfitList.add(new FilterModel());
        for (FilterModel occasion : databaseHelper.getOccasionRepository().page(new PageInput()).items) {
            List<OutfitModel> images = new ArrayList<>();
            outfits:
            for (OutfitModel outfit : outfits) {
                // Outfits that Filters.hasValue finds untagged with this occasion's id are skipped
                // before any filter tab is tried.
                if (!Filters.hasValue(outfit.getOccasions(), occasion.getId())) continue;
                for (FilterModel tab : Filters.getInstance().getOutfitFilter()) {
                    // The Occasion tab is tested against the outfit's occasions and every other
                    // tab against its seasons. One failing tab skips the whole outfit through the
                    // labelled continue.
                    if (!Filters.passes(tab, "Occasion".equals(tab.getName()) ? outfit.getOccasions() : outfit.getSeasons())) continue outfits;
                }
                images.add(outfit);
            }
            // Occasions with no passing outfits get no row. isOpened is set from openedIds on
            // every rebuild.
            if (!images.isEmpty()) {
                occasion.setImages(images);
                occasion.isOpened = openedIds.contains(occasion.getId());
                outfitList.add(occasion);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Categories holding items, ticked as last picked. Fewer than two such categories ask for more
     * items; otherwise the picker's "Style Me" opens the suggestions for the ticked ones.
     */
    private void onClickStyleMe() {
        List<WardrobeModel> categories = new ArrayList<>();
        // Each category gets its items loaded by name. isOpened doubles as the tick and is set
        // when the name matches any earlier pick. Categories with no items are dropped.
        for (WardrobeModel category : databaseHelper.getCategoryRepository().page(new PageInput()).items) {
            PageInput input = new PageInput();
            input.query.add("categoryName", category.getName());
            category.setImages(databaseHelper.getWardrobeRepository().page(input).items);
            category.isOpened = false;
            for (WardrobeModel picked : Filters.getInstance().getCategoryListFilter()) {
                category.isOpened |= picked.getName().equals(category.getName());
            }
            if (!category.getImages().isEmpty()) categories.add(category);
        }
        // Two categories is the least the swipe screen is given; the same bound is checked again
        // on the ticks below.
        if (categories.size() < 2) {
            Dialog dialog = showDialog(getContext(), R.layout.dialog_add_item_outfit);
            ((TextView) dialog.findViewById(R.id.tv_header)).setText(R.string.error_outfit_list_size);
            dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
            // Adding items happens on the Wardrobe tab.
            dialog.findViewById(R.id.tv_add_items).setOnClickListener(v -> {
                dialog.dismiss();
                // Switches tabs by clicking the host activity's layout_wardrobe view, so that view
                // must exist in the activity's layout.
                requireActivity().findViewById(R.id.layout_wardrobe).performClick();
            });
            return;
        }
        DialogCategoryBinding dialogBinding = DialogCategoryBinding.inflate(getLayoutInflater());
        dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dialogBinding.recyclerView.setAdapter(new CategoryAdapter(getContext(), categories));
        // The positive button reads isOpened from the same category objects that were handed to
        // CategoryAdapter, and takes whatever ticks they hold.
        new AlertDialog.Builder(requireContext()).setView(dialogBinding.getRoot())
                .setPositiveButton(R.string.string_style_me, (d, which) -> {
                    ArrayList<WardrobeModel> picked = new ArrayList<>();
                    for (WardrobeModel category : categories) {
                        if (category.isOpened) picked.add(category);
                    }
                    // The pick is stored before the size check. A rejected pick of one is still
                    // what the picker shows ticked next time.
                    Filters.getInstance().getCategoryListFilter().clear();
                    Filters.getInstance().getCategoryListFilter().addAll(picked);
                    if (picked.size() < 2) {
                        showOkDialog(getContext(), R.layout.dialog_error_outfit);
                    } else {
                        // With two ticked out of five, for example, just those two go as the
                        // categoryList extra.
                        startActivityForResult(new Intent(getContext(), TinderEffectActivity.class).putExtra("categoryList", picked), 0);
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return rebuilds first, since any of the opened screens may have changed outfits,
        // occasions or filters.
        initOutfits();
        // A size of 1 means only the banner row is left. The repository is queried afresh to tell
        // "filter hid everything" from "no outfits at all".
        if (requestCode == REQUEST_FILTER && outfitList.size() == 1 && !databaseHelper.getOutfitRepository().page(new PageInput()).items.isEmpty()) {
            showOkDialog(getContext(), R.layout.dialog_error_no_filters);
        }
        // The swipe screen says whether the picker opens again.
        if (data != null && data.getBooleanExtra("open", false)) onClickStyleMe();
    }

    /**
     * Shows a layout in the app's dialog look, 70% of the screen wide.
     */
    static Dialog showDialog(Context context, int layout) {
        // Inflates the layout without a parent and passes it with a 0.7 width fraction.
        return Utils.showDialog(context, LayoutInflater.from(context).inflate(layout, null), 0.7);
    }

    /**
     * Only tv_ok is wired, so any layout given here must contain that id, or findViewById returns
     * null and setOnClickListener throws.
     */
    static void showOkDialog(Context context, int layout) {
        Dialog dialog = showDialog(context, layout);
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that lacks the interface fails at once with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment holds no reference to the departed activity.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
