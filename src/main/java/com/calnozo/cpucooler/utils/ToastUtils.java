/*
 * Shows a string resource in a short toast; it needs a Looper thread, as Toast does.
 */
package com.calnozo.cpucooler.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void show(Context context, int stringId) {
        Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
    }
}
