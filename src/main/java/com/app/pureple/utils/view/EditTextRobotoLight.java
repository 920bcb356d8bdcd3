package com.app.pureple.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextRobotoLight extends EditText {

    public EditTextRobotoLight(Context context) {
        this(context, null);
    }

    public EditTextRobotoLight(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextRobotoLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(RobotoFonts.get(context, RobotoFonts.REGULAR));
    }
}
