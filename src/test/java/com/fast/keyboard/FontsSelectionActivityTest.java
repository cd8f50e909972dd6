/*
 * Robolectric tests of the font screen. Tapping a font tile stores its file name, reloads
 * MyApplication.keyboardFont and marks the tile, and the enable dialog appears only while this app
 * is not the default input method. The Default action clears the stored font. The tests also check
 * the grid layout, eleven rows with full-width ad rows at 4 and 9, and that the show/hide control
 * toggles the soft keyboard and its icon.
 */
package com.fast.keyboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fast.keyboard.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FontsSelectionActivityTest {
    private FontsSelectionActivity activity;
    private RecyclerView grid;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(FontsSelectionActivity.class).setup().get();
        grid = activity.findViewById(R.id.rvFonts);
    }

    private View tile(int position) {
        // Idles the main looper first so layout and the rebinds queued by notifyDataSetChanged
        // finish before the holder is looked up; otherwise a stale or missing holder could be
        // returned.
        shadowOf(getMainLooper()).idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private String fontPath() {
        return PreferenceUtils.getInstance(activity).getValue("font_path", null);
    }

    @Test
    public void fontTapStoresLoadsAndMarksItThenAsksToEnableTheKeyboard() {
        // Position 0 is Default and position 1 is the first real font.
        tile(1).performClick();
        assertEquals("adlinnaka.ttf", fontPath());
        assertEquals(Typeface.createFromAsset(activity.getAssets(), "fonts/adlinnaka.ttf"),
                ((MyApplication) activity.getApplication()).keyboardFont);
        assertTrue(tile(1).isSelected());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void withTheKeyboardSelectedAFontTapShowsNoDialog() {
        // Making this package's keyboard the default suppresses the dialog. The value must be the
        // package name followed by a slash, which is what isKeyboardSelected checks.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                activity.getPackageName() + "/.Keyboard");
        tile(2).performClick();
        assertEquals("chameron.ttf", fontPath());
        // Robolectric resets dialog state between tests, so null here means this tap showed none.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void defaultClearsTheFontAndMarksDefault() {
        tile(1).performClick();
        // After a font has been chosen, Default must remove font_path and move the mark back to
        // tile 0, whose empty file matches the adapter's empty default for a missing key.
        activity.fontsDefaultClick(null);
        assertNull(fontPath());
        assertEquals(activity.getString(R.string.default_font_applied), ShadowToast.getTextOfLatestToast());
        assertTrue(tile(0).isSelected());
        assertFalse(tile(1).isSelected());
    }

    @Test
    public void adRowsSpanTheGridAtFourAndNine() {
        // The span lookup decides how many of the grid's columns each row takes; 2, the full width
        // here, is expected only for ad rows.
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        assertEquals(11, grid.getAdapter().getItemCount());
        for (int i = 0; i < 11; i++) {
            assertEquals(i == 4 || i == 9 ? 2 : 1, spans.getSpanSize(i));
            // Only rows 4 and 9 differ in view type from row 0, meaning they are the null ad
            // entries.
            assertEquals(i == 4 || i == 9, grid.getAdapter().getItemViewType(i) != grid.getAdapter().getItemViewType(0));
        }
    }

    @Test
    public void showHideAlternatesTheKeyboardAndItsImage() {
        InputMethodManager input = activity.getSystemService(InputMethodManager.class);
        ImageView image = activity.findViewById(R.id.showHideKeyboard);
        // The starting visibility is read rather than assumed, so the test only checks that each
        // call flips it.
        boolean visible = shadowOf(input).isSoftInputVisible();
        // The first call should show the hide icon and flip visibility, the second the show icon
        // and flip it back.
        for (int drawable : new int[]{R.drawable.ic_hide, R.drawable.ic_show}) {
            activity.openHideKeyboard(image);
            assertEquals(drawable, shadowOf(image.getDrawable()).getCreatedFromResId());
            // The assignment inside the assertion updates the expected state for the next round.
            assertEquals(visible = !visible, shadowOf(input).isSoftInputVisible());
        }
    }
}
