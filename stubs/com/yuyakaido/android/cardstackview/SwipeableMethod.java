// Stand-in for card-stack-view (not the real library): how cards may be swiped. The stand-in
// always allows both swipe() and dragging.
package com.yuyakaido.android.cardstackview;

public enum SwipeableMethod {
    AutomaticAndManual
}
