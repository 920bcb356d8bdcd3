/*
 * Lists filter options as selectable chips and puts an emoji before each of the four season names.
 * Selection is kept in each FilterModel's isSelected flag. A tap flips that flag and asks the
 * adapter to rebind the row, and the bind then picks the selected or unselected background.
 * Because the flags live on the model objects, the caller can read the choices from its own list
 * when the user is done.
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
import com.app.pureple.databinding.ItemDialogCategoryNewBinding;
import com.app.pureple.utils.Utils;

import java.util.List;

public class SeasonAdapter extends RecyclerView.Adapter<SeasonAdapter.ViewHolder>{

    private List<FilterModel> items;
    private Context context;


    public SeasonAdapter(Context context, List<FilterModel> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDialogCategoryNewBinding binding = ItemDialogCategoryNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final FilterModel model = items.get(position);
        // The switch below sets the text again in every case, including the default, which passes
        // the name unchanged even when it is null.
        if (model.getName() != null) {
            holder.binding.tvCategoryName.setText(model.getName());

        }
        // A null name is switched on as "null", which no case matches. Only the four exact season
        // names get an emoji prefix, e.g. "Summer" becomes emoji + " Summer". Any other name
        // shows as plain text.
        switch (String.valueOf(model.getName())) {
            case "Spring":
                holder.binding.tvCategoryName.setText(Utils.getEmojiByUnicode(0x1F324) + " " + model.getName());
                break;
            case "Summer":
                holder.binding.tvCategoryName.setText(Utils.getEmojiByUnicode(0x2600) + " " + model.getName());
                break;
            case "Winter":
                holder.binding.tvCategoryName.setText(Utils.getEmojiByUnicode(0x2603) + " " + model.getName());
                break;
            case "Fall":
                holder.binding.tvCategoryName.setText(Utils.getEmojiByUnicode(0x1F327) + " " + model.getName());
                break;
            default:
                holder.binding.tvCategoryName.setText(model.getName());

                break;

        }

        // Both branches set a background, so a recycled row shows its own state and not that of
        // its earlier item.
        if (model.isSelected ) {
            holder.binding.tvCategoryName.setBackground(context.getResources().getDrawable(R.drawable.background_tv_selected));

        } else {
            holder.binding.tvCategoryName.setBackground(context.getResources().getDrawable(R.drawable.background_tv_unselected));

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the bind-time value held by the final parameter; notifyItemChanged
                // makes onBindViewHolder redraw the row with the new background.
                model.isSelected = !model.isSelected;
                notifyItemChanged(position);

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
