/*
 * Creates its only child in code, a Button labelled with title_back, so callers and tests reach it
 * as child 0. setLeftButtonIcon puts a drawable resource on the button's left at its intrinsic
 * size and clears the other sides.
 */
package com.calnozo.cpucooler.cpuguard.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.calnozo.cpucooler.R;

/**
 * Title bar of a screen, with a left button showing an icon and the word "Back".
 */
public class MainTitle extends LinearLayout {
    private final Button leftButton;

    public MainTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftButton = new Button(context);
        leftButton.setText(R.string.title_back);
        addView(leftButton);
    }

    public void setLeftButtonIcon(int resId) {
        leftButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftButtonOnclickListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }
}
