/*
 * Inflates the main layout and makes setting_menu visible when menu_button is clicked; this class
 * only ever shows the menu and sets nothing on its items.
 */
package com.calnozo.cpucooler;

import android.os.Bundle;
import android.view.View;

import com.calnozo.cpucooler.cpuguard.ui.DXPowerPopupActivity;

/**
 * Launcher: a "Menu" button that shows the settings menu.
 */
public class MainActivity extends DXPowerPopupActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        findViewById(R.id.menu_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.setting_menu).setVisibility(View.VISIBLE);
            }
        });
    }
}
