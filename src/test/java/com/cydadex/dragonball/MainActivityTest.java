/*
 * Checks with Robolectric that MainActivity's three buttons each start the matching screen, and
 * that only the wallpaper start carries the position extra.
 */
package com.cydadex.dragonball;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cydadex.dragonball.view.activities.RingtonesActivity;
import com.cydadex.dragonball.view.activities.SeriesActivity;
import com.cydadex.dragonball.view.activities.WallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonsOpenTheThreeScreens() {
        Activity main = Robolectric.setupActivity(com.cydadex.dragonball.view.activities.MainActivity.class);
        int[] buttons = {R.id.btn_wallpapers, R.id.btn_series, R.id.btn_ringtones};
        Class<?>[] screens = {WallpaperActivity.class, SeriesActivity.class, RingtonesActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // These clicks never finish MainActivity, so one instance serves all three.
            // getNextStartedActivity returns each recorded intent in order and removes it.
            main.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // -1 is what getIntExtra returns when position is missing, so series and ringtones
            // must not carry it, and wallpapers must carry 0.
            assertEquals(i == 0 ? 0 : -1, started.getIntExtra("position", -1));
        }
    }
}
