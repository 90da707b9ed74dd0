/*
 * Screen for e raised to an entered number, which binds the number and result fields, the
 * expression label and the copy, share and clear buttons. Each of those inputs and buttons gets a
 * watcher or listener built with this activity and an index. This class does no calculation
 * itself: buildShareText() only assembles text from the current views and the inherited result
 * field. onDestroy cancels pending handler work before the framework teardown.
 */
package com.ralvono.ilyasapps.logantilogcalculator;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import watcher.ExpTextWatcher;

import app.ui.BaseActivity;
import app.ui.ExpButtonListener;

import app.util.ErrorLogger;

public class activity_e_power_x extends BaseActivity {

    public final String logTag = "activity_e_power_x";

    public EditText numberInput, resultInput;
    public TextView ePowerText;

    /**
     * Ends each line of the share text; it appears once after the number and twice after the
     * result.
     */
    public final String lineSeparator = "\n";

    public static final int DEFAULT_INDEX = 0;

    /**
     * Builds "Number: <input>" on one line, then the expression label, " = " and the last result,
     * ending with two separators; e.g. input "2" and result "7.39" give "Number: 2\n<label> =
     * 7.39\n\n". Returns "" if an exception occurs.
     */
    public final String buildShareText() {
        String text = "";
        String number;
        try {
            number = numberInput.getText().toString();
            String expression = ePowerText.getText().toString() + " = ";

            text = "Number: " + number + lineSeparator;
            text += expression + result + lineSeparator + lineSeparator;

        } catch (Exception e) {
            ErrorLogger.logError(logTag, e);
        }
        return text;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_power_x);

        LinearLayout parentLayout = findViewById(R.id.parentLayout);
        parentLayout.setOnClickListener(new ExpButtonListener(this, DEFAULT_INDEX));

        numberInput = findViewById(R.id.editTextNumber);
        resultInput = findViewById(R.id.editTextResult);
        ePowerText = findViewById(R.id.tvEPower);

        Button copyButton = findViewById(R.id.btnCopy);
        Button shareButton = findViewById(R.id.btnShare);
        Button clearButton = findViewById(R.id.btnClear);

        // Both fields are cleared before the watcher is added below, so this reset does not reach
        // it.
        resultInput.setText("");
        numberInput.setText("");

        numberInput.addTextChangedListener(new ExpTextWatcher(this, DEFAULT_INDEX + 1));
        copyButton.setOnClickListener(new ExpButtonListener(this, DEFAULT_INDEX + 1));
        shareButton.setOnClickListener(new ExpButtonListener(this, DEFAULT_INDEX + 2));
        clearButton.setOnClickListener(new ExpButtonListener(this, DEFAULT_INDEX + 3));

        showAd(this);
    }


    @Override
    public final void onDestroy() {
        try {
            // a failure while removing the callbacks must not skip super.onDestroy()
            try {
                if (handler != null) {
                    handler.removeCallbacks(adRunnable);
                    // Passing null removes every pending callback and message on this handler, so
                    // no posted work outlives the activity.
                    handler.removeCallbacksAndMessages(null);
                }
            } catch (Exception e) {
                ErrorLogger.logError(logTag, e);
            }
            super.onDestroy();
        } catch (Exception e) {
            // A failure thrown by super.onDestroy() is logged here rather than propagated.
            ErrorLogger.logError(logTag, e);
        }
    }
}
