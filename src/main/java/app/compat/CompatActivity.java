/*
 * Each activity owns one registry, reached through savedStateController, that links providers and
 * listeners across re-creation. In onCreate the registry takes back the Bundle saved under its key
 * before any listener runs, so a listener can consume its entry. In onSaveInstanceState the
 * platform writes its state first, then every registered provider's Bundle goes under that key.
 * Providers must be registered before the state is saved and listeners added before onCreate, or
 * they are left out.
 */
package app.compat;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity base with a saved-state registry and context listeners: the providers' Bundles are
 * saved in onSaveInstanceState and handed back on re-creation, and the listeners run at the start
 * of onCreate, once that state is restored.
 */
public abstract class CompatActivity extends Activity {
   public final SavedStateController savedStateController = new SavedStateController();

   /**
    * Listeners run in the order they were added. The loop runs only in onCreate, so a listener
    * added afterwards is never called.
    */
   private final List<CompatContextListener> contextListeners = new ArrayList<>();

   public final void addContextListener(CompatContextListener listener) {
      contextListeners.add(listener);
   }

   @Override
   protected void onCreate(Bundle bundle) {
      // This restore must come before the loop, or a listener's consumeRestoredState would still
      // see null instead of the saved Bundle.
      savedStateController.registry.restore(bundle);
      for (CompatContextListener listener : contextListeners) {
         listener.onContextAvailable();
      }
      super.onCreate(bundle);
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      // The registry's Bundle sits beside the platform's own state in the same outState, under its
      // own key.
      super.onSaveInstanceState(outState);
      savedStateController.registry.save(outState);
   }

   public static final class SavedStateController {
      public final SavedStateRegistry registry = new SavedStateRegistry();
   }

   public static final class SavedStateRegistry {
      private static final String KEY = "app.compat.SavedStateRegistry";

      /**
       * LinkedHashMap saves providers in registration order; registering the same key again
       * replaces the earlier provider.
       */
      private final Map<String, CompatStateProvider> providers = new LinkedHashMap<>();

      /**
       * The inner Bundle of all providers' states from the last save, or null on a first launch.
       */
      private Bundle restored;

      public final void registerProvider(String key, CompatStateProvider provider) {
         providers.put(key, provider);
      }

      /**
       * Returns the Bundle saved under the key before re-creation, once; null when there is none.
       */
      public final Bundle consumeRestoredState(String key) {
         if (restored == null) {
            return null;
         }
         Bundle state = restored.getBundle(key);
         // Removing the entry makes a second call for the same key, such as "androidx:appcompat",
         // return null.
         restored.remove(key);
         return state;
      }

      final void restore(Bundle bundle) {
         // A null bundle means a fresh start, so nothing can be consumed.
         restored = bundle == null ? null : bundle.getBundle(KEY);
      }

      final void save(Bundle outState) {
         Bundle states = new Bundle();
         for (Map.Entry<String, CompatStateProvider> entry : providers.entrySet()) {
            states.putBundle(entry.getKey(), entry.getValue().saveState());
         }
         // One wrapping Bundle under KEY is exactly what restore looks for on re-creation.
         outState.putBundle(KEY, states);
      }
   }
}
