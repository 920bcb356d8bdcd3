/*
 * Binds each WardrobeModel in the list it was given to a row with the name, the count of its
 * images and a three-column grid of those images, shown or hidden by isOpened. The list is the
 * caller's own, so the caller changes it and notifies this adapter. A toggle redraws its row at
 * once without waiting for a rebind.
 */
package com.app.pureple.ui.wardrobe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.data.helpers.DaoHelper;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.WardrobeModel;
import com.app.pureple.databinding.ItemWardrobeListBinding;
import com.app.pureple.utils.listeners.OnActionListener;
import com.app.pureple.utils.listeners.OnActionListnerTwo;

import java.util.List;

/**
 * The outer wardrobe list: one collapsible row per category with its items in a nested grid.
 * Tapping the name or ivMinimize flips isOpened and tells onActionListenerMinimize; ivEdit tells
 * onActionListenerEdit.
 */
public class WardrobeListAdapter extends RecyclerView.Adapter<WardrobeListAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list, kept by reference and not copied.
     */
    private List<WardrobeModel> items;
    private OnActionListnerTwo<EntityModel> onActionListener;
    private OnActionListener<WardrobeModel> onActionListenerEdit;
    private OnActionListener<WardrobeModel> onActionListenerMinimize;

    public WardrobeListAdapter(Context context, List<WardrobeModel> items, OnActionListnerTwo<EntityModel> onActionListener, OnActionListener<WardrobeModel> onActionListenerEdit, OnActionListener<WardrobeModel> onActionListenerMinimize) {
        this.context = context;
        this.items = items;
        this.onActionListener = onActionListener;
        this.onActionListenerEdit = onActionListenerEdit;
        this.onActionListenerMinimize = onActionListenerMinimize;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemWardrobeListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WardrobeModel model = items.get(position);
        holder.binding.tvCategoryName.setText(model.getName());
        // Counts the images set on the model, so they must not be null; in the fragment these are
        // only the items that pass the filter.
        holder.binding.tvImagesCount.setText(String.valueOf(model.getImages().size()));
        holder.binding.recyclerWardrobeImage.setLayoutManager(new GridLayoutManager(context, 3));
        // A new grid adapter is made on every bind and gets the row's position as its outer index.
        holder.binding.recyclerWardrobeImage.setAdapter(new WardrobeImageAdapter(context, model.getImages(), onActionListener, null, position));
        holder.binding.recyclerWardrobeImage.setNestedScrollingEnabled(false);
        showOpened(holder, model.isOpened);
        holder.binding.ivMinimize.setOnClickListener(v -> minimizeView(model, holder));
        holder.binding.tvCategoryName.setOnClickListener(v -> minimizeView(model, holder));
        // getAdapterPosition is read at click time, since the position bound earlier can be stale
        // after changes.
        holder.binding.ivEdit.setOnClickListener(v -> onActionListenerEdit.notify(model, holder.getAdapterPosition()));
        // Every item falls back to "Not Categorized", so that row is neither renamed nor removed.
        holder.binding.ivEdit.setVisibility(DaoHelper.NOT_CATEGORIZED.equals(model.getName()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void minimizeView(WardrobeModel model, ViewHolder holder) {
        // The flag is changed on the model itself, so the state survives a rebind of this row.
        model.isOpened = !model.isOpened;
        showOpened(holder, model.isOpened);
        onActionListenerMinimize.notify(model, holder.getAdapterPosition());
    }

    private void showOpened(ViewHolder holder, boolean opened) {
        // Minus when open, plus when collapsed; collapsing hides the grid entirely.
        holder.binding.ivMinimize.setImageResource(opened ? R.mipmap.icon_minus : R.mipmap.icon_plus);
        holder.binding.recyclerWardrobeImage.setVisibility(opened ? View.VISIBLE : View.GONE);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemWardrobeListBinding binding;

        public ViewHolder(ItemWardrobeListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
