/*
 * Lists wardrobe categories as text rows for a dialog; an entry named "cancel" in any letter case
 * is shown bold and the rest in regular weight. Each row's background follows the model's
 * isSelected flag, but a tap changes nothing here. The tap is passed to the listener with the
 * model and the current adapter position, so the listener must change the flags and notify the
 * adapter for any highlight to move.
 */
package com.app.pureple.ui.wardrobe.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.data.models.WardrobeModel;
import com.app.pureple.databinding.ItemDialogCategoryNewBinding;
import com.app.pureple.utils.listeners.OnActionListener;

import java.util.List;

public class DialogCategoryAdapter extends RecyclerView.Adapter<DialogCategoryAdapter.ViewHolder> {

    /**
     * Called on every tap with no null check, so it must be given.
     */
    private OnActionListener<WardrobeModel> onActionListener;
    private List<WardrobeModel> items;

    private Context context;


    public DialogCategoryAdapter(Context context, List<WardrobeModel> items, OnActionListener<WardrobeModel> onActionListener) {
        this.items = items;
        this.context = context;
        this.onActionListener = onActionListener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDialogCategoryNewBinding binding = ItemDialogCategoryNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WardrobeModel model = items.get(position);
        // Text and font are set only for a non-null name, so a recycled row keeps its earlier text
        // and font.
        if (model.getName() != null) {
            holder.binding.tvCategoryName.setText(model.getName());
            if (model.getName().equalsIgnoreCase("cancel")) {
                // The font is loaded from the assets folder at each bind, and the file name must
                // match an asset exactly.
                holder.binding.tvCategoryName.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Bold.ttf"));
            } else {
                holder.binding.tvCategoryName.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf"));
            }


        }

        // Both branches set a background, so a recycled row never keeps the state of its earlier
        // item.
        if (model.isSelected) {
            holder.binding.tvCategoryName.setBackground(context.getResources().getDrawable(R.drawable.background_tv_selected));

        } else {
            holder.binding.tvCategoryName.setBackground(context.getResources().getDrawable(R.drawable.background_tv_unselected));

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionListener.notify(model, holder.getAdapterPosition());

            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemDialogCategoryNewBinding binding;

        public ViewHolder(ItemDialogCategoryNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
