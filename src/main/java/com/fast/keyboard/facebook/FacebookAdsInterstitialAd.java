/*
 * Lazily created single instance holding one Facebook interstitial. loadInterstitialAd creates a
 * new ad and starts loading it. showInterstitialAd shows that ad only once loading has finished.
 */
package com.fast.keyboard.facebook;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.fast.keyboard.R;

// the Facebook interstitial that Home preloads and the fonts screen shows
public class FacebookAdsInterstitialAd {
    private static FacebookAdsInterstitialAd instance;
    private final Context context;
    private InterstitialAd interstitialAd;

    private FacebookAdsInterstitialAd(Context context) {
        // Keeps the application context, so the static instance holds no activity.
        this.context = context.getApplicationContext();
    }

    public static FacebookAdsInterstitialAd getDefaultInstance(Context context) {
        if (instance == null) {
            instance = new FacebookAdsInterstitialAd(context);
        }
        return instance;
    }

    public void loadInterstitialAd() {
        // Each call replaces the previous ad object with a new one.
        interstitialAd = new InterstitialAd(context, context.getString(R.string.fb_interstitial_id));
        interstitialAd.loadAd();
    }

    public void showInterstitialAd() {
        // Does nothing before a load starts or while it is still loading. Unlike AdClass, showing
        // here does not start the next load.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
