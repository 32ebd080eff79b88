/*
 * forPackage only stores the name; each getPackageInfo call then asks the application's
 * PackageManager for that package with no flags. It therefore needs CpuCoolerApp created first,
 * and a package that is not installed throws NameNotFoundException to the caller.
 */
package com.calnozo.cpucooler.appinfo;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.calnozo.cpucooler.CpuCoolerApp;

/**
 * Reads an installed package's PackageInfo through the application context.
 */
public class PackageInfoLoader {
    private final String packageName;

    private PackageInfoLoader(String packageName) {
        this.packageName = packageName;
    }

    public static PackageInfoLoader forPackage(String packageName) {
        return new PackageInfoLoader(packageName);
    }

    public PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
        return CpuCoolerApp.getInstance().getPackageManager().getPackageInfo(packageName, 0);
    }
}
