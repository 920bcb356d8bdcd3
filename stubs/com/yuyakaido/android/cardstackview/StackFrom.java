// Stand-in for card-stack-view (not the real library): where the cards behind the top one show.
// The stand-in lays out the top card only.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None
}
