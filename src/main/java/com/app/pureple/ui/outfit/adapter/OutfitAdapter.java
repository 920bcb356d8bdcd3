/*
 * Builds the outfit screen as a vertical list. The first row is a banner ad, and each remaining
 * row is a collapsible category holding its own two-column grid of images. getItemViewType marks
 * position 0 as the banner. onBindViewHolder either loads an ad, unless there is a subscription,
 * or binds the category found at that same position. Each category row creates an
 * OufitImageAdapter that reports image taps through the shared listener, while taps on the header
 * toggle the model's isOpened flag through minimizeView.
 */
package com.app.pureple.ui.outfit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.pureple.R;
import com.app.pureple.data.models.FilterModel;
import com.app.pureple.data.models.OutfitModel;
import com.app.pureple.databinding.ItemBannerBinding;
import com.app.pureple.databinding.ItemOutfitBinding;
import com.app.pureple.utils.helper.SharedPreferenceHelper;
import com.app.pureple.utils.listeners.OnActionListener;
import com.app.pureple.utils.listeners.OnActionListnerTwo;
import com.app.pureple.utils.view.StartDragListener;
import com.google.android.gms.ads.AdRequest;

import java.util.List;

public class OutfitAdapter extends RecyclerView.Adapter implements StartDragListener{

    private Context context;
    private List<FilterModel> items;
    private OnActionListnerTwo<OutfitModel> onActionListener;
    private OnActionListener<FilterModel> onActionListenerMinimize;
    private OnActionListener<FilterModel> onActionListenerCheckUnCheck;
    /**
     * One pool shared by every inner grid, so image holders scrolled out of one category can be
     * reused by another instead of being inflated again.
     */
    private RecyclerView.RecycledViewPool viewPool;

    public OutfitAdapter(Context context, List<FilterModel> items, OnActionListnerTwo<OutfitModel> onActionListener, OnActionListener<FilterModel> onActionListenerCheckUnCheck, OnActionListener<FilterModel> onActionListenerMinimize) {
        this.context = context;
        this.items = items;
        this.onActionListener = onActionListener;
        this.onActionListenerCheckUnCheck = onActionListenerCheckUnCheck;
        this.onActionListenerMinimize = onActionListenerMinimize;

        viewPool = new RecyclerView.RecycledViewPool();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {
            ItemBannerBinding binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new OutfitAdapter.BannerViewHolder(binding);
        } else {
            ItemOutfitBinding binding = ItemOutfitBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new OutfitAdapter.ViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder genericHolder, int position) {

        if (getItemViewType(position) == 1) {
            BannerViewHolder holder = (BannerViewHolder) genericHolder;
            // With a subscription, the ad view and its whole row are set to GONE and no ad is
            // requested. Otherwise a new AdRequest is built and loaded each time the banner is
            // bound.
            if (SharedPreferenceHelper.getInstance().hasSubscription()) {
                holder.binding.adView.setVisibility(View.GONE);
                holder.itemView.setVisibility(View.GONE);
            } else {
                AdRequest adRequest = new AdRequest.Builder().build();
                holder.binding.adView.loadAd(adRequest);
            }
        } else {
            ViewHolder holder = (ViewHolder) genericHolder;
            // Categories are read at the adapter position itself, and position 0 always goes to
            // the banner, so the list element at index 0 is never bound as a category. For a list
            // of 3, rows 1 and 2 show elements 1 and 2.
            final FilterModel model = items.get(position);


            if (model.getName() != null) {
                holder.binding.tvCategoryName.setText(model.getName());
            }

            if (model.getImages() != null && model.images.size() > 0) {

                // A new inner adapter is built on every bind, using this row's adapter position as
                // the outer position that image taps report, with this adapter passed as its drag
                // listener.
                OufitImageAdapter adapter = new OufitImageAdapter(context, model.images, onActionListener, this, holder.getAdapterPosition());
                holder.binding.recyclerOutfitImage.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                holder.binding.recyclerOutfitImage.setAdapter(adapter);
                holder.binding.recyclerOutfitImage.setRecycledViewPool(viewPool);
                // Nested scrolling is off so the outer list scrolls as a whole rather than the
                // inner grid taking the gesture.
                holder.binding.recyclerOutfitImage.setNestedScrollingEnabled(false);

                holder.binding.tvImagesCount.setText(String.valueOf(model.getImages().size()));
            } else {
                // A recycled holder would keep the grid and count of the category it showed last.
                holder.binding.recyclerOutfitImage.setAdapter(null);
                holder.binding.tvImagesCount.setText("0");
            }


            // The icon and grid visibility follow the model's flag, so a collapsed category stays
            // collapsed after its row is recycled and rebound.
            if (!model.isOpened) {
                holder.binding.ivMinimize.setImageResource(R.mipmap.icon_plus);
                holder.binding.recyclerOutfitImage.setVisibility(View.GONE);
            } else {
                holder.binding.ivMinimize.setImageResource(R.mipmap.icon_minus);
                holder.binding.recyclerOutfitImage.setVisibility(View.VISIBLE);
            }

            holder.binding.ivMinimize.setOnClickListener(v -> {
                minimizeView(model, holder);
            });

            holder.binding.tvCategoryName.setOnClickListener(v -> {
                minimizeView(model, holder);
            });
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Flips the flag and updates the icon and grid directly instead of requesting a rebind, so the
     * inner adapter is not rebuilt. The listener hears of the change only for models with a
     * non-null id, and receives the row's current position.
     */
    private void minimizeView(FilterModel model, ViewHolder holder) {
        model.isOpened = !model.isOpened;
        if (model.isOpened) {
            holder.binding.ivMinimize.setImageResource(R.mipmap.icon_minus);
            holder.binding.recyclerOutfitImage.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivMinimize.setImageResource(R.mipmap.icon_plus);
            holder.binding.recyclerOutfitImage.setVisibility(View.GONE);
        }

        if (model.getId() != null) {
            onActionListenerMinimize.notify(model, holder.getAdapterPosition());
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Only the first row is the banner: position 0 gives 1, and position 5 gives 2.
        if (position == 0) {
            return 1;
        } else
            return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemOutfitBinding binding;

        public ViewHolder(ItemOutfitBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {

        private final ItemBannerBinding binding;

        public BannerViewHolder(ItemBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void requestDrag(RecyclerView.ViewHolder viewHolder) {

    }


}
