/*
 * Renders each MessageModel as one row of an ItemMessageBinding layout. The row's text joins the
 * sender name, a relative time from DateHelper and the message body. A divider view shows under
 * every row except the last. A tap anywhere on the row reports the item and its current position
 * to the supplied OnActionListener. The list is kept as passed in, so its size drives both
 * getItemCount and the last-row check.
 */
package com.app.pureple.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.data.models.MessageModel;
import com.app.pureple.databinding.ItemMessageBinding;
import com.app.pureple.utils.helper.DateHelper;
import com.app.pureple.utils.listeners.OnActionListener;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private Context context;
    private List<MessageModel> items;
    private OnActionListener<MessageModel> onActionListener;

    public MessageAdapter(Context context, List<MessageModel> items, OnActionListener<MessageModel> onActionListener) {
        this.context = context;
        this.items = items;
        this.onActionListener = onActionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMessageBinding binding = ItemMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final MessageModel item = items.get(position);

        // The order is sender, ", ", the DateHelper text, a line break, then the body, and each
        // missing part is skipped. With no sender the text starts at the time. A seconds value of
        // zero or less drops the time and its line break, so the body follows the sender's comma
        // directly.
        StringBuilder sb = new StringBuilder();

        if (item.getSenderusername() != null) {
            sb.append(item.getSenderusername()).append(", ");
        }

        if (item.getInserttime().getSeconds() > 0) {
            sb.append(DateHelper.getTimeAgo(item.getInserttime().getSeconds())).append("\n");
        }

        if (item.getMessage() != null) {
            sb.append(item.getMessage());
        }

        // When all three parts are missing nothing is set, and the view keeps whatever text it
        // already held.
        if (!sb.toString().isEmpty()) {
            holder.binding.tvMessage.setText(sb.toString());
        }

        // With three items only position 2 hides the divider. GONE also removes the divider's
        // space from the layout, while the other rows set VISIBLE explicitly because their holders
        // may be recycled from the last row.
        if (position == getItemCount() - 1) {
            holder.binding.viewMessage.setVisibility(View.GONE);
        } else {
            holder.binding.viewMessage.setVisibility(View.VISIBLE);
        }



        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onActionListener.notify(item, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemMessageBinding binding;

        public ViewHolder(ItemMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
