/*
 * Checks from the home screen that each of the three buttons has its label and starts its
 * calculator. Robolectric records started intents instead of launching them, so the check reads
 * the component of the next recorded intent.
 */
package com.ralvono.ilyasapps.logantilogcalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void eachHomeButtonOpensItsCalculator() {
        activity_main activity = Robolectric.buildActivity(activity_main.class).setup().get();
        assertOpens(activity, R.id.btnLog, "Log", activity_log.class);
        assertOpens(activity, R.id.btnAntilog, "Antilog", activity_antilog.class);
        assertOpens(activity, R.id.btnEPower, "e^x", activity_e_power_x.class);
    }

    private static void assertOpens(activity_main activity, int buttonId, String label, Class<? extends Activity> calculator) {
        Button button = activity.findViewById(buttonId);
        assertEquals(label, button.getText().toString());
        button.performClick();
        // getNextStartedActivity takes the intent off the queue, so each call checks only the
        // intent from its own click.
        assertEquals(calculator.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
