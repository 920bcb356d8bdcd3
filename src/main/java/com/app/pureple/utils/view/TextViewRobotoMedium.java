package com.app.pureple.utils.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Drawn in the regular font, the only one beside bold that the app ships.
 */
public class TextViewRobotoMedium extends TextViewRobotoRegular {

    public TextViewRobotoMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
