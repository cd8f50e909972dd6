/*
 * Offers keyboard key-size presets in a two-column grid and shows a Facebook native ad. onCreate
 * registers the application's row-click callback, which shows the enable dialog when the keyboard
 * is not selected, then builds the presets and requests the ad. The presets carry numeric IDs 1 to
 * 5, and ID 5 is added only when the screen is larger than 500 pixels in both directions.
 * onDestroy unregisters the callback, and finish shows an AdClass interstitial.
 */
package com.fast.keyboard;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.fast.keyboard.adapter.KeyboardKeySizeAdapter;
import com.fast.keyboard.listener.OnItemRecyclerViewClick;
import com.fast.keyboard.utils.AdClass;
import com.fast.keyboard.utils.Constants;
import com.fast.keyboard.utils.CustomEnableDialogClass;
import com.fast.keyboard.utils.ResizingIDAndImages;

import java.util.ArrayList;

public class KeyboardKeySizeActivity extends AppCompatActivity {

    RecyclerView mRecyclerView;
    KeyboardKeySizeAdapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;

    private int flag = 0;
    private InputMethodManager imm=null;

    private ImageView showHideImage;
    private int keyboardCount = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_size);
        showHideImage = findViewById(R.id.showHideKeyboard);

        try {
            // The cast and the registration share one try, so a failure in either is swallowed and
            // the screen still builds its grid.
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            ((MyApplication)this.getApplicationContext()).setOnItemRecyclerViewClick(new OnItemRecyclerViewClick() {
                @Override
                public void onItemClick(int pos) {

                    if(!Constants.isKeyboardSelected(KeyboardKeySizeActivity.this)){
                        new CustomEnableDialogClass(KeyboardKeySizeActivity.this).show();
                    }
                }
            });


        } catch (Exception e) {
        }
        mRecyclerView=findViewById(R.id.keyboard_size_recycler);
        ArrayList<ResizingIDAndImages> list=new ArrayList<>();
        // Each preset pairs a label, an ID from 1 (default) to 5 (largest) and a preview icon, and
        // the adapter receives them in this order.
        list.add(new ResizingIDAndImages(getString(R.string.size_default),1,R.drawable.ic_default_size));
        list.add(new ResizingIDAndImages(getString(R.string.size_small),2,R.drawable.ic_small));
        list.add(new ResizingIDAndImages(getString(R.string.size_medium),3,R.drawable.ic_medium));
        list.add(new ResizingIDAndImages(getString(R.string.size_large),4,R.drawable.ic_large));

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Both dimensions must exceed 500 pixels. A 480x800 screen gets only the four smaller
        // presets, while a 720x1280 screen gets all five.
        if(metrics.widthPixels>500 && metrics.heightPixels>500)
            list.add(new ResizingIDAndImages(getString(R.string.size_largest),5,R.drawable.ic_largest));
        mAdapter=new KeyboardKeySizeAdapter(this,list);
        mLayoutManager=new GridLayoutManager(getApplicationContext(),2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // The back arrow goes through onBackPressed, which calls finish, so it shows the
        // interstitial too.
        findViewById(R.id.back_btn).setOnClickListener(v->onBackPressed());

        loadFacebookNativeAd();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        ((MyApplication) getApplicationContext()).setOnItemRecyclerViewClick(null);
        super.onDestroy();
    }

    private void loadFacebookNativeAd(){
        // With no native ID, nothing is requested and framelayoutAds stays empty.
        if(Constants.getAdIds(this).getFbNativeId()!=null) {
            NativeAd nativeAd = new NativeAd(this, Constants.getAdIds(this).getFbNativeId());
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                    Log.e("FBAudienceNetwork", "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    Log.e("FBAudienceNetwork", "Native ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    Log.d("FBAudienceNetwork", "Native ad is loaded and ready to be displayed!");


                        // Render the Native View
                        View adView = NativeAdView.render(KeyboardKeySizeActivity.this, nativeAd);

                        // The container is looked up only when the ad arrives. The rendered view
                        // is added at full width and 500 pixels tall.
                        FrameLayout nativeAdContainer = findViewById(R.id.framelayoutAds);
                        nativeAdContainer.addView(adView, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 500));

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                    Log.d("FBAudienceNetwork", "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                    Log.d("FBAudienceNetwork", "Native ad impression logged!");
                }
            });
            nativeAd.loadAd();
        }
    }


    public void openHideKeyboard(View view) {
        // This uses the same alternation as the fonts screen: the count goes from -1 to 0 on the
        // first tap (hide), and odd counts show. The icon follows the number of taps, while
        // toggleSoftInput flips whatever the current state is.
        keyboardCount++;
        InputMethodManager input = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if(input!=null) {
            if (keyboardCount % 2 == 0) {
                showHideImage.setImageResource(R.drawable.ic_hide);
                input.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
            } else {
                showHideImage.setImageResource(R.drawable.ic_show);
                input.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }
    }

    @Override
    public void finish() {
        // Every path that finishes this screen, including both back routes, calls
        // showInterstitialAd first.
        AdClass.getDefaultInstance(this).showInterstitialAd();
        super.finish();
    }
}
