/*
 * CompatActivity.onCreate calls onContextAvailable right after its registry is restored, so the
 * consume call sees the entry saved before re-creation and removes it.
 */
package app.compat;

/**
 * Runs at the start of onCreate and takes back the compat state saved under "androidx:appcompat".
 */
public final class CompatContextListener {
   public final CompatActivity activity;

   public CompatContextListener(CompatActivity activity) {
      this.activity = activity;
   }

   public final void onContextAvailable() {
      activity.savedStateController.registry.consumeRestoredState("androidx:appcompat");
   }
}
