/*
 * Lazily created single instance holding the current AdMob interstitial. loadNewAd must run before
 * showInterstitialAd can return true. Each successful show at once starts loading a replacement,
 * so after the first load there is always an ad loading or ready.
 */
package com.fast.keyboard.utils;

import android.content.Context;

import com.fast.keyboard.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

// the AdMob interstitial that the screens share
public class AdClass {
    private static AdClass instance;
    private final Context context;
    private InterstitialAd interstitialAd;

    private AdClass(Context context) {
        // Keeps the application context, so the static instance holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The first call creates the instance from its context; later calls ignore their argument.
     */
    public static AdClass getDefaultInstance(Context context) {
        if (instance == null) {
            instance = new AdClass(context);
        }
        return instance;
    }

    public void loadNewAd() {
        // A new InterstitialAd object is made for each load, replacing the one just shown.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.admob_interstitial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // Shows the loaded ad and loads the next one; false when none is loaded.
    public boolean showInterstitialAd() {
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            return false;
        }
        interstitialAd.show();
        loadNewAd();
        return true;
    }
}
