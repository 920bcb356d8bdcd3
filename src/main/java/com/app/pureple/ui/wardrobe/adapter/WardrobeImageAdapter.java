/*
 * Shows a row of wardrobe item thumbnails, one per entity, inside an outer list whose row index is
 * passed in as outerPos. Glide loads each image from a local file when the stored string names an
 * existing file, and from the string itself otherwise, and shows it as a 200x200 thumbnail with
 * rounded corners. A tap on an image reports the entity, outerPos and the image's current position
 * to the listener, so the receiver knows both which row and which image was tapped. The
 * ItemTouchHelperContract callbacks have empty bodies, and the drag listener is only stored.
 */
package com.app.pureple.ui.wardrobe.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.data.models.EntityModel;
import com.app.pureple.databinding.ItemWardrobeImageBinding;
import com.app.pureple.utils.listeners.OnActionListnerTwo;
import com.app.pureple.utils.view.ItemMoveCallBack;
import com.app.pureple.utils.view.StartDragListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;

public class WardrobeImageAdapter extends RecyclerView.Adapter<WardrobeImageAdapter.ViewHolder> implements ItemMoveCallBack.ItemTouchHelperContract {

    private Context context;
    private List<EntityModel> items;
    private OnActionListnerTwo<EntityModel> onActionListener;
    /**
     * Index of this adapter's row in the outer list; it is passed unchanged with every tap.
     */
    private int outerPos;
    private StartDragListener mStartDragListener;
    /**
     * Root view of the most recently created holder; each new holder overwrites it.
     */
    private View rowView;

    public WardrobeImageAdapter(Context context, List<EntityModel> items, OnActionListnerTwo<EntityModel> onActionListener, StartDragListener mStartDragListener, int outerPos) {
        this.context = context;
        this.items = items;
        this.onActionListener = onActionListener;
        this.mStartDragListener = mStartDragListener;
        this.outerPos = outerPos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemWardrobeImageBinding binding = ItemWardrobeImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EntityModel model = items.get(position);
        if (model.getImgUrl() != null) {
            Log.d("WardrobeImageAdapter", "Loading image: " + model.getImgUrl());
            
            // Handle both URI strings and file paths
            String imagePath = model.getImgUrl();
            Object imageSource;
            
            // Check if it's a file path and if file exists
            File imageFile = new File(imagePath);
            // A path to a photo saved on the device loads as a File, while a string such as a
            // content Uri or a remote address names no file. exists() is false for those, so the
            // string goes to Glide, which resolves it itself.
            if (imageFile.exists()) {
                imageSource = imageFile;
            } else {
                // If file doesn't exist, load the string itself
                imageSource = imagePath;
            }
            
            // Using the view's context ties the request to the hosting activity's lifecycle. The
            // image is scaled to 200x200 px, then given corners of radius 60 px. The gallery icon
            // shows while loading and on failure.
            Glide.with(holder.binding.imageContainer.getContext())
                    .load(imageSource)
                    .apply(new RequestOptions()
                            .override(200, 200))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(60)))
                    .error(android.R.drawable.ic_menu_gallery)
                    .placeholder(android.R.drawable.ic_menu_gallery)
                    .into(holder.binding.imageContainer);
        } else {
            // With no URL the gallery icon is set directly, which also replaces an image a
            // recycled row was showing.
            holder.binding.imageContainer.setImageResource(android.R.drawable.ic_menu_gallery);
        }

        holder.binding.imageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity is read again by current position rather than taken from the
                // bind-time model, so a moved row reports the entity it holds now. The position is
                // -1 (NO_POSITION) once the row is removed.
                onActionListener.notify(items.get(holder.getAdapterPosition()), outerPos, holder.getAdapterPosition());
            }
        });
        // Returning false leaves the touch unconsumed, so the image click and the list's own
        // scrolling still receive it.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemWardrobeImageBinding binding;

        public ViewHolder(ItemWardrobeImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            rowView = binding.getRoot();
        }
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
}
