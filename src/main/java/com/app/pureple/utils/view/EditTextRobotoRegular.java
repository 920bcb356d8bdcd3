/*
 * Text input built from layout XML that draws its text in the Roboto regular font, taken from the
 * shared font cache.
 */
package com.app.pureple.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextRobotoRegular extends EditText {

    public EditTextRobotoRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(RobotoFonts.get(context, RobotoFonts.REGULAR));
    }
}
