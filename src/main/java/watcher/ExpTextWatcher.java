/*
 * Attached to the e^x screen's number field, this recomputes on every keystroke from the whole
 * field's text. The decimal places are read from the default preferences on each call, so a change
 * in settings applies to the next keystroke. Both activity.result and resultInput are written
 * together, success or failure, so they always match.
 */
package watcher;

import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;

import com.ralvono.ilyasapps.logantilogcalculator.activity_e_power_x;

import app.util.ErrorLogger;

import util.NumberFormatter;

/**
 * Calculates e to the entered number on each change and shows it rounded to the "roundOff"
 * preference (2 when unset). Empty input keeps the previous result; a failure clears it.
 */
public final class ExpTextWatcher implements TextWatcher {
    public final activity_e_power_x activity;

    public final int mode;

    public ExpTextWatcher(activity_e_power_x activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // The activity's field is read rather than sequence; both hold the same new text.
        String number = activity.numberInput.getText().toString();
        if (number.isEmpty())
            return;
        // The key must match PreferenceStore.key.
        int roundOff = PreferenceManager.getDefaultSharedPreferences(activity.activityContext).getInt("roundOff", 2);
        try {
            // Input "1000" gives Infinity, which BigDecimal.valueOf rejects with
            // NumberFormatException, so the catch clears the result; a parseNumber failure such as
            // "1..2" also ends in the catch.
            activity.result = NumberFormatter.format(Math.pow(Math.E, activity.parseNumber(number)), roundOff);
        } catch (Exception e) {
            // Two entries are logged: first the offending input, then the exception itself.
            ErrorLogger.logError(activity.logTag, new Exception("Number:" + number));
            ErrorLogger.logError(activity.logTag, e);
            activity.result = "";
        }
        // This runs after the catch too, so a failure shows an empty field.
        activity.resultInput.setText(activity.result);
    }
}
