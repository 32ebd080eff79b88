// Stand-in for the feedback service's client, which can't be had here: instead of sending a
// report to the service it appends it to a local outbox file in the app's files directory.
package com.dianxinos.dxservice.core;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class a_2 {
    public static final String OUTBOX = "feedback_outbox.txt";

    /** Appends one record (package, version, text) to the outbox; true once written. */
    public static boolean a(Context context, String packageName, String version, String text, Object extra) {
        File outbox = new File(context.getFilesDir(), OUTBOX);
        try (FileOutputStream out = new FileOutputStream(outbox, true)) {
            out.write((packageName + "\t" + version + "\t" + text + "\n").getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
