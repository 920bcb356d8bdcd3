/*
 * AppCompat text view built from layout XML that shows its text in the Roboto bold font, taken
 * from the shared font cache.
 */
package com.app.pureple.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewRobotoBold extends AppCompatTextView {

    public TextViewRobotoBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(RobotoFonts.get(context, RobotoFonts.BOLD));
    }
}
