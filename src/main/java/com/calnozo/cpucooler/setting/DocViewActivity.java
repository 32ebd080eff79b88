/*
 * Shows an HTML document bundled under assets/doc in a WebView while a modal progress dialog is
 * up. The caller passes, in the "ex_doc" extra, the string resource id whose text is the file
 * name. A progress dialog with id 2 is shown in onCreate. dismissLoadingDialog closes it when the
 * page reaches 100% progress, when the activity pauses, or when back is pressed in the dialog
 * through BackKeyListener. The dialogShown flag keeps repeated dismiss calls from acting twice.
 */
package com.calnozo.cpucooler.setting;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.calnozo.cpucooler.R;
import com.calnozo.cpucooler.cpuguard.ui.DXPowerPopupActivity;
import com.calnozo.cpucooler.utils.PackageHashUtils;

public class DocViewActivity extends DXPowerPopupActivity {
    private String bridgeToken;
    private int docFileNameId;
    private boolean dialogShown = false;

    @SuppressLint({
            "JavascriptInterface", "NewApi"
    })
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is the default when the extra is absent, and no valid resource id is 0, so a missing
        // extra closes the activity before any view is built.
        this.docFileNameId = getIntent().getIntExtra("ex_doc", 0);
        if (this.docFileNameId == 0) {
            finish();
            return;
        }

        // The flag is set before the dialog is shown so that any later dismissLoadingDialog call
        // knows there is a dialog to close.
        this.dialogShown = true;
        showDialog(2);
        this.bridgeToken = "_DXR_" + PackageHashUtils.getHash("com.calnozo.cpucooler");
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.help);
        WebView webview = findViewById(R.id.webview);
        webview.setWebChromeClient(new ProgressChromeClient());
        webview.setVerticalScrollbarOverlay(true);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setBackgroundColor(getResources().getColor(R.color.help_background));
        webview.addJavascriptInterface(new AndroidBridge(), "Android");
        // Drop the bridges that older WebViews expose to scripts by default
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webview.removeJavascriptInterface("searchBoxJavaBridge_");
            webview.removeJavascriptInterface("accessibility");
            webview.removeJavascriptInterface("accessibilityTraversal");
        }
        webview.loadUrl("file:///android_asset/doc/" + getString(this.docFileNameId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    @Deprecated
    protected Dialog onCreateDialog(int id) {
        // Only id 2 builds a dialog. Any other id returns null, so showDialog with another id
        // shows nothing.
        if (id == 2) {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(getString(R.string.loading));
            dialog.setOnKeyListener(new BackKeyListener(this));
            return dialog;
        }
        return null;
    }

    final void dismissLoadingDialog() {
        // BackKeyListener calls this before finish(). Once the activity is finishing the guard
        // skips the dismiss, so reversing that order would leave the dialog undismissed.
        if (this.dialogShown && !isFinishing()) {
            super.dismissDialog(2);
            this.dialogShown = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissLoadingDialog();
    }

    public class AndroidBridge {

    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebChromeClient reports progress from 0 to 100, and only the final value closes the
            // dialog.
            if (newProgress == 100) {
                DocViewActivity.this.dismissLoadingDialog();
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
