/*
 * Handles a pick on the settings screen's decimal-places spinner. It reads the number from the
 * shown item text rather than from the position, and writes it to the shared preferences that the
 * calculators read on their next calculation.
 */
package listener;

import android.view.View;

import com.ralvono.ilyasapps.logantilogcalculator.activity_settings;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

/**
 * Stores the picked number of decimal places as an int under the settings' preference key.
 */
public final class RecordsFilterListener implements OnSpinnerItemSelectedListener {
    public final int mode;

    public final activity_settings activity;

    public RecordsFilterListener(int mode, activity_settings activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(NiceSpinner parent, View view, int position, long id) {
        // The shown text must be a whole number, e.g. "5" gives 5; any other text throws
        // NumberFormatException out of the callback.
        int value = Integer.parseInt(parent.getText().toString());
        // apply updates the in-memory preferences at once and writes to disk later, so a
        // calculator in the same process sees the new value straight away.
        activity.preferenceStore.preferences.edit().putInt(activity.preferenceStore.key, value).apply();
    }
}
