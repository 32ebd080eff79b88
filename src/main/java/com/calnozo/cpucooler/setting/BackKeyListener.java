package com.calnozo.cpucooler.setting;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final DocViewActivity activity;

    BackKeyListener(DocViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true for every key, so the dialog consumes all keys. Only keyCode 4 also dismisses
     * and finishes.
     */
    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            this.activity.dismissLoadingDialog();
            this.activity.finish();
        }
        return true;
    }
}
