/*
 * Has only the inflation constructor, so it is built from layouts; each style call replaces the
 * background drawable with a flat color and sets the text color from fixed ARGB values.
 */
package com.calnozo.cpucooler.cpuguard.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button with an active look (green, white text) and an inactive one (grey, dim text).
 */
public class CommonRippleButton extends Button {
    public CommonRippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActiveStyle() {
        setBackgroundColor(0xFF2E7D32);
        setTextColor(Color.WHITE);
    }

    public void setInactiveStyle() {
        setBackgroundColor(0xFFD6D6D6);
        setTextColor(0xFF616161);
    }
}
