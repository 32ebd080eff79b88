package com.calnozo.cpucooler.setting;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final DocViewActivity activity;

    BackKeyListener(DocViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true for every key, so the dialog consumes all keys. Only the back key also dismisses
     * and finishes.
     */
    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.activity.dismissLoadingDialog();
            this.activity.finish();
        }
        return true;
    }
}
