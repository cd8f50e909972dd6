/*
 * Starts the Facebook Audience Network SDK if it is not running yet; once the SDK reports itself
 * initialized, later calls do nothing.
 */
package com.fast.keyboard.facebook;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

public class AudienceNetworkInitializeHelper {

    public static void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
    }
}
