/*
 * Fills the search grid cells from a list of image strings. Entries containing "https" anywhere go
 * through Universal Image Loader with the shared default display options. Any other non-empty
 * entry is parsed as a Uri and set on the ImageView directly.
 */
package com.app.pureple.ui.filter.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.databinding.ItemSearchImageBinding;
import com.app.pureple.utils.image.ImageLoaderUtils;
import com.app.pureple.utils.listeners.OnActionListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    private Context context;
    private List<String> items;
    private OnActionListener<String> onActionListener;

    public SearchAdapter(Context context, List<String> items, OnActionListener<String> onActionListener) {
        this.context = context;
        this.items = items;
        this.onActionListener = onActionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSearchImageBinding binding = ItemSearchImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String imageUrl = items.get(position);
        // Null or empty entries show no image, so a reused cell drops the one it showed before.
        if (imageUrl != null && !imageUrl.isEmpty()){
            if (imageUrl.contains("https")){
                displayImage(imageUrl,holder.binding.ivSearchImage);
            }else {
                // setImageURI loads the image on the calling thread, so local Uris are decoded
                // during the bind.
                holder.binding.ivSearchImage.setImageURI(Uri.parse(imageUrl));
            }
        } else {
            holder.binding.ivSearchImage.setImageDrawable(null);
        }
    }
    private void displayImage(String path, ImageView imageView){
        // ImageLoader.getInstance needs the loader to have been configured before the first bind
        // reaches this call.
        ImageLoader.getInstance().displayImage(path,imageView, ImageLoaderUtils.UIL_DEFAULT_DISPLAY_OPTIONS);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemSearchImageBinding binding;

        public ViewHolder(ItemSearchImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
