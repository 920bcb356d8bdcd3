/*
 * Lists FilterForOtherModel items as rows of an ItemUserBinding layout. Each row is labelled with
 * the item's name and, when the item has an image list, that list's size in brackets. A tap on the
 * name goes to the supplied OnActionListener with the item and the row's current position. The
 * adapter keeps the caller's list as given, so the caller changes the data and then notifies the
 * adapter.
 */
package com.app.pureple.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.data.models.FilterForOtherModel;
import com.app.pureple.databinding.ItemUserBinding;
import com.app.pureple.utils.listeners.OnActionListener;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private List<FilterForOtherModel> items;
    private OnActionListener<FilterForOtherModel> onActionListener;

    public CategoryAdapter(List<FilterForOtherModel> items, OnActionListener<FilterForOtherModel> onActionListener) {
        this.items = items;
        this.onActionListener = onActionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemUserBinding binding = ItemUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final FilterForOtherModel item = items.get(position);

        // A null image list shows the bare name. Otherwise the size follows the name, so "Shirts"
        // with three images reads "Shirts[3]" and an empty list reads "Shirts[0]".
        if (item.getImages() != null) {
            holder.binding.tvUserName.setText(item.getName() + "[" + item.getImages().size() + "]");
        } else {
            holder.binding.tvUserName.setText(item.getName());
        }

        holder.binding.tvUserName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The position is read when the tap happens rather than when the row was bound, so
                // a row that has moved since binding reports where it sits now.
                onActionListener.notify(item, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemUserBinding binding;

        public ViewHolder(ItemUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
