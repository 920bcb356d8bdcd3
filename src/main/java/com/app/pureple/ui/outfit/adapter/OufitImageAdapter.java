/*
 * Shows one category's outfit images as rounded pictures. Each tap is reported to a listener with
 * the category's position in the outer list and the image's own position. The owning adapter
 * creates one instance per category row and passes that row's position in at construction.
 */
package com.app.pureple.ui.outfit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.data.models.OutfitModel;
import com.app.pureple.databinding.ItemOutfitImageBinding;
import com.app.pureple.ui.wardrobe.adapter.WardrobeListAdapter;
import com.app.pureple.utils.listeners.OnActionListnerTwo;
import com.app.pureple.utils.view.ItemMoveCallBack;
import com.app.pureple.utils.view.StartDragListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OufitImageAdapter extends RecyclerView.Adapter<OufitImageAdapter.ViewHolder> implements ItemMoveCallBack.ItemTouchHelperContract {

    private Context context;
    private List<OutfitModel> items;
    private View rowView;
    private OnActionListnerTwo<OutfitModel> onActionListener;
    private StartDragListener mStartDragListener;
    /**
     * Position of the category row in the outer list, fixed when this adapter is built and passed
     * unchanged to every tap callback.
     */
    private int outerPos;

    public OufitImageAdapter(Context context, List<OutfitModel> items, OnActionListnerTwo<OutfitModel> onActionListener, StartDragListener startDragListener, int outerPos) {
        this.context = context;
        this.items = items;
        this.onActionListener = onActionListener;
        this.mStartDragListener = startDragListener;
        this.outerPos = outerPos;
    }

    @NonNull
    @Override
    public OufitImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemOutfitImageBinding binding = ItemOutfitImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OufitImageAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OufitImageAdapter.ViewHolder holder, int position) {
        OutfitModel model = items.get(position);

        // Glide loads the URL with a 60-pixel corner radius. A null URL shows the launcher icon
        // instead, which also replaces any picture a reused holder was still showing.
        if (model.getImgUrl() != null) {
            Glide.with(holder.binding.imageContainer.getContext())
                    .load(model.getImgUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(60)))
                    .into(holder.binding.imageContainer);
        } else {
            holder.binding.imageContainer.setImageResource(R.mipmap.ic_launcher);
        }

        holder.binding.imageContainer.setOnClickListener(v -> {
            // The position is read when the tap happens rather than captured at bind time, so it
            // matches the item the row shows at that moment. The second argument is the outer
            // position and the third the inner one.
            onActionListener.notify(items.get(holder.getAdapterPosition()), outerPos, holder.getAdapterPosition());
        });

        // Returning false means this listener consumes no touch event, so normal touch handling of
        // the row and its children continues.
        holder.itemView.setOnTouchListener((v, event) -> false);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onRowMoved(int fromPosition, int toPosition) {

    }

    @Override
    public void onRowSelected(WardrobeListAdapter.ViewHolder myViewHolder) {

    }

    @Override
    public void onRowClear(WardrobeListAdapter.ViewHolder myViewHolder) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemOutfitImageBinding binding;

        public ViewHolder(ItemOutfitImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            rowView = binding.getRoot();
        }
    }
}
