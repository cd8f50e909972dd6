/*
 * Robolectric tests of the Home screen. Each of the three tiles starts its settings screen, and
 * each screen, once back is pressed and it is destroyed, leaves no click callback on
 * MyApplication. A second test checks that the keyboard-change button reaches the system input
 * method service's picker call, by swapping the cached service for a recording proxy.
 */
package com.fast.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.view.IInputMethodManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void tilesOpenTheirScreensWhichCloseThroughTheirAds() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.home_recycler);
        // In the order that Constants.getThumbnailArray builds the tiles.
        Class<?>[] screens = {FontsSelectionActivity.class, KeyboardKeySizeActivity.class, CustomPhotoActivity.class};
        assertEquals(screens.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            // HomeAdapter starts screens from the application context, so the intent is recorded
            // on the application's shadow, not on Home's.
            Intent started = shadowOf(home.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Built with the started intent so each screen receives exactly what Home sent.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup();
            screen.get().onBackPressed();
            assertTrue(screen.get().isFinishing());
            screen.destroy();
            // After destroy, the callback the screen set when shown must be cleared, so the
            // application keeps no reference to a finished screen.
            assertNull(((MyApplication) home.getApplication()).getOnItemRecyclerViewClick());
        }
    }

    @Test
    public void keyboardChangeOpensTheInputMethodPicker() throws Exception {
        // records the calls that reach the system's input method service
        List<String> calls = new ArrayList<>();
        // Reaches into a hidden platform class, so this test depends on its getService method and
        // sServiceCache field existing.
        Class<?> invoker = Class.forName("android.view.inputmethod.IInputMethodManagerGlobalInvoker");
        Object service = ReflectionHelpers.callStaticMethod(invoker, "getService");
        // The proxy logs each method name and forwards the call to the real service, so the screen
        // behaves as usual.
        ReflectionHelpers.setStaticField(invoker, "sServiceCache", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IInputMethodManager.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.invoke(service, args);
                }));
        Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.imgKeyboardChange).performClick();
        // InputMethodManager.showInputMethodPicker ends in this service call.
        assertTrue(calls.contains("showInputMethodPickerFromClient"));
    }
}
