/*
 * Shows a list of image strings, each parsed as a Uri and set directly on the row's ImageView; a
 * null entry shows the launcher icon instead. The listener passed in is only stored.
 */
package com.app.pureple.ui.wardrobe.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.databinding.ItemImageBinding;
import com.app.pureple.utils.listeners.OnActionListener;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder>{

    private Context context;
    private List<String> items;
    private OnActionListener<String> onActionListener;

    public ImageAdapter(Context context, List<String> items, OnActionListener<String> onActionListener) {
        this.context = context;
        this.items = items;
        this.onActionListener = onActionListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemImageBinding binding = ItemImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each entry is taken as the string form of a Uri and goes through Uri.parse unchanged.
        String img = items.get(position);
        // The null branch also replaces any image left on a recycled row, so every bind sets a
        // fresh image.
        if (img != null){
            holder.binding.imageView.setImageURI(Uri.parse(img));
        } else {
            holder.binding.imageView.setImageResource(R.mipmap.ic_launcher);
        }
        holder.binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{
        ItemImageBinding binding;
        public ViewHolder(ItemImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
