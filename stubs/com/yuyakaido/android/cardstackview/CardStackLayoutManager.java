// Stand-in for card-stack-view (not the real library): lays out the card at the top position only.
// Dragging moves and tilts it; on release past the swipe threshold (as a ratio of the view's size)
// in an allowed direction the card is swiped, otherwise it returns and the drag is cancelled.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final CardStackListener listener;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20.0f;
    private List<Direction> directions = Direction.FREEDOM;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private int topPosition;
    private int appearedPosition = RecyclerView.NO_POSITION;
    private float dragX;
    private float dragY;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (topPosition >= state.getItemCount()) {
            return;
        }
        View view = recycler.getViewForPosition(topPosition);
        addView(view);
        measureChildWithMargins(view, 0, 0);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        layoutDecorated(view, left, top, left + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view));
        moveTopView();
        if (appearedPosition != topPosition) {
            appearedPosition = topPosition;
            listener.onCardAppeared(view, topPosition);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && topPosition < getItemCount();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && topPosition < getItemCount();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragX -= dx;
        drag();
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragY -= dy;
        drag();
        return dy;
    }

    /**
     * A drag or fling has ended: the card is swiped or put back.
     */
    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || (dragX == 0 && dragY == 0)) {
            return;
        }
        Direction direction = dragDirection();
        if (dragRatio() >= swipeThreshold && directions.contains(direction)) {
            swipe(direction);
        } else {
            dragX = 0;
            dragY = 0;
            moveTopView();
            listener.onCardCanceled();
        }
    }

    /**
     * Takes the top card off the stack: reports it swiped and gone, then lays out the next one,
     * which is reported as appeared.
     */
    void swipe(Direction direction) {
        if (topPosition >= getItemCount()) {
            return;
        }
        View view = getChildCount() > 0 ? getChildAt(0) : null;
        int position = topPosition;
        dragX = 0;
        dragY = 0;
        listener.onCardSwiped(direction);
        topPosition++;
        listener.onCardDisappeared(view, position);
        requestLayout();
    }

    private void drag() {
        moveTopView();
        listener.onCardDragging(dragDirection(), dragRatio());
    }

    private void moveTopView() {
        if (getChildCount() == 0) {
            return;
        }
        View view = getChildAt(0);
        view.setTranslationX(dragX);
        view.setTranslationY(dragY);
        view.setRotation(getWidth() == 0 ? 0 : maxDegree * Math.max(-1f, Math.min(1f, dragX / getWidth())));
    }

    private Direction dragDirection() {
        if (Math.abs(dragX) >= Math.abs(dragY)) {
            return dragX < 0 ? Direction.Left : Direction.Right;
        }
        return dragY < 0 ? Direction.Top : Direction.Bottom;
    }

    private float dragRatio() {
        float ratioX = getWidth() == 0 ? 0 : Math.abs(dragX) / getWidth();
        float ratioY = getHeight() == 0 ? 0 : Math.abs(dragY) / getHeight();
        return Math.min(1f, Math.max(ratioX, ratioY));
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    // Only the top card is laid out and no overlay is drawn, so the settings for the cards behind
    // it, for overlays and for the swipe methods change nothing here.

    public void setStackFrom(StackFrom stackFrom) {
    }

    public void setVisibleCount(int visibleCount) {
    }

    public void setTranslationInterval(float translationInterval) {
    }

    public void setScaleInterval(float scaleInterval) {
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
    }

    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
    }
}
