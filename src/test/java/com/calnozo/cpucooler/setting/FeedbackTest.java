/*
 * Robolectric tests of the feedback dialog opened from the menu's fourth item. Send is enabled
 * only while the text has a non-space character. A send runs off the main thread, appends a record
 * to the outbox file and shows a success or failure toast. The draft lives in the "feedback"
 * preferences under "content": success or Cancel clears it, while a failed send keeps it and the
 * next dialog refills its editor.
 */
package com.calnozo.cpucooler.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calnozo.cpucooler.MainActivity;
import com.calnozo.cpucooler.R;
import com.dianxinos.dxservice.core.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * JUnit builds a new test object for every test, so each test starts with its own
     * MainActivity.
     */
    private MainActivity main = Robolectric.setupActivity(MainActivity.class);

    /** Opens the dialog through the menu's Feedback item. */
    private Dialog openFromMenu() {
        main.findViewById(R.id.menu_button).performClick();
        ((ViewGroup) main.findViewById(R.id.menu_area)).getChildAt(3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FeedbackDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Lets the main looper and the background send run until a toast shows. */
    private String awaitToast() throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds. Idling the main looper runs the toast
        // posted back from the send thread, and the sleep gives that thread time to progress.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private String draft() {
        // A missing draft and an emptied draft both read as the empty string.
        return main.getSharedPreferences("feedback", Context.MODE_PRIVATE).getString("content", "");
    }

    private void send(Dialog dialog, String text, String contact) {
        ((EditText) dialog.findViewById(R.id.feedback_editor)).setText(text);
        ((EditText) dialog.findViewById(R.id.feedback_contact)).setText(contact);
        dialog.findViewById(R.id.feedback_send).performClick();
    }

    @Test
    public void sendIsEnabledOnlyWithNonSpaceText() {
        Dialog dialog = openFromMenu();
        EditText editor = dialog.findViewById(R.id.feedback_editor);
        assertFalse(dialog.findViewById(R.id.feedback_send).isEnabled());
        editor.setText("hot");
        assertTrue(dialog.findViewById(R.id.feedback_send).isEnabled());
        // Spaces alone disable Send again, so the check ignores whitespace.
        editor.setText("   ");
        assertFalse(dialog.findViewById(R.id.feedback_send).isEnabled());
    }

    @Test
    public void sentFeedbackReachesTheOutboxAndClearsTheDraft() throws Exception {
        send(openFromMenu(), "too hot", "me@example.com");
        assertEquals(main.getString(R.string.feedback_send_ok), awaitToast());
        String outbox = new String(Files.readAllBytes(new File(main.getFilesDir(), a_2.OUTBOX).toPath()),
                StandardCharsets.UTF_8);
        // startsWith is used because each record ends in a newline. The record is the package, a
        // tab, the version, a tab, then the text with a "#MAIN#" prefix and " Contact:" plus the
        // contact after it.
        assertTrue(outbox, outbox.startsWith("com.calnozo.cpucooler\t1.0_1\t#MAIN#too hot Contact:me@example.com"));
        assertEquals("", draft());
    }

    @Test
    public void failedSendKeepsTheDraftUntilCancel() throws Exception {
        // A directory at the outbox path makes opening it for append throw, so a_2.a returns false
        // and the send fails.
        assertTrue(new File(main.getFilesDir(), a_2.OUTBOX).mkdirs());
        send(openFromMenu(), "too hot", "me");
        assertEquals(main.getString(R.string.feedback_send_fail), awaitToast());
        assertEquals("too hot", draft());

        Dialog again = openFromMenu();
        assertEquals("too hot", ((EditText) again.findViewById(R.id.feedback_editor)).getText().toString());
        assertTrue(again.findViewById(R.id.feedback_send).isEnabled());
        again.findViewById(R.id.feedback_cancel).performClick();
        assertFalse(again.isShowing());
        assertEquals("", draft());
    }
}
