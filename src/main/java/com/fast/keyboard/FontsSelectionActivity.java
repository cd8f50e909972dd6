/*
 * Shows a two-column grid of font previews and handles the row-click callback that the application
 * object dispatches. onCreate registers that callback, which shows the enable dialog while the
 * keyboard is not selected and otherwise tries one interstitial, then builds the grid through
 * setRecyclerView. setRecyclerView refills the list through loadFonts and inserts full-width null
 * rows. fontsDefaultClick clears the stored font path and rebuilds the grid, onDestroy removes the
 * callback, and finish shows a Facebook interstitial.
 */
package com.fast.keyboard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fast.keyboard.adapter.FontsSelectionAdapter;
import com.fast.keyboard.facebook.FacebookAdsInterstitialAd;
import com.fast.keyboard.listener.OnItemRecyclerViewClick;
import com.fast.keyboard.model.Fonts;
import com.fast.keyboard.utils.AdClass;
import com.fast.keyboard.utils.Constants;
import com.fast.keyboard.utils.CustomEnableDialogClass;
import com.fast.keyboard.utils.PreferenceUtils;
import com.google.android.gms.ads.InterstitialAd;

import io.realm.Realm;

import java.util.ArrayList;

public class FontsSelectionActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    private MyApplication app;
    private Boolean isAdLoading = false;
    private RecyclerView recyclerView = null;
    private ProgressBar loadingFonts = null;
    private int flag = 0;
    private int keyboardCount = -1;
    private ImageView showHideImage;
    ArrayList<Fonts> list;
    private Realm realm = null;

    /**
     * This flag is static, so it outlives this activity. Once showInterstitialAd reports success,
     * no later click in any instance tries again during the process.
     */
    public static boolean interstitialShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
        final AdClass adClass = AdClass.getDefaultInstance(this);
        setContentView(R.layout.activity_fonts);
        showHideImage = findViewById(R.id.showHideKeyboard);

        try {
            app = (MyApplication) getApplicationContext();
            app.setOnItemRecyclerViewClick(new OnItemRecyclerViewClick() {
                @Override
                public void onItemClick(int pos) {

                    if(!Constants.isKeyboardSelected(FontsSelectionActivity.this)){
                        new CustomEnableDialogClass(FontsSelectionActivity.this).show();
                    }else {
                        if (!interstitialShown){
                            // The call's return value is stored, so a failed show leaves the flag
                            // false and the next click retries.
                            interstitialShown = adClass.showInterstitialAd();
                        }
                    }


                }
            });

        } catch (Exception e) {
        }

        findViewById(R.id.back_btn_settings).setOnClickListener(view -> onBackPressed());
        loadingFonts = findViewById(R.id.loadingFonts);
        recyclerView = findViewById(R.id.rvFonts);
        setRecyclerView();

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the callback set in onCreate, whose anonymous class refers to this activity, so
        // later clicks are not routed to a destroyed screen.
        app.setOnItemRecyclerViewClick(null);
        super.onDestroy();
    }

//        method to set recyclerView
    private void setRecyclerView() {
        // loadFonts appends to this same field and returns it. Clearing first stops a second call,
        // such as the one from fontsDefaultClick, from duplicating every font.
        list.clear();
        list = loadFonts();
        // The bound re-reads the size after each insert. With nine fonts, a null goes in at index
        // 4 (size 10), then at index 9 (size 11). At i=14 the bound of 11 is passed, so the list
        // is four fonts, null, four fonts, null, last font.
        for(int i=0;i<=list.size();++i){
            if((i+1)%5 == 0 && (i+1)!=1) {
                list.add(i,null);
            }
        }
        FontsSelectionAdapter adapter = new FontsSelectionAdapter(this, list);
        GridLayoutManager mGridLayout = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mGridLayout);
        recyclerView.setAdapter(adapter);
        mGridLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // This matches the insert rule, so positions 4, 9 and 14 span both columns. With
                // the list above, the rows are 0-1, 2-3, 4, 5-6, 7-8, 9, then 10 alone.
                return (i+1)%5 == 0 && (i+1)!=1 ? mGridLayout.getSpanCount() : 1;
            }
        });
    }

    //    method to load ArrayList of fonts
    public ArrayList<Fonts> loadFonts() {
        // The "Default" entry has an empty file name, unlike the font entries that follow.
        list.add(new Fonts( "Default", R.drawable.ic_default_font, ""));
        list.add(new Fonts( "Font 1", R.drawable.adlinnaka_preview, "adlinnaka.ttf"));
        list.add(new Fonts( "Font 2", R.drawable.chameron_preview, "chameron.ttf" ));
        list.add(new Fonts( "Font 3", R.drawable.contserrat_preview, "contserrat.ttf"));
        list.add(new Fonts( "Font 4", R.drawable.darkgosht_preview, "darkgosht.ttf"));
        list.add(new Fonts( "Font 5", R.drawable.inkfree_preview, "inkfree.ttf"));
        list.add(new Fonts( "Font 6", R.drawable.king_preview, "king.ttf"));
        list.add(new Fonts( "Font 7", R.drawable.morpheus_preview, "morpheus.ttf"));
        list.add(new Fonts( "Font 8", R.drawable.qallos_preview, "qallos.ttf"));
        return list;
    }

//    method to set default fonts
    public void fontsDefaultClick(View view) {
        // The stored font_path is cleared before onUpdateKeyboardFonts runs, so the update sees no
        // custom font. The grid is then rebuilt from scratch.
        PreferenceUtils.getInstance(this).setValue("font_path", null);
        app.onUpdateKeyboardFonts();
        Toast.makeText(app,getString(R.string.default_font_applied),Toast.LENGTH_SHORT).show();
        setRecyclerView();
    }

//    open hide keyboard functionality
    public void openHideKeyboard(View view) {
        // keyboardCount starts at -1, so the first tap gives 0 (hide icon, hide toggle) and the
        // second gives 1 (show icon, show toggle), alternating from then on. The icon follows the
        // number of taps, while toggleSoftInput flips whatever the current state is.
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
        FacebookAdsInterstitialAd.getDefaultInstance(this).showInterstitialAd();
        super.finish();
    }
}
