/*
 * Binds one tab's values to the vertical checklist. Each row shows the value name, a divider view
 * hidden on the first row only, and a tick when the model is selected. A click hands the model and
 * its current position to the activity, which toggles the flag.
 */
package com.app.pureple.ui.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.data.models.FilterModel;
import com.app.pureple.databinding.ItemSubCategoryBinding;
import com.app.pureple.utils.listeners.OnActionListener;

import java.util.List;

public class SubFilterAdapter extends RecyclerView.Adapter<SubFilterAdapter.ViewHolder> {
    private Context context;
    private List<FilterModel> items;
    private OnActionListener<FilterModel> onActionListener;

    public SubFilterAdapter(Context context, List<FilterModel> items, OnActionListener<FilterModel> onActionListener) {
        this.context = context;
        // The list is held by reference. When the activity switches tabs, it builds a new adapter
        // instead of swapping this list.
        this.items = items;
        this.onActionListener = onActionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSubCategoryBinding binding = ItemSubCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FilterModel model = items.get(position);

        holder.binding.tvName.setText(model.getName());

        if (position == 0) {
            holder.binding.view.setVisibility(View.GONE);
        } else {
            holder.binding.view.setVisibility(View.VISIBLE);
        }

        if (model.isSelected) {
            holder.binding.ivTick.setImageResource(R.mipmap.icon_check_box);
        } else {
            // Resource id 0 clears the image, so a recycled row that showed a tick loses it.
            holder.binding.ivTick.setImageResource(0);
        }

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the toggle, the activity redraws only this position, so onBindViewHolder
                // reruns for this row and picks up the new flag.
                onActionListener.notify(model, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemSubCategoryBinding binding;

        public ViewHolder(ItemSubCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
