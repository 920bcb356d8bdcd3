/*
 * AppCompat text view built from layout XML that draws its text in the cached Roboto regular font;
 * the Light and Medium views inherit this font from it.
 */
package com.app.pureple.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewRobotoRegular extends AppCompatTextView {

    public TextViewRobotoRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(RobotoFonts.get(context, RobotoFonts.REGULAR));
    }
}
