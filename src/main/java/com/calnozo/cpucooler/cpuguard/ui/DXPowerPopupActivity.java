package com.calnozo.cpucooler.cpuguard.ui;

import android.app.Activity;

/**
 * Base of every screen of the app.
 */
public class DXPowerPopupActivity extends Activity {
}
