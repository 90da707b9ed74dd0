/*
 * Robolectric tests that drive the three calculator screens through their views. Setting text in
 * an input or checking a base button recalculates at once, and no test here writes roundOff, so
 * results are rounded to the default 2 places. Each test opens a fresh activity and checks
 * resultInput, result, the clipboard, started intents and toasts.
 */
package com.ralvono.ilyasapps.logantilogcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * setup runs the whole start-up, so the listeners are attached before a test sets any text.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void logOfTheNumberInTheCheckedBase() {
        activity_log activity = open(activity_log.class);
        activity.numberInput.setText("8");
        // log2 of 8 is exactly 3, and the trailing zeros are dropped.
        assertEquals("3", activity.resultInput.getText().toString());
        assertEquals("log2", activity.logText.getText().toString());

        // Checking another base reruns the calculation without touching the number field.
        activity.base10Button.setChecked(true);
        // log10 of 8 is 0.90309, which rounds to 0.90 and is shown as "0.9".
        assertEquals("0.9", activity.resultInput.getText().toString());
        assertEquals("log10", activity.logText.getText().toString());
        activity.baseEButton.setChecked(true);
        // ln 8 is 2.0794, which rounds to 2.08.
        assertEquals("2.08", activity.resultInput.getText().toString());
        assertEquals("loge", activity.logText.getText().toString());
    }

    @Test
    public void logInACustomBase() {
        activity_log activity = open(activity_log.class);
        activity.numberInput.setText("9");
        activity.customBaseButton.setChecked(true);
        assertEquals(View.VISIBLE, activity.customBaseLayout.getVisibility());
        // A custom base with nothing typed yet gives no result.
        assertEquals("", activity.resultInput.getText().toString());
        activity.customBaseInput.setText("3");
        // log3 of 9 is 2.
        assertEquals("2", activity.resultInput.getText().toString());
        assertEquals("log3", activity.logText.getText().toString());

        activity.customBaseInput.setText("");
        assertEquals("", activity.resultInput.getText().toString());
        activity.base2Button.setChecked(true);
        assertEquals(View.GONE, activity.customBaseLayout.getVisibility());
        // log2 of 9 is 3.1699, which rounds to 3.17; leaving the custom base hides its input
        // again.
        assertEquals("3.17", activity.resultInput.getText().toString());
    }

    @Test
    public void logOfZeroNegativeOrABadNumberClearsTheResult() {
        activity_log activity = open(activity_log.class);
        // A result is set first so that the empty field afterwards proves 0 clears it.
        activity.numberInput.setText("8");
        activity.numberInput.setText("0");
        assertEquals("", activity.resultInput.getText().toString());
        activity.numberInput.setText("8");
        activity.numberInput.setText("-8");
        assertEquals("", activity.resultInput.getText().toString());
        // "." cannot be parsed, which leads to the format toast and an empty result.
        activity.numberInput.setText(".");
        assertEquals("Number not in correct format.", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.result);
    }

    @Test
    public void antilogRaisesTheCheckedBase() {
        activity_antilog activity = open(activity_antilog.class);
        // 2 cubed is 8.
        activity.numberInput.setText("3");
        assertEquals("8", activity.resultInput.getText().toString());
        assertEquals("antilog2", activity.antilogText.getText().toString());
        activity.baseEButton.setChecked(true);
        // e cubed is 20.0855, which rounds to 20.09.
        assertEquals("20.09", activity.resultInput.getText().toString());
        assertEquals("antiloge", activity.antilogText.getText().toString());

        activity.customBaseButton.setChecked(true);
        activity.customBaseInput.setText("1.5");
        // 1.5 cubed is exactly 3.375, which rounds half up to 3.38.
        assertEquals("3.38", activity.resultInput.getText().toString());
        assertEquals("antilog1.5", activity.antilogText.getText().toString());
        // A lone "-" is no number, so the result is cleared.
        activity.customBaseInput.setText("-");
        assertEquals("", activity.resultInput.getText().toString());
    }

    @Test
    public void ePowerXOnEachChange() {
        activity_e_power_x activity = open(activity_e_power_x.class);
        activity.numberInput.setText("1");
        // e to the 1 is 2.71828, which rounds to 2.72.
        assertEquals("2.72", activity.resultInput.getText().toString());
        activity.numberInput.setText("");
        // Emptying the field leaves the previous result in place.
        assertEquals("2.72", activity.resultInput.getText().toString());
        activity.numberInput.setText("1..2");
        assertEquals("Number not in correct format.", ShadowToast.getTextOfLatestToast());
        activity.numberInput.setText("1000");
        // e to the 1000 overflows to Infinity, which cannot be formatted, so the result is
        // cleared.
        assertEquals("", activity.resultInput.getText().toString());
    }

    @Test
    public void copyShareAndClear() {
        activity_log activity = open(activity_log.class);
        activity.numberInput.setText("8");

        activity.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The copied text is "log2(8) = 3" followed by a blank line.
        assertEquals("log2(8) = 3\n\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Result copied to clipboard", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btnShare).performClick();
        // Sharing starts a chooser that wraps the send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("log2(8) = 3\n\nInfo provided by: \nhttp://play.google.com/store/apps/details?id="
                + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.btnClear).performClick();
        assertEquals("", activity.numberInput.getText().toString());
        assertEquals("", activity.resultInput.getText().toString());
        // With the result cleared, both share and copy only show the not-available toast.
        activity.findViewById(R.id.btnShare).performClick();
        assertEquals("Result not available.", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btnCopy).performClick();
        assertEquals("Result not available.", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ShadowLog.getLogsForTag("EventLogger").size());
    }

    @Test
    public void eachCalculatorCopiesAndClearsItsOwnResult() {
        activity_antilog antilog = open(activity_antilog.class);
        antilog.numberInput.setText("3");
        antilog.findViewById(R.id.btnCopy).performClick();
        // This clipboard is read again for the e^x screen's copy below.
        ClipboardManager clipboard = antilog.getSystemService(ClipboardManager.class);
        assertEquals("antilog2(3) = 8\n\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        antilog.findViewById(R.id.btnClear).performClick();
        assertEquals("", antilog.result);

        activity_e_power_x exp = open(activity_e_power_x.class);
        exp.numberInput.setText("0");
        exp.findViewById(R.id.btnCopy).performClick();
        // The e^x screen copies in its own two-line format: e to the 0 is 1.
        assertEquals("Number: 0\ne^x = 1\n\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        exp.findViewById(R.id.btnClear).performClick();
        assertEquals("", exp.result);
    }

    @Test
    public void aTapOnTheBackgroundHidesTheKeyboard() {
        activity_e_power_x activity = open(activity_e_power_x.class);
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        // The number field is given focus and the keyboard is shown, so the click below has a
        // keyboard to hide.
        shadowOf(activity).setCurrentFocus(activity.numberInput);
        keyboard.showSoftInput(activity.numberInput, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        activity.findViewById(R.id.parentLayout).performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
