package com.app.pureple.ui.tinder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.data.models.EntityModel;
import com.app.pureple.databinding.ItemInnerTinderBinding;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Shows one entity per cell. Tapping ivRecycle steps through that entity's images in
 * imageContainer and stores the shown index on the entity, which each bind shows again.
 */
public class InnerTinderAdapter extends RecyclerView.Adapter<InnerTinderAdapter.ViewHolder>{

    private Context context;
    private List<EntityModel> items;
    /**
     * The image a tap shows: the one after the tapped entity's selected index, 0 at its first tap.
     */
    private Integer index = null;

    public InnerTinderAdapter(Context context, List<EntityModel> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public InnerTinderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInnerTinderBinding binding = ItemInnerTinderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InnerTinderAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InnerTinderAdapter.ViewHolder holder, int position) {
        EntityModel model = items.get(position);
        List<EntityModel> images = model.getImages();
        // Until the cell's entity has been tapped, a bind shows its own image; after that the
        // image picked by its taps.
        Glide.with(context)
                .load(model.getSelectedIndex() == null ? model.getImgUrl() : images.get(model.getSelectedIndex()).getImgUrl())
                .into(holder.binding.imageContainer);

        holder.binding.ivRecycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = model.getSelectedIndex() == null ? 0 : model.getSelectedIndex() + 1;
                InnerTinderAdapter.this.setImage(holder, images);
            }
        });
    }

    /**
     * Shows image number index and wraps to 0 once index passes the last image. With 3 images,
     * taps show 0, 1, 2, 0.
     */
    private void setImage(@NonNull InnerTinderAdapter.ViewHolder holder, List<EntityModel> list) {

        if (index > list.size() - 1){
            index = 0;
        }
        String url = list.get(index).getImgUrl();
        Glide.with(context)
                .load(url)
                .into(holder.binding.imageContainer);
        // Writes the shown index to the entity at the holder's current adapter position.
        items.get(holder.getAdapterPosition()).setSelectedIndex(index);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public final ItemInnerTinderBinding binding;

        public ViewHolder(ItemInnerTinderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
