// Stand-in for the ad SDK, which is not rebuilt here: it shows no ad.
package com.nativemob.client;

import android.app.Activity;

public class NativeAPI {
    public static void showAdaptiveInterstitial(Activity activity) {
    }
}
