package com.app.pureple.utils.view;

import com.app.pureple.ui.wardrobe.adapter.WardrobeListAdapter;

/**
 * Holds the contract the image adapters implement for row drag and drop.
 */
public class ItemMoveCallBack {

    public interface ItemTouchHelperContract {
        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(WardrobeListAdapter.ViewHolder myViewHolder);

        void onRowClear(WardrobeListAdapter.ViewHolder myViewHolder);
    }
}
