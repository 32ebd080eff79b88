/*
 * Robolectric tests of DocViewActivity, which takes a string resource id in the "ex_doc" extra,
 * loads the matching asset page into its WebView and covers it with a loading dialog. The dialog
 * closes only at full progress. Back on the dialog closes the whole screen, and a missing extra
 * ends the screen at once.
 */
package com.calnozo.cpucooler.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.calnozo.cpucooler.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DocViewTest {
    private DocViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocViewActivity.class)
                .putExtra("ex_doc", R.string.doc_help);
        return Robolectric.buildActivity(DocViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheDocPageUnderTheLoadingDialogUntilFullProgress() throws Exception {
        DocViewActivity activity = open();
        WebView webview = activity.findViewById(R.id.webview);
        assertEquals("file:///android_asset/doc/help.html", shadowOf(webview).getLastLoadedUrl());
        // The shadow WebView loads nothing, so opening the asset is what proves the page exists;
        // open throws if the file is missing.
        activity.getAssets().open("doc/help.html").close();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        // The shadow never reports progress, so the test calls the chrome client itself: 60 keeps
        // the dialog, 100 dismisses it.
        shadowOf(webview).getWebChromeClient().onProgressChanged(webview, 60);
        assertTrue(loading.isShowing());
        shadowOf(webview).getWebChromeClient().onProgressChanged(webview, 100);
        assertFalse(loading.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backKeyOnTheLoadingDialogClosesTheScreen() {
        DocViewActivity activity = open();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Only the down event is sent, so the dialog must act on key down rather than on release.
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(loading.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noDocExtraClosesAtOnce() {
        assertTrue(Robolectric.setupActivity(DocViewActivity.class).isFinishing());
    }
}
