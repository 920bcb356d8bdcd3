/*
 * Binds a list of image URLs to RecyclerView rows, one thumbnail per row, loading each through the
 * shared Universal Image Loader instance with the app's default display options. The list is read
 * when a row is bound and again when it is tapped, so it must match what the adapter was last
 * notified of.
 */
package com.app.pureple.ui.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.databinding.ItemCreateCollageImageBinding;
import com.app.pureple.utils.image.ImageLoaderUtils;
import com.app.pureple.utils.listeners.OnActionListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Shows collage image URLs as a horizontal strip of thumbnails. A tap reports the tapped URL and
 * its position to onActionListener.
 */
public class CollageOtherAdapter extends RecyclerView.Adapter<CollageOtherAdapter.ViewHolder> {


    private final Context context;

    /**
     * Held by reference, not copied; getItemCount, each bind and each tap read it, so a caller
     * that changes it must notify the adapter.
     */
    private final List<String> list;

    private final OnActionListener<String> onActionListener;

    private String userId;

    public CollageOtherAdapter(Context context, List<String> list, OnActionListener<String> onActionListener,
            String userId) {
        this.context = context;
        this.list = list;
        this.onActionListener = onActionListener;
        this.userId = userId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCreateCollageImageBinding binding = ItemCreateCollageImageBinding.inflate(LayoutInflater.from
                (parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A holder that is not recyclable is dropped when it leaves the screen rather than reused,
        // so a fresh row is inflated each time. A pending thumbnail load therefore cannot land in
        // a row rebound to another URL.
        holder.setIsRecyclable(false);
        String url = list.get(position);
        displayImage(url, holder.binding.imageContainer);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemCreateCollageImageBinding binding;

        public ViewHolder(ItemCreateCollageImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not bind time, so shifts after binding
                    // are respected. It is NO_POSITION (-1) between a removal and the next layout,
                    // when the tap picks nothing.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    onActionListener.notify(list.get(position), position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The load runs asynchronously, and the ImageView is filled once the image arrives, as the
     * default display options set out.
     */
    public void displayImage(String url, ImageView imageView) {
       ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderUtils.UIL_DEFAULT_DISPLAY_OPTIONS);
    }
}
