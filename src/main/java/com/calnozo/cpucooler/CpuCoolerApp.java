/*
 * Stores itself in a static field during onCreate so static helpers can reach the application
 * context; getInstance returns null until then.
 */
package com.calnozo.cpucooler;

import android.app.Application;

/**
 * Keeps the application context for the static helpers (AppConfig, PackageInfoLoader).
 */
public class CpuCoolerApp extends Application {
    private static CpuCoolerApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static CpuCoolerApp getInstance() {
        return instance;
    }
}
