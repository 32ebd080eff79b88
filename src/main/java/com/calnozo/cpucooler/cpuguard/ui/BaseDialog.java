/*
 * A subclass passes its content to setDialogView, then calls initWindow before initLayout, since
 * Android rejects a window feature requested after content is set. initLayout shows the stored
 * view, and initStyle stretches the window to full width with a height that fits the content.
 */
package com.calnozo.cpucooler.cpuguard.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog without a title bar that shows the view given to setDialogView.
 */
public class BaseDialog extends Dialog {
    protected Context context;
    private View dialogView;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    protected void setDialogView(View view) {
        dialogView = view;
    }

    protected void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected void initStyle() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected void initLayout() {
        setContentView(dialogView);
    }
}
