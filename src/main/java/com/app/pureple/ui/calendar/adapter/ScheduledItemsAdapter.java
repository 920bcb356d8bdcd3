/*
 * Lists the clothing items and outfits scheduled for one day in a single mixed list of plain
 * objects, with items first and then outfits. onBindViewHolder picks the bind method by checking
 * each object's class. Both kinds share one view holder and layout, so the type returned by
 * getItemViewType does not change which holder is built. Taps go back through OnItemClickListener
 * to the one of its two methods that matches the bound object.
 */
package com.app.pureple.ui.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.databinding.ItemScheduledItemBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for scheduled items in selected day section
 */
public class ScheduledItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds EntityModel and OutfitModel instances together; the class of each entry is the only
     * record of its kind.
     */
    private List<Object> scheduledItems;
    private OnItemClickListener listener;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_OUTFIT = 1;

    public interface OnItemClickListener {
        void onItemClick(com.app.pureple.data.models.EntityModel item);
        void onOutfitClick(com.app.pureple.data.models.OutfitModel outfit);
    }

    public ScheduledItemsAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.scheduledItems = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemScheduledItemBinding binding = ItemScheduledItemBinding.inflate(
                LayoutInflater.from(context), parent, false);
        // viewType is not used; one holder type serves both kinds.
        return new ScheduledItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = scheduledItems.get(position);
        ScheduledItemViewHolder scheduledHolder = (ScheduledItemViewHolder) holder;
        
        // The entry's class decides the name fallback and which listener method a tap calls.
        if (item instanceof com.app.pureple.data.models.EntityModel) {
            com.app.pureple.data.models.EntityModel entity = (com.app.pureple.data.models.EntityModel) item;
            scheduledHolder.bindItem(entity, listener);
        } else if (item instanceof com.app.pureple.data.models.OutfitModel) {
            com.app.pureple.data.models.OutfitModel outfit = (com.app.pureple.data.models.OutfitModel) item;
            scheduledHolder.bindOutfit(outfit, listener);
        }
    }

    @Override
    public int getItemCount() {
        return scheduledItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not an EntityModel is reported as TYPE_OUTFIT.
        Object item = scheduledItems.get(position);
        return item instanceof com.app.pureple.data.models.EntityModel ? TYPE_ITEM : TYPE_OUTFIT;
    }

    /**
     * Replaces the whole list, and a null argument adds nothing. With two items and one outfit,
     * positions 0 and 1 hold the items and position 2 holds the outfit.
     */
    public void updateItems(List<com.app.pureple.data.models.EntityModel> items, List<com.app.pureple.data.models.OutfitModel> outfits) {
        scheduledItems.clear();
        if (items != null) {
            scheduledItems.addAll(items);
            android.util.Log.d("ScheduledItemsAdapter", "Added " + items.size() + " items");
        }
        if (outfits != null) {
            scheduledItems.addAll(outfits);
            android.util.Log.d("ScheduledItemsAdapter", "Added " + outfits.size() + " outfits");
        }
        android.util.Log.d("ScheduledItemsAdapter", "Total scheduled items: " + scheduledItems.size());
        notifyDataSetChanged();
    }

    /**
     * Appends at the end, so an item added after outfits sits behind them rather than next to the
     * other items.
     */
    public void addItem(com.app.pureple.data.models.EntityModel item) {
        scheduledItems.add(item);
        notifyItemInserted(scheduledItems.size() - 1);
    }

    public void addOutfit(com.app.pureple.data.models.OutfitModel outfit) {
        scheduledItems.add(outfit);
        notifyItemInserted(scheduledItems.size() - 1);
    }

    /**
     * indexOf compares with equals, so only the first equal entry is removed; an entry that is not
     * in the list leaves it untouched.
     */
    public void removeItem(com.app.pureple.data.models.EntityModel item) {
        int index = scheduledItems.indexOf(item);
        if (index != -1) {
            scheduledItems.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void removeOutfit(com.app.pureple.data.models.OutfitModel outfit) {
        int index = scheduledItems.indexOf(outfit);
        if (index != -1) {
            scheduledItems.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void clear() {
        scheduledItems.clear();
        notifyDataSetChanged();
    }

    /**
     * ViewHolder for items/outfits
     */
    public static class ScheduledItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemScheduledItemBinding binding;

        public ScheduledItemViewHolder(ItemScheduledItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Loads the image with Glide and sets the click listener again on every bind, so a
         * recycled view opens its current item.
         */
        public void bindItem(com.app.pureple.data.models.EntityModel item, OnItemClickListener listener) {
            Glide.with(binding.getRoot().getContext())
                    .load(item.getImgUrl())
                    .into(binding.ivItemImage);
            
            // Set item name from notes
            String itemName = item.getNotes();
            // Blank or whitespace-only notes show no text for an item, while an outfit falls back
            // to a fixed label.
            if (itemName == null || itemName.trim().isEmpty()) {
                // If no notes, use empty string
                itemName = "";
            }
            binding.tvItemName.setText(itemName);
            
            binding.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
        }

        public void bindOutfit(com.app.pureple.data.models.OutfitModel outfit, OnItemClickListener listener) {
            Glide.with(binding.getRoot().getContext())
                    .load(outfit.getImgUrl())
                    .into(binding.ivItemImage);
            
            // Set outfit name from notes
            String outfitName = outfit.getNotes();
            if (outfitName == null || outfitName.trim().isEmpty()) {
                // If no notes, use "Outfit"
                outfitName = "Outfit";
            }
            binding.tvItemName.setText(outfitName);
            
            binding.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onOutfitClick(outfit);
                }
            });
        }
    }
}
