// Stand-in for card-stack-view (not the real library): a RecyclerView showing the top card of a
// CardStackLayoutManager; a card is swiped by dragging or flinging it.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
