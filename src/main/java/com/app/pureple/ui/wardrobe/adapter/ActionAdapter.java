/*
 * Lists filter options, each with its name, a season emoji for the four exact season names and a
 * check box image. The mode depends on whether a listener is passed. With a listener, a tap hands
 * it the model and the row's current position, and no check mark is ever drawn. Without one, a tap
 * flips the model's isSelected and rebinds the row, which then shows the check box if it is
 * selected. Selection lives on the FilterModel objects, so it is shared with whoever owns the
 * list.
 */
package com.app.pureple.ui.wardrobe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.data.models.FilterModel;
import com.app.pureple.databinding.ItemActionBinding;
import com.app.pureple.utils.Utils;
import com.app.pureple.utils.listeners.OnActionListener;

import java.util.List;

public class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.ViewHolder>{

    private Context context;
    private List<FilterModel> items;
    /**
     * May be null; null selects the mode in which rows toggle themselves.
     */
    private OnActionListener<FilterModel> onActionListener;

    public ActionAdapter(Context context, List<FilterModel> items, OnActionListener<FilterModel> onActionListener) {
        this.context = context;
        this.items = items;
        this.onActionListener = onActionListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemActionBinding binding = ItemActionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FilterModel model = items.get(position);
        // With a null name the text is not set, so a recycled row keeps the text of its earlier
        // binding.
        if (model.getName() != null) {
            holder.binding.tvContainer.setText(model.getName());
        }
        // The check is drawn only in self-toggling mode; resource 0 clears the image so a recycled
        // row drops an earlier check.
        if (model.isSelected && onActionListener == null) {
            holder.binding.ivEmoji.setImageResource(R.mipmap.icon_check_box);
        } else {
            holder.binding.ivEmoji.setImageResource(0);
        }

        // Made visible again at each bind because the default case below hides it, and rows are
        // recycled.
        holder.binding.tvEmoji2.setVisibility(View.VISIBLE);
        // A null name is switched on as "null", which no case matches. Matching is exact and
        // case-sensitive.
        switch (String.valueOf(model.getName())) {
            case "Spring":
                holder.binding.tvEmoji2.setText(Utils.getEmojiByUnicode(0x1F324));
                break;
            case "Summer":
                holder.binding.tvEmoji2.setText(Utils.getEmojiByUnicode(0x2600));
                break;
            case "Winter":
                holder.binding.tvEmoji2.setText(Utils.getEmojiByUnicode(0x2603));
                break;
            case "Fall":
                holder.binding.tvEmoji2.setText(Utils.getEmojiByUnicode(0x1F327));
                break;
            default:

                holder.binding.tvEmoji2.setVisibility(View.GONE);
                break;

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the holder's current adapter position, which is -1
                // (NO_POSITION) once the row has been removed.
                if (onActionListener != null) {
                    onActionListener.notify(model, holder.getAdapterPosition());
                } else {
                    // Flip, then rebind with the position captured at bind time; onBindViewHolder
                    // redraws the check box from the new value.
                    model.isSelected = !model.isSelected;
                    notifyItemChanged(position);
                }
            }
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
