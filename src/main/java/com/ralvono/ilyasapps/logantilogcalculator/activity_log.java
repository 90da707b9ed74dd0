/*
 * Logarithm screen that takes the log of the entered number in base 2, 10, e or a typed custom
 * base, chosen by radio buttons. The value is computed by change of base with natural logs and
 * formatted to the saved round-off digit count. onCreate binds the views into the public fields
 * and attaches listeners built with this activity and an index to the inputs, radio buttons and
 * copy, share and clear buttons. calculate() stores its output in the inherited result field,
 * which buildShareText() reads, so shared text matches the last calculation.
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

import com.ralvono.ilyasapps.logantilogcalculator.logAntiLogTextViews.LogarithmTextView;

import app.ui.BaseActivity;
import app.ui.LogButtonListener;
import app.ui.LogCheckedListener;
import app.ui.LogTextWatcher;
import app.ui.RadioGroupListener;

import app.util.ErrorLogger;
import util.NumberFormatter;

public class activity_log extends BaseActivity {

    /**
     * Tag under which ErrorLogger records every failure from this screen.
     */
    public final String logTag = "activity_log";

    public LinearLayout customBaseLayout;
    public EditText numberInput, resultInput, customBaseInput;
    public LogarithmTextView logText;
    public RadioButton base2Button, base10Button, baseEButton, customBaseButton;

    /**
     * Appended twice after the result in the share text.
     */
    public final String lineSeparator = "\n";

    /**
     * Starting index that listener indices are offset from, so same-class listeners here get 0, 1,
     * 2 or 3.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Produces "<label>(<input>) = <result>" followed by two separators; e.g. label "2", input "8"
     * and result "3" give "2(8) = 3\n\n". Returns "" if the build throws.
     */
    public final String buildShareText() {
        String text = "";
        String number, log;
        try {
            number = numberInput.getText().toString();
            log = logText.getText().toString();

            text = log + "(" + number + ") = ";
            text += result + lineSeparator + lineSeparator;

        } catch (Exception e) {
            ErrorLogger.logError(logTag, e);
        }
        return text;
    }

    public final void calculate() {
        String number = numberInput.getText().toString();
        // With no input the method returns early, leaving result and the result field unchanged.
        if (number.isEmpty())
            return;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activityContext);
        // Digits to round to come from the default shared preferences key "roundOff", defaulting
        // to 2.
        int roundOff = preferences.getInt("roundOff", 2);
        double num;
        try {
            num = parseNumber(number);

            // Change of base, ln(num)/ln(2): input 8 gives 2.0794/0.6931 = 3.0. Only the first
            // checked button in this order counts; with none checked, the old result is written
            // back.
            if (base2Button.isChecked()) {
                result = NumberFormatter.format(Math.log(num) / Math.log(2), roundOff);
            } else if (base10Button.isChecked()) {
                result = NumberFormatter.format(Math.log(num) / Math.log(10), roundOff);
            } else if (baseEButton.isChecked()) {
                // Natural log needs no division.
                result = NumberFormatter.format(Math.log(num), roundOff);
            } else if (customBaseButton.isChecked()) {
                double base = Double.parseDouble(customBaseInput.getText().toString());
                // Base 1 makes the divisor 0, and a negative or zero input makes Math.log return
                // NaN or negative infinity. Neither case throws, so these values reach
                // NumberFormatter instead of the catch. An empty custom base makes parseDouble
                // throw, which leads to the catch.
                result = NumberFormatter.format(Math.log(num) / Math.log(base), roundOff);
            }
        } catch (Exception e) {
            // The input text is logged as a separate entry before the real exception, to record
            // which value failed.
            Exception numberException = new Exception("Number:" + number);
            ErrorLogger.logError(logTag, numberException);
            ErrorLogger.logError(logTag, e);

            // Blanked so a failed calculation does not leave the previous result on screen.
            result = "";
        }
        resultInput.setText(result);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log);

        LinearLayout parentLayout = findViewById(R.id.parentLayout);
        parentLayout.setOnClickListener(new LogButtonListener(this, DEFAULT_INDEX));

        customBaseLayout = findViewById(R.id.layoutCustomBase);
        // Custom base row starts hidden, and this method never makes it visible.
        customBaseLayout.setVisibility(View.GONE);

        numberInput = findViewById(R.id.editTextNumber);
        resultInput = findViewById(R.id.editTextResult);
        customBaseInput = findViewById(R.id.editTextCustomBase);

        logText = findViewById(R.id.tvLog);
        logText.setText("2");

        base2Button = findViewById(R.id.btnBase2);
        base10Button = findViewById(R.id.btnBase10);
        baseEButton = findViewById(R.id.btnBaseE);
        customBaseButton = findViewById(R.id.btnCustomBase);
        RadioGroup baseRadioGroup = findViewById(R.id.radioGroup);

        Button copyButton = findViewById(R.id.btnCopy);
        Button shareButton = findViewById(R.id.btnShare);
        Button clearButton = findViewById(R.id.btnClear);

        base2Button.setOnCheckedChangeListener(new LogCheckedListener(this, DEFAULT_INDEX));
        base10Button.setOnCheckedChangeListener(new LogCheckedListener(this, DEFAULT_INDEX + 1));
        baseEButton.setOnCheckedChangeListener(new LogCheckedListener(this, DEFAULT_INDEX + 2));
        customBaseButton.setOnCheckedChangeListener(new LogCheckedListener(this, DEFAULT_INDEX + 3));

        // Fields are reset before any text watcher is attached, so the reset cannot reach the
        // watchers.
        resultInput.setText("");
        numberInput.setText("");
        customBaseInput.setText("");

        numberInput.addTextChangedListener(new LogTextWatcher(this, DEFAULT_INDEX));
        customBaseInput.addTextChangedListener(new LogTextWatcher(this, DEFAULT_INDEX + 1));
        // This screen shares the radio group listener class with the antilog screen, passing index 1
        // where that screen passes 0.
        baseRadioGroup.setOnCheckedChangeListener(new RadioGroupListener(this, DEFAULT_INDEX + 1));
        copyButton.setOnClickListener(new LogButtonListener(this, DEFAULT_INDEX + 1));
        shareButton.setOnClickListener(new LogButtonListener(this, DEFAULT_INDEX + 2));
        clearButton.setOnClickListener(new LogButtonListener(this, DEFAULT_INDEX + 3));

        showAd(this);
    }


    @Override
    public final void onDestroy() {
        try {
            // a failure while removing the callbacks must not skip super.onDestroy()
            try {
                if (handler != null) {
                    handler.removeCallbacks(adRunnable);
                    // Passing null clears every pending callback and message on this handler, so
                    // nothing posted runs after destruction.
                    handler.removeCallbacksAndMessages(null);
                }
            } catch (Exception e) {
                ErrorLogger.logError(logTag, e);
            }
            super.onDestroy();
        } catch (Exception e) {
            // A failure thrown by super.onDestroy() is logged instead of propagated.
            ErrorLogger.logError(logTag, e);
        }
    }
}
