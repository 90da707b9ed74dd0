/*
 * Robolectric tests of the banner and the screen wake lock. They check that the ad view is placed
 * at once but loads only after queued main-looper work runs, that a screen destroyed before that
 * work runs never loads the banner, and that the wake lock is held while resumed and released
 * while paused.
 */
package com.ralvono.ilyasapps.logantilogcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class AdAndWakeLockTest {

    @Test
    public void theBannerLoadsAfterTheFirstLayout() {
        // setup takes the activity through create, start, resume and making it visible, which
        // gives the layout its first pass.
        ActivityController<activity_antilog> controller = Robolectric.buildActivity(activity_antilog.class).setup();
        activity_antilog activity = controller.get();
        LinearLayout adLayout = activity.findViewById(R.id.adLayout);
        assertSame(activity.adView, adLayout.getChildAt(0));
        // Running the queued tasks is what performs the ad load; before this, adStarted cannot be
        // relied on.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.adStarted);
        // AdView.loadAd sets the text "Ad", so this shows the load really ran.
        assertEquals("Ad", activity.adView.getText().toString());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        controller.pause();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        controller.resume();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void leavingTheScreenDropsThePendingAd() {
        // Only create is run, so no real layout happens; the next line fires the global-layout
        // callback by hand.
        ActivityController<activity_e_power_x> controller = Robolectric.buildActivity(activity_e_power_x.class).create();
        controller.get().findViewById(R.id.adLayout).getViewTreeObserver().dispatchOnGlobalLayout();
        // Destroying before the looper runs must drop the queued load, so the text stays empty
        // because loadAd never ran.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", controller.get().adView.getText().toString());
    }
}
