/*
 * Settings screen where the user picks a round-off digit count from 1 to 10 in a NiceSpinner. The
 * currently stored value is preselected, read through PreferenceStore with a fallback of 2.
 * Selections go to a RecordsFilterListener built with index 14 and this activity. The options menu
 * inflates the shared menu and hides its share, rate and settings items.
 */
package com.ralvono.ilyasapps.logantilogcalculator;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.ArrayAdapter;

import listener.RecordsFilterListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.BaseActivity;

import app.util.ErrorLogger;

import org.angmarch.views.NiceSpinner;

import prefs.PreferenceStore;

public class activity_settings extends BaseActivity {

    public final String logTag = "activity_settings";
    public String selectedRoundOff;

    public NiceSpinner recordsSpinner;
    public PreferenceStore preferenceStore;

    public static final int DEFAULT_INDEX = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        //-------------------- NiceSpinner ---------------------

        recordsSpinner = findViewById(R.id.spinnerRecordsFilter);
        preferenceStore = new PreferenceStore(this);

        // The stored int is turned into a string so it can be matched against the spinner's string
        // entries; with nothing stored this yields "2".
        selectedRoundOff = Integer.toString(preferenceStore.preferences.getInt(preferenceStore.key, 2));

        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        list.add("5");
        list.add("6");
        list.add("7");
        list.add("8");
        list.add("9");
        list.add("10");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activityContext, android.R.layout.simple_spinner_item, list);

        recordsSpinner.setAdapter(adapter);
        // getPosition finds the entry equal to the stored value; e.g. stored 4 becomes "4" at
        // position 3. A value outside 1 to 10 gives -1.
        recordsSpinner.setSelectedIndex(adapter.getPosition(selectedRoundOff));

        recordsSpinner.setOnSpinnerItemSelectedListener(new RecordsFilterListener(DEFAULT_INDEX + 14, this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu, menu);
            // customize this menu
            menu.findItem(R.id.share).setVisible(false);
            menu.findItem(R.id.rate).setVisible(false);
            menu.findItem(R.id.settings).setVisible(false);
        } catch (Exception e) {
            ErrorLogger.logError(logTag, e);
        }
        // Returning true lets the menu be shown even if inflating or hiding items failed, since
        // such errors are only logged.
        return true;
    }
}
