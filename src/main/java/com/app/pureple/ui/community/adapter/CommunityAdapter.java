/*
 * Renders community posts as feed cards showing the sharer and recipient names, a relative post
 * time, the post image, a like count and a heart for the post's liked state. Taps on either name
 * go to onActionListener, with isSharer set on the model to tell the two apart. Heart taps go to
 * onActionListenerLike and then run the in-app review check. The items list is shared by reference
 * with the caller and read on every bind and heart tap, so each change to it must be followed by
 * the matching notify call.
 */
package com.app.pureple.ui.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;
import com.app.pureple.data.models.CommunityModel;
import com.app.pureple.databinding.ItemCommunityBinding;
import com.app.pureple.utils.Utils;
import com.app.pureple.utils.helper.DateHelper;
import com.app.pureple.utils.helper.InAppReviewHelper;
import com.app.pureple.utils.listeners.OnActionListener;
import com.bumptech.glide.Glide;

import java.util.List;

public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.ViewHolder> {


    /**
     * Cast to Activity for the in-app review check on a heart tap, so it must be an Activity or
     * the tap throws ClassCastException.
     */
    private Context context;


    private List<CommunityModel> items;

    private OnActionListener<CommunityModel> onActionListener;
private  OnActionListener<CommunityModel>onActionListenerLike;
    public CommunityAdapter(Context context, List<CommunityModel> items, OnActionListener<CommunityModel>
            onActionListener,OnActionListener<CommunityModel>
                            onActionListenerLike) {
        this.context = context;
        this.items = items;
        this.onActionListener = onActionListener;
        this.onActionListenerLike = onActionListenerLike;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCommunityBinding binding = ItemCommunityBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemCommunityBinding binding;

        public ViewHolder(ItemCommunityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reset first so a recycled card does not show the previous post's image while this post's
        // data is applied.
        holder.binding.ivContainer.setImageResource(R.mipmap.icon_image_holder);


        CommunityModel model = items.get(position);
          holder.binding.tvSharer.setText(model.getSharerUsername());
         holder.binding.tvSharedFor.setText(model.getSharedForName());
        // Tests the text actually set rather than the model value, so a null name and an empty
        // name both hide the created-for label.
        if (holder.binding.tvSharedFor.getText().length() == 0){
            holder.binding.tvCreatedFor.setVisibility(View.GONE);
        }else {
            holder.binding.tvCreatedFor.setVisibility(View.VISIBLE);

        }
        // toDate().getTime() gives epoch milliseconds for getTimeAgo. A post without a time gets
        // an empty label instead of keeping the recycled row's old text.
        if (model.getInserttime() != null) {
            holder.binding.tvTime.setText(DateHelper.getTimeAgo(model.getInserttime().toDate().getTime()));
        } else {
            holder.binding.tvTime.setText("");
        }



        // Only values containing "http" are loaded; null or any other string falls back to the
        // placeholder.
        if (model.getImgUrl() != null && model.getImgUrl().contains("http")) {
            displayImage(model.getImgUrl(), holder.binding.ivContainer);
        }else {
            // A load still running for the row's previous post would paint over the placeholder.
            Glide.with(holder.binding.ivContainer.getContext()).clear(holder.binding.ivContainer);
            holder.binding.ivContainer.setImageResource(R.mipmap.icon_image_holder);
        }

        // The count is the size of the likes collection, so three entries read as the emoji, a
        // space and "3 likes". A null collection reads "0 likes".
        if (model.getLikes()!=null) {
            holder.binding.tvLikeCount.setText(Utils.getEmojiByUnicode(0x1F49C)+" "+model.getLikes().size()+" likes");
        }else {
            holder.binding.tvLikeCount.setText(Utils.getEmojiByUnicode(0x1F49C)+" 0 likes");
        }

        // isLike is read on each bind, so the heart matches the model's state at bind time.
        if (model.isLike){
            holder.binding.ivHeart.setImageResource(R.mipmap.icon_heart_filled);
        }else {
            holder.binding.ivHeart.setImageResource(R.mipmap.icon_heart);
        }

        holder.binding.tvCommentCount.setText(Utils.getEmojiByUnicode(0x1F4AC)+" 0 comments");
        // Listeners are set anew on every bind and capture this bind's model and holder. The
        // isSharer flag written before notify lets the receiver tell a sharer tap from a recipient
        // tap on the same model object.
        holder.binding.tvSharer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model.isSharer = true;
                onActionListener.notify(model, holder.getAdapterPosition());
            }

        });
        holder.binding.tvSharedFor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model.isSharer = false;
                onActionListener.notify(model, holder.getAdapterPosition());
            }

        });
        holder.binding.ivHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Between a removal and the next layout the row has no position, and the tap
                // does nothing.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Shows the opposite heart at once, based on isLike. This handler leaves isLike
                // itself unchanged.
                if (model.isLike){
                    holder.binding.ivHeart.setImageResource(R.mipmap.icon_heart);
                }else {
                    holder.binding.ivHeart.setImageResource(R.mipmap.icon_heart_filled);
                }
                // Passes the item now at the row's position, which after list changes may be a
                // different object from the model captured at bind.
                onActionListenerLike.notify(items.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                // Runs on every heart tap, whether it likes or unlikes.
                new InAppReviewHelper(context).checkFirstTimeLikeOutfit((Activity) context);
            }

        });

    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Glide ties the load to the view's context and replaces any earlier request made for the same
     * view.
     */
    public void displayImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
