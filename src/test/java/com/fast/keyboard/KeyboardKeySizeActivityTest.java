/*
 * Robolectric tests of the key-size screen at two screen sizes. The Largest choice is offered only
 * when both screen sides are large enough. Tapping it stores key_size 5, marks its tile and shows
 * the enable dialog.
 */
package com.fast.keyboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.keyboard.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class KeyboardKeySizeActivityTest {

    private RecyclerView start() {
        KeyboardKeySizeActivity activity = Robolectric.buildActivity(KeyboardKeySizeActivity.class).setup().get();
        // Idles so the grid has laid out its holders before the tests look them up.
        shadowOf(getMainLooper()).idle();
        return activity.findViewById(R.id.keyboard_size_recycler);
    }

    @Test
    @Config(qualifiers = "w600dp-h480dp")
    public void largestNeedsBothScreenSidesOver500Pixels() {
        assertEquals(4, start().getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w520dp-h600dp")
    public void aTapStoresMarksTheSizeAndAsksToEnableTheKeyboard() {
        RecyclerView grid = start();
        assertEquals(5, grid.getAdapter().getItemCount());
        // Position 4 is the fifth size, whose id is stored as "5".
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("5", PreferenceUtils.getInstance(grid.getContext()).getValue("key_size", null));
        View largest = grid.findViewHolderForAdapterPosition(4).itemView;
        assertTrue(largest.isSelected());
        // No default input method is set, so the enable dialog must appear.
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
