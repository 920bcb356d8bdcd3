/*
 * Callback that asks its implementer to begin dragging the given RecyclerView view holder.
 */
package com.app.pureple.utils.view;

import androidx.recyclerview.widget.RecyclerView;

public interface StartDragListener {
    void requestDrag(RecyclerView.ViewHolder viewHolder);
}
