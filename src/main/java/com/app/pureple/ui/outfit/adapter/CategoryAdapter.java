/*
 * Lists wardrobe entries as rows showing a name and a check box, and tapping a row toggles it. The
 * checked state lives in each model's isOpened flag, not in the view, so a row that is recycled
 * and rebound shows the model's current state.
 */
package com.app.pureple.ui.outfit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.data.models.WardrobeModel;
import com.app.pureple.databinding.ItemActionBinding;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private Context context;
    private List<WardrobeModel> items;


    public CategoryAdapter(Context context, List<WardrobeModel> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemActionBinding binding = ItemActionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryAdapter.ViewHolder holder, int position) {

        WardrobeModel model = items.get(position);

        if (model.getName() != null){
            holder.binding.tvContainer.setText(model.getName());
        }

        // The icon is set in both branches because holders are reused. Resource id 0 clears the
        // image, so a checked row's mark does not carry over to an unchecked one.
        if (model.isOpened){
            holder.binding.ivEmoji.setImageResource(R.mipmap.icon_check_box);
        }else {
            holder.binding.ivEmoji.setImageResource(0);
        }

        holder.itemView.setOnClickListener(v -> {
            // The tap flips the model and asks for a rebind of this row, so onBindViewHolder
            // redraws the mark instead of the view being changed here.
            model.isOpened = !model.isOpened;
            notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemActionBinding binding;

        public ViewHolder(ItemActionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
