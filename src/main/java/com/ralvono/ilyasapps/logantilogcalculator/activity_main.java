/*
 * Home screen with three buttons that lead to the log, antilog and e-power screens. Each button
 * gets a MainButtonListener built with this activity and its own index. openCalculator(int) starts
 * the screen for a given choice.
 */
package com.ralvono.ilyasapps.logantilogcalculator;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import app.ui.BaseActivity;
import app.ui.MainButtonListener;

import app.util.ErrorLogger;

public class activity_main extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Button logButton = findViewById(R.id.btnLog);
        Button antilogButton = findViewById(R.id.btnAntilog);
        Button ePowerButton = findViewById(R.id.btnEPower);

        logButton.setOnClickListener(new MainButtonListener(this, DEFAULT_INDEX));
        antilogButton.setOnClickListener(new MainButtonListener(this, DEFAULT_INDEX + 1));
        ePowerButton.setOnClickListener(new MainButtonListener(this, DEFAULT_INDEX + 2));
    }

    /**
     * Choice 1 opens the log screen and 2 the antilog screen; any other value, including 0 or a
     * negative, opens the e-power screen. The intent is built from the application context.
     */
    public final void openCalculator(int choice) {
        Intent intent;
        if (choice == 1) {
            intent = new Intent(getApplicationContext(), activity_log.class);
        } else if (choice == 2) {
            intent = new Intent(getApplicationContext(), activity_antilog.class);
        } else {
            intent = new Intent(getApplicationContext(), activity_e_power_x.class);
        }
        startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            // A failure during teardown is logged under the inherited tag rather than propagated.
            ErrorLogger.logError(tag, e);
        }
    }
}
