/*
 * Antilogarithm screen that raises a base to the entered number. The base is picked by one of four
 * radio buttons (2, 10, e or a typed custom base), and the power is formatted to the saved
 * round-off digit count before going into the result field. onCreate binds the views into the
 * public fields, then gives each input, radio button and copy, share or clear button a listener
 * built with this activity and an index. calculate() writes the inherited result field and
 * buildResultText() reads it, so the text built for sharing always reflects the most recent
 * calculation.
 */
package com.ralvono.ilyasapps.logantilogcalculator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ralvono.ilyasapps.logantilogcalculator.logAntiLogTextViews.AntiLogarithmTextView;

import app.ui.AntilogButtonListener;
import app.ui.AntilogCheckedListener;
import app.ui.AntilogTextWatcher;
import app.ui.BaseActivity;
import app.ui.RadioGroupListener;

import app.util.ErrorLogger;
import util.NumberFormatter;

public class activity_antilog extends BaseActivity {

    /**
     * Tag passed to ErrorLogger for every failure logged by this screen.
     */
    public final String logTag = "activity_antilog";

    public LinearLayout customBaseLayout;
    public EditText numberInput, resultInput, customBaseInput;
    public AntiLogarithmTextView antilogText;
    public RadioButton base2Button, base10Button, baseEButton, customBaseButton;

    /**
     * Base that listener indices are offset from, so listeners of the same class on this screen
     * are told apart as 0, 1, 2 or 3.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Assembles the label, the input in parentheses, " = ", the last result and the inherited
     * newline value twice; e.g. label "2", input "3" and result "8" give "2(3) = 8" followed by
     * two newlines. Returns "" if building the text throws.
     */
    public final String buildResultText() {
        String resultText = "";
        String number = numberInput.getText().toString();
        String antilog = antilogText.getText().toString();
        try {
            resultText = antilog + "(" + number + ") = ";
            resultText += result + newline + newline;

        } catch (Exception e) {
            ErrorLogger.logError(logTag, e);
        }
        return resultText;
    }

    public final void calculate() {
        String number = numberInput.getText().toString();
        // Empty input returns before anything changes, so the result field keeps showing the
        // previous output.
        if (number.isEmpty())
            return;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activityContext);
        // Digits to round to are read from the default shared preferences under "roundOff",
        // falling back to 2 when nothing has been saved.
        int roundOff = preferences.getInt("roundOff", 2);
        try {
            double num = parseNumber(number);

            // Only the first checked button in this order is used; with none checked, result keeps
            // its earlier value and that is written back below. Example: input 3 with base 2 gives
            // Math.pow(2, 3) = 8.0, then formatted to roundOff digits.
            if (base2Button.isChecked()) {
                result = NumberFormatter.format(Math.pow(2, num), roundOff);
            } else if (base10Button.isChecked()) {
                result = NumberFormatter.format(Math.pow(10, num), roundOff);
            } else if (baseEButton.isChecked()) {
                result = NumberFormatter.format(Math.pow(Math.E, num), roundOff);
            } else if (customBaseButton.isChecked()) {
                // An empty or non-numeric custom base makes parseDouble throw
                // NumberFormatException, which lands in the catch and blanks the result.
                double base = Double.parseDouble(customBaseInput.getText().toString());
                result = NumberFormatter.format(Math.pow(base, num), roundOff);
            }

        } catch (Exception e) {
            // The input text is logged as its own entry ahead of the real exception, so the log
            // shows which value failed.
            Exception numberException = new Exception("Number:" + number);
            ErrorLogger.logError(logTag, numberException);
            ErrorLogger.logError(logTag, e);

            // Cleared so a failed calculation shows an empty result rather than a stale one.
            result = "";
        }
        resultInput.setText(result);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antilog);

        LinearLayout parentLayout = findViewById(R.id.parentLayout);
        parentLayout.setOnClickListener(new AntilogButtonListener(this, DEFAULT_INDEX));

        customBaseLayout = findViewById(R.id.layoutCustomBase);
        // The custom base row starts hidden, and this method never shows it again.
        customBaseLayout.setVisibility(View.GONE);

        numberInput = findViewById(R.id.editTextNumber);
        resultInput = findViewById(R.id.editTextResult);
        customBaseInput = findViewById(R.id.editTextCustomBase);

        antilogText = findViewById(R.id.tvAntilog);
        antilogText.setText("2");

        base2Button = findViewById(R.id.btnBase2);
        base10Button = findViewById(R.id.btnBase10);
        baseEButton = findViewById(R.id.btnBaseE);
        customBaseButton = findViewById(R.id.btnCustomBase);
        RadioGroup baseRadioGroup = findViewById(R.id.radioGroup);

        Button copyButton = findViewById(R.id.btnCopy);
        Button shareButton = findViewById(R.id.btnShare);
        Button clearButton = findViewById(R.id.btnClear);

        base2Button.setOnCheckedChangeListener(new AntilogCheckedListener(this, DEFAULT_INDEX));
        base10Button.setOnCheckedChangeListener(new AntilogCheckedListener(this, DEFAULT_INDEX + 1));
        baseEButton.setOnCheckedChangeListener(new AntilogCheckedListener(this, DEFAULT_INDEX + 2));
        customBaseButton.setOnCheckedChangeListener(new AntilogCheckedListener(this, DEFAULT_INDEX + 3));

        // Fields are cleared before the text watchers are attached below, so this reset cannot
        // reach them.
        resultInput.setText("");
        numberInput.setText("");
        customBaseInput.setText("");

        numberInput.addTextChangedListener(new AntilogTextWatcher(this, DEFAULT_INDEX));
        customBaseInput.addTextChangedListener(new AntilogTextWatcher(this, DEFAULT_INDEX + 1));
        baseRadioGroup.setOnCheckedChangeListener(new RadioGroupListener(this, DEFAULT_INDEX));
        copyButton.setOnClickListener(new AntilogButtonListener(this, DEFAULT_INDEX + 1));
        shareButton.setOnClickListener(new AntilogButtonListener(this, DEFAULT_INDEX + 2));
        clearButton.setOnClickListener(new AntilogButtonListener(this, DEFAULT_INDEX + 3));

        showAd(this);
    }

    @Override
    public final void onDestroy() {
        try {
            // a failure while removing the callbacks must not skip super.onDestroy()
            try {
                if (handler != null) {
                    handler.removeCallbacks(adRunnable);
                    // Passing null drops every pending callback and message on this handler, so
                    // nothing already posted runs after the activity is destroyed.
                    handler.removeCallbacksAndMessages(null);
                }
            } catch (Exception e) {
                ErrorLogger.logError(logTag, e);
            }
            super.onDestroy();
        } catch (Exception e) {
            // Catches a failure thrown by super.onDestroy() itself and logs it instead of letting
            // it propagate.
            ErrorLogger.logError(logTag, e);
        }
    }

}
