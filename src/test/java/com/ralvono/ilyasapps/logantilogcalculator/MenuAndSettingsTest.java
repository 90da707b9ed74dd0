/*
 * Robolectric tests of the options menu and the settings screen. They check that share and
 * settings start the right intents, that rate prefers the store app and otherwise falls back to
 * the web page, that the settings menu hides its items, and that the chosen decimal places are
 * stored, used by a calculator and shown again on a new settings screen.
 */
package com.ralvono.ilyasapps.logantilogcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuAndSettingsTest {

    @Test
    public void menuSharesTheAppAndOpensSettings() {
        activity_log activity = Robolectric.buildActivity(activity_log.class).setup().get();
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.share));
        // The app-share intent is wrapped in a chooser; its text uses an https link.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hi, download this Logarithm Calculator app:\nhttps://play.google.com/store/apps/details?id="
                + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        assertTrue(shadowOf(activity).clickMenuItem(R.id.settings));
        assertEquals(activity_settings.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheWebPage() {
        activity_main activity = Robolectric.buildActivity(activity_main.class).setup().get();
        // With this on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so only the registered viewers can be opened.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String market = "market://details?id=" + activity.getPackageName();
        String web = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        // Only the web URI resolves here, so rate must fall back to the web page.
        addViewer(web);
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());

        // Now the market URI resolves too and is chosen first.
        addViewer(market);
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals(market, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Registers a fake activity that answers a VIEW intent for exactly this URI.
     */
    private static void addViewer(String uri) {
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new android.content.pm.ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), viewer);
    }

    @Test
    public void settingsMenuHidesItsItems() {
        activity_settings activity = Robolectric.buildActivity(activity_settings.class).setup().get();
        // A fresh menu is passed straight to onCreateOptionsMenu to read the visibility of its
        // items.
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertFalse(menu.findItem(R.id.rate).isVisible());
        assertFalse(menu.findItem(R.id.share).isVisible());
        assertFalse(menu.findItem(R.id.settings).isVisible());
    }

    @Test
    public void theChosenDecimalPlacesRoundTheCalculators() {
        activity_settings settings = Robolectric.buildActivity(activity_settings.class).setup().get();
        // "2" matches the default of 2 places used when roundOff is unset.
        assertEquals("2", settings.recordsSpinner.getText().toString());
        settings.recordsSpinner.performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(10, list.getListView().getAdapter().getCount());
        // Position 4 holds "5", which RecordsFilterListener parses and stores as 5.
        list.getListView().performItemClick(null, 4, 4);
        assertEquals("5", settings.recordsSpinner.getText().toString());
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(settings).getInt("roundOff", 2));

        activity_log log = Robolectric.buildActivity(activity_log.class).setup().get();
        log.numberInput.setText("3");
        // log2 of 3 is 1.5849625; at 5 places the sixth digit, 2, rounds down, giving 1.58496.
        assertEquals("1.58496", log.resultInput.getText().toString());
        // A new settings screen shows the stored 5, so the spinner is filled from the preference.
        assertEquals("5", Robolectric.buildActivity(activity_settings.class).setup().get().recordsSpinner.getText().toString());
    }
}
