/*
 * Static getters and setters for three boolean settings, each looking up the private "app_config"
 * SharedPreferences through CpuCoolerApp on every call, so none may run before the application's
 * onCreate. Keys that were never written give defaults: Celsius and the cool-down reminder true,
 * the about option false. Writes go through apply(), so later reads in the process see them at
 * once while the disk write finishes in the background.
 */
package com.calnozo.cpucooler;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * User settings, kept in the "app_config" preferences so they last across restarts.
 */
public class AppConfig {
    private static final String KEY_CELSIUS = "celsius";
    private static final String KEY_COOL_DOWN_REMIND = "cool_down_remind";
    private static final String KEY_ABOUT_OPTION = "about_option";

    private static SharedPreferences prefs() {
        return CpuCoolerApp.getInstance().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    private static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean isCelsius() {
        return prefs().getBoolean(KEY_CELSIUS, true);
    }

    public static void setCelsius(boolean celsius) {
        put(KEY_CELSIUS, celsius);
    }

    public static boolean isCoolDownRemindEnabled() {
        return prefs().getBoolean(KEY_COOL_DOWN_REMIND, true);
    }

    public static void setCoolDownRemindEnabled(boolean enabled) {
        put(KEY_COOL_DOWN_REMIND, enabled);
    }

    public static boolean isAboutOptionChecked() {
        return prefs().getBoolean(KEY_ABOUT_OPTION, false);
    }

    public static void setAboutOptionChecked(boolean checked) {
        put(KEY_ABOUT_OPTION, checked);
    }
}
