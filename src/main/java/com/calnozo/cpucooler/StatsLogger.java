/*
 * Each event becomes one info-level line under the tag "StatsLogger", with the arguments joined by
 * single spaces, e.g. "setc smic 1".
 */
package com.calnozo.cpucooler;

import android.util.Log;

/**
 * Writes usage events to the Android log; the analytics backend is not part of this app.
 */
public class StatsLogger {
    private static final String TAG = "StatsLogger";

    public static void logEvent(String category, String action, int value) {
        Log.i(TAG, category + " " + action + " " + value);
    }
}
