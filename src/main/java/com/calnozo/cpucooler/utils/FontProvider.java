/*
 * Lazily created singleton: the synchronized getInstance keeps concurrent first calls from
 * building two instances. Every getter returns one of the platform's shared Typeface constants, so
 * nothing is loaded from files.
 */
package com.calnozo.cpucooler.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's shared typefaces, taken from the fonts the platform has.
 */
public class FontProvider {
    private static FontProvider instance;

    public static synchronized FontProvider getInstance(Context context) {
        if (instance == null) {
            instance = new FontProvider();
        }
        return instance;
    }

    public Typeface getTitleTypeface() {
        return Typeface.DEFAULT_BOLD;
    }

    public Typeface getLabelTypeface() {
        return Typeface.SANS_SERIF;
    }

    public Typeface getBodyTypeface() {
        return Typeface.DEFAULT;
    }
}
