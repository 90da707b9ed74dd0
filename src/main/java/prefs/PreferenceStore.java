/*
 * Gives the settings screen one place to reach the default SharedPreferences, the same store
 * ExpTextWatcher reads directly, and the name of its int entry.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The default shared preferences, which the calculators read, and the key of the decimal places.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;
    /**
     * This must stay equal to the "roundOff" literal that ExpTextWatcher reads without going
     * through this class.
     */
    public final String key = "roundOff";

    public PreferenceStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
