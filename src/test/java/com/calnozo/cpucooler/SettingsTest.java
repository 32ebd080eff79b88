/*
 * Robolectric tests that the settings rows and the About option show AppConfig's stored values and
 * write changes back. Each test gets a fresh application, so the defaults apply at the start:
 * Celsius and the reminder on, the About option off. Rows are found by position in setting_items,
 * with the unit row first and the reminder row second.
 */
package com.calnozo.cpucooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calnozo.cpucooler.setting.AboutActivity;
import com.calnozo.cpucooler.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static ViewGroup row(SettingsActivity activity, int index) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.setting_items)).getChildAt(index);
    }

    private static boolean switchOf(ViewGroup row) {
        return ((CheckBox) row.findViewById(R.id.btn_switch)).isChecked();
    }

    private static String descOf(ViewGroup row) {
        return ((TextView) row.findViewById(R.id.desc)).getText().toString();
    }

    @Test
    public void unitRowFlipsStoresAndIsReadBackOnResume() {
        // Unlike setupActivity, a controller keeps the instance so the test can pause and resume
        // it.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        ViewGroup unit = row(controller.get(), 0);
        assertTrue(switchOf(unit));
        assertEquals("Celsius", descOf(unit));

        // Clicking the row, not its CheckBox, flips the switch, stores the new value and updates
        // the description.
        unit.performClick();
        assertFalse(switchOf(unit));
        assertFalse(AppConfig.isCelsius());
        assertEquals("Fahrenheit", descOf(unit));

        // The value is changed while the screen is paused, so the switch flipping back proves the
        // screen reads AppConfig again on resume.
        controller.pause();
        AppConfig.setCelsius(true);
        controller.resume();
        assertTrue(switchOf(unit));
        assertEquals("Celsius", descOf(unit));

        AppConfig.setCelsius(false);
        // A new instance that shows false proves the stored value, not the default, drives the
        // first draw.
        ViewGroup reopened = row(Robolectric.setupActivity(SettingsActivity.class), 0);
        assertFalse(switchOf(reopened));
        assertEquals("Fahrenheit", descOf(reopened));
    }

    @Test
    public void reminderSwitchIsStored() {
        ViewGroup remind = row(Robolectric.setupActivity(SettingsActivity.class), 1);
        assertTrue(switchOf(remind));
        remind.performClick();
        assertFalse(AppConfig.isCoolDownRemindEnabled());
        assertFalse(switchOf(row(Robolectric.setupActivity(SettingsActivity.class), 1)));
    }

    @Test
    public void aboutShowsVersionAndKeepsItsOption() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        CheckBox option = about.findViewById(R.id.about_switch);
        assertFalse(option.isChecked());
        // performClick toggles the CheckBox, and the screen must store the new state at once.
        option.performClick();
        assertTrue(AppConfig.isAboutOptionChecked());
        MenuTest.clickBack(about);
        assertTrue(about.isFinishing());

        // Reopening checks that the stored true is shown; unchecking then stores false, which
        // covers both directions.
        CheckBox reopened = Robolectric.setupActivity(AboutActivity.class).findViewById(R.id.about_switch);
        assertTrue(reopened.isChecked());
        reopened.performClick();
        assertFalse(AppConfig.isAboutOptionChecked());
    }
}
