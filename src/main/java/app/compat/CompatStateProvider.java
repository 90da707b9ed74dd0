/*
 * During onSaveInstanceState the activity's registry calls saveState for each registered key, and
 * this provider always gives an empty Bundle.
 */
package app.compat;

import android.os.Bundle;

/**
 * Saves the compat layer's state for its activity, registered under "androidx:appcompat".
 */
public final class CompatStateProvider {
   public final CompatActivity activity;

   public CompatStateProvider(CompatActivity activity) {
      this.activity = activity;
   }

   public final Bundle saveState() {
      return new Bundle();
   }
}
