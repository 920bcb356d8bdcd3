/*
 * Shows each inner list of entities as one page that holds its own two-column staggered grid,
 * filled by an InnerTinderAdapter made at each bind. Only the last bound holder and the grid
 * recorded at that grid's first layout are kept, so getCurrentView and resetView act on the most
 * recently bound page. getCurrentView hides the ivRecycle button of every attached cell and clears
 * the grid background before returning the recorded view, and resetView puts both back. Both read
 * holder, so neither may run before the first bind.
 */
package com.app.pureple.ui.tinder.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.pureple.R;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.databinding.ItemTinderBinding;

import java.util.List;

public class TinderAdapter extends RecyclerView.Adapter<TinderAdapter.ViewHolder> {

    private Context context;
    private List<List<EntityModel>> entityList;
    private View view;
    /**
     * Holder of the most recent bind; each bind overwrites it, so the latest bound page is the
     * only one the public methods reach.
     */
    private ViewHolder holder;

    public TinderAdapter(Context context, List<List<EntityModel>> entityList) {
        this.context = context;
        this.entityList = entityList;
    }

    @NonNull
    @Override
    public TinderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTinderBinding binding = ItemTinderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TinderAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TinderAdapter.ViewHolder holder, int position) {
        // Recorded so getCurrentView and resetView can reach this page's grid and its cells.
        this.holder = holder;
        // A new inner adapter per bind, so a recycled page never keeps the images or tap state of
        // the list it showed before.
        InnerTinderAdapter adapter = new InnerTinderAdapter(context, entityList.get(position));
        // Two spans, laid out vertically, so cells of differing height fill two columns.
        holder.binding.recyclerTinder.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        holder.binding.recyclerTinder.setAdapter(adapter);
        // Removes itself after the first layout, so view is set once per bind. Until then view
        // keeps the grid recorded for an earlier bind (null before the first).
        holder.binding.recyclerTinder.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.d("recyclerview", "called");
                view = holder.binding.recyclerTinder;
                holder.binding.recyclerTinder.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemTinderBinding binding;

        public ViewHolder(ItemTinderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Returns the grid recorded at the last first layout; this is null if no bound grid has been
     * laid out yet.
     */
    public View getCurrentView() {
        // Each cell on screen, wherever the grid is scrolled.
        for (int i = 0; i < holder.binding.recyclerTinder.getChildCount(); i++) {
            InnerTinderAdapter.ViewHolder cellHolder = (InnerTinderAdapter.ViewHolder) holder.binding.recyclerTinder.getChildViewHolder(holder.binding.recyclerTinder.getChildAt(i));
            cellHolder.binding.ivRecycle.setVisibility(View.INVISIBLE);
        }
        holder.binding.recyclerTinder.setBackgroundResource(0);
        return view;
    }

    /**
     * Reverses getCurrentView by showing the button in each attached cell again and restoring the
     * rounded white background.
     */
    public void resetView() {
        for (int i = 0; i < holder.binding.recyclerTinder.getChildCount(); i++) {
            InnerTinderAdapter.ViewHolder cellHolder = (InnerTinderAdapter.ViewHolder) holder.binding.recyclerTinder.getChildViewHolder(holder.binding.recyclerTinder.getChildAt(i));
            cellHolder.binding.ivRecycle.setVisibility(View.VISIBLE);
        }
        holder.binding.recyclerTinder.setBackgroundResource(R.drawable.bg_white_rounded);
    }

}
