/*
 * A settings screen with two switch rows built by SettingItemView: temperature unit (checked means
 * Celsius) and the cool-down reminder. Both values live in AppConfig. onCreate builds the rows,
 * and onResume re-reads AppConfig each time the screen is shown, so changes made elsewhere appear.
 * Tapping a row flips its switch. The switch listener then writes AppConfig only when the value
 * differs, and for the unit row it updates the description to Celsius or Fahrenheit.
 */
package com.calnozo.cpucooler.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.calnozo.cpucooler.R;
import com.calnozo.cpucooler.AppConfig;
import com.calnozo.cpucooler.cpuguard.ui.DXPowerPopupActivity;
import com.calnozo.cpucooler.cpuguard.ui.MainTitle;
import com.nativemob.client.NativeAPI;

public class SettingsActivity extends DXPowerPopupActivity {

    private MainTitle titleBar;
    private SettingItemView celsiusItem;
    private SettingItemView remindItem;

    private LinearLayout itemsContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_settings);
        NativeAPI.showAdaptiveInterstitial(this);

        itemsContainer = findViewById(R.id.setting_items);
        initItems();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // true also sets the switch from AppConfig. A change event that results writes back the
        // same value, which the inequality check in the listener skips.
        updateTemperatureUnit(true);
        refreshRemindItem();
    }

    private void initItems() {
        celsiusItem = SettingItemView.create(
                itemsContainer,
                true,
                R.string.celsius_fahrenheit_title,
                new SettingItemView.OnSwitchChangedListener() {
                    @Override
                    public void onSwitchChanged(boolean switchMode, boolean isChecked) {
                        // The comparison avoids rewriting AppConfig when a refresh from onResume
                        // triggers this listener.
                        if (AppConfig.isCelsius() != isChecked) {
                            AppConfig.setCelsius(isChecked);
                        }
                        // false because the switch already holds the new state, so only the
                        // description needs updating.
                        updateTemperatureUnit(false);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flipping the checkbox fires its change listener, so row taps and direct
                        // switch taps follow the same update path.
                        celsiusItem.setChecked(!celsiusItem.isChecked());
                    }
                });

        remindItem = SettingItemView.create(itemsContainer, true,
                R.string.cpu_cool_down_remind_txt, new SettingItemView.OnSwitchChangedListener() {
                    @Override
                    public void onSwitchChanged(boolean switchMode, boolean isChecked) {
                        if (AppConfig.isCoolDownRemindEnabled() != isChecked) {
                            AppConfig.setCoolDownRemindEnabled(isChecked);
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        remindItem.setChecked(!remindItem.isChecked());
                    }
                });

        titleBar = findViewById(R.id.main_title);
        titleBar.setLeftButtonIcon(R.drawable.ic_title_back);
        titleBar.setLeftButtonOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Example: with Celsius stored and true passed, the description becomes the celsius string and
     * the switch is checked. With false passed, only the description changes.
     */
    private void updateTemperatureUnit(boolean isRefreshCheckState) {
        if (AppConfig.isCelsius()) {
            celsiusItem.setDescription(R.string.celsius);
            if (isRefreshCheckState) {
                celsiusItem.setChecked(true);
            }
        } else {
            celsiusItem.setDescription(R.string.fahrenheit);
            if (isRefreshCheckState) {
                celsiusItem.setChecked(false);
            }
        }
    }

    private void refreshRemindItem() {
        // Keeps the reminder switch in step with AppConfig on every resume.
        remindItem.setChecked(AppConfig.isCoolDownRemindEnabled());
    }
}
