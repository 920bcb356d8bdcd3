/*
 * Binds filter tabs to the horizontal strip. Each row shows the tab name, a divider view hidden on
 * the first row only, and a purple marker on selected tabs, and each row forwards clicks to the
 * activity's listener.
 */
package com.app.pureple.ui.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.data.models.FilterModel;
import com.app.pureple.databinding.ItemCategoryBinding;
import com.app.pureple.utils.listeners.OnActionListener;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    private Context context;
    private List<FilterModel> items;
    private OnActionListener<FilterModel> onActionListener;

    public FilterAdapter(Context context, List<FilterModel> items, OnActionListener<FilterModel> onActionListener) {
        this.context = context;
        this.items = items;
        this.onActionListener = onActionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCategoryBinding binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FilterModel model = items.get(position);

        holder.binding.tvName.setText(model.getName());

        // Both branches set visibility because recycled holders keep the state of the row they
        // showed before.
        if (position == 0) {
            holder.binding.hView.setVisibility(View.GONE);
        } else {
            holder.binding.hView.setVisibility(View.VISIBLE);
        }

        if (model.isSelected) {
            holder.binding.viewPurple.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so selecting a tab does not
            // shift the row's layout.
            holder.binding.viewPurple.setVisibility(View.INVISIBLE);
        }

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time through getAdapterPosition rather than taken
                // from the bound position, which can be stale after changes; the model is the one
                // captured at bind.
                onActionListener.notify(model, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemCategoryBinding binding;

        public ViewHolder(ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
