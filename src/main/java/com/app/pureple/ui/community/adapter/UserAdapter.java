/*
 * Lists users by username and reports a tap on a name, with the row's current adapter position, to
 * the listener given at construction.
 */
package com.app.pureple.ui.community.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.data.models.UserModel;
import com.app.pureple.databinding.ItemUserBinding;
import com.app.pureple.utils.listeners.OnActionListener;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder> {

    /**
     * Held by reference; getItemCount and each bind read it, so a caller that changes it must
     * notify the adapter.
     */
    private List<UserModel> items;

    private OnActionListener<UserModel> onActionListener;

    public UserAdapter(List<UserModel> items, OnActionListener<UserModel> onActionListener) {
        this.items = items;
        this.onActionListener = onActionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemUserBinding binding = ItemUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemUserBinding binding;

        public ViewHolder(ItemUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        UserModel userModel = items.get(position);
        holder.binding.tvUserName.setText(userModel.getUsername());

        // Set on every bind, so the listener gets this bind's user. The position is read at tap
        // time, so it can differ from the bind position or be NO_POSITION while a removal is
        // pending.
        holder.binding.tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onActionListener.notify(userModel, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
