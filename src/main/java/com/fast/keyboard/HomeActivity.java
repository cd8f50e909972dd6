/*
 * Home screen with a three-column grid of thumbnails from Constants.getThumbnailArray, a button
 * that opens the system keyboard picker, and ads. onCreate requests an AdClass ad and the Facebook
 * interstitial up front and builds the grid. Only when a Facebook native ID is configured does it
 * call loadFacebookNativeAd, whose listener adds the rendered ad to the banner container once the
 * ad loads.
 */
package com.fast.keyboard;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.fast.keyboard.adapter.HomeAdapter;
import com.fast.keyboard.facebook.AudienceNetworkInitializeHelper;
import com.fast.keyboard.facebook.FacebookAdsInterstitialAd;
import com.fast.keyboard.utils.AdClass;
import com.fast.keyboard.utils.Constants;
import com.fast.keyboard.utils.HomeIcon;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity{
    private RecyclerView mRecyclerView;
    private HomeAdapter mAdapter;
    private ArrayList<HomeIcon> list;
    AdClass adClass;
    ImageView imgKeyboardChange;
    private String TAG = "FACEBOOK";
    private FrameLayout adContainerView;

    private NativeAd nativeAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is called before setContentView so the screen enters with the fade animations.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_home);

        adClass = AdClass.getDefaultInstance(this);
        // Ads are requested as soon as the home screen is created. They may then be ready when the
        // fonts and key-size screens call showInterstitialAd through getDefaultInstance.
        adClass.loadNewAd();

        FacebookAdsInterstitialAd.getDefaultInstance(this).loadInterstitialAd();
        imgKeyboardChange = findViewById(R.id.imgKeyboardChange);

        //initializing our pojo class and recyclerview
        list = Constants.getThumbnailArray(this);
        mRecyclerView = findViewById(R.id.home_recycler);

        adContainerView = findViewById(R.id.banner_container);

        //setting layout manager of recyclerview
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,3));

        // making list of our data and attaching that list to our adapter
        mAdapter = new HomeAdapter(getApplicationContext(),list);
        mRecyclerView.setAdapter(mAdapter);


        imgKeyboardChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showInputMethodPicker opens the system dialog for choosing the active keyboard.
                // If the service is null, the tap does nothing.
                InputMethodManager imeManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                if (imeManager != null)
                    imeManager.showInputMethodPicker();

            }
        });

        // A null native ID means no native ad is requested and the container stays empty.
        if(Constants.getAdIds(this).getFbNativeId()!=null) {
            loadFacebookNativeAd();
        }
    }

    private void loadFacebookNativeAd(){
        // The Audience Network SDK is initialized before the NativeAd is built.
        AudienceNetworkInitializeHelper.initialize(this);
        nativeAd = new NativeAd(this,Constants.getAdIds(this).getFbNativeId());
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                View adView = NativeAdView.render(HomeActivity.this, nativeAd);
                // The ad view is added only in onAdLoaded. Its height of 500 is in pixels, so its
                // size on screen varies with display density.
                adContainerView.addView(adView, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 500));
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        });
        // loadAd returns before the ad arrives; the listener callbacks report the outcome later.
        nativeAd.loadAd();
    }

}
