/*
 * Robolectric tests of the main screen's menu and of the two text screens. The menu starts hidden
 * and the Menu button shows it. Each of the first three items starts its screen, logs one
 * StatsLogger event and hides the menu again, and a touch outside the items also hides it.
 * SettingsTest uses clickBack too, which relies on the back button being child 0 of the title bar.
 */
package com.calnozo.cpucooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnozo.cpucooler.setting.AboutActivity;
import com.calnozo.cpucooler.setting.CpuDangerTipsActivity;
import com.calnozo.cpucooler.setting.IntroductionActivity;
import com.calnozo.cpucooler.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /** Clicks the title bar's left ("Back") button. */
    public static void clickBack(Activity activity) {
        ((ViewGroup) activity.findViewById(R.id.main_title)).getChildAt(0).performClick();
    }

    @Test
    public void menuItemsStartTheirScreensAndHideTheMenu() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View menu = main.findViewById(R.id.setting_menu);
        ViewGroup items = menu.findViewById(R.id.menu_area);
        // MainActivity only ever makes the menu visible, so GONE here must come from the layout
        // itself.
        assertEquals(View.GONE, menu.getVisibility());
        // Four items: the three screens below plus Feedback at index 3, which FeedbackTest opens.
        assertEquals(4, items.getChildCount());

        // Screens and events pair with menu items by index, so reordering the items breaks both
        // arrays.
        Class<?>[] screens = {IntroductionActivity.class, SettingsActivity.class, AboutActivity.class};
        String[] events = {"setc smic 1", "setc smsc 1", "setc smac 1"};
        for (int i = 0; i < screens.length; i++) {
            main.findViewById(R.id.menu_button).performClick();
            assertEquals(View.VISIBLE, menu.getVisibility());
            items.getChildAt(i).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(View.GONE, menu.getVisibility());
            // Log lines pile up across iterations, so entry i belongs to the i-th click.
            // StatsLogger joins its arguments with spaces, so "setc smic 1" means category setc,
            // action smic and value 1.
            ShadowLog.LogItem last = ShadowLog.getLogsForTag("StatsLogger").get(i);
            assertEquals(events[i], last.msg);
        }
    }

    @Test
    public void touchOutsideTheItemsHidesTheMenu() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.menu_button).performClick();
        View menu = main.findViewById(R.id.setting_menu);
        long now = SystemClock.uptimeMillis();
        // A down event at a point far past the item area; the menu view itself must react to a
        // touch that hits no item.
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5000, 5000, 0));
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void textScreensShowTheirTextAndCloseWithBack() {
        Class<?>[] screens = {IntroductionActivity.class, CpuDangerTipsActivity.class};
        String[] titles = {"About CPU Cooler", "Why a hot CPU is a risk"};
        for (int i = 0; i < screens.length; i++) {
            Activity activity = Robolectric.setupActivity(screens[i].asSubclass(Activity.class));
            assertEquals(titles[i], ((TextView) activity.findViewById(R.id.intro_title)).getText().toString());
            clickBack(activity);
            assertTrue(activity.isFinishing());
        }
    }
}
