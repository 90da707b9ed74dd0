/*
 * Logs each event as one info line under the fixed tag EventLogger, which the tests count.
 */
package app.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Records a user event to the Android log.
 */
public abstract class EventLogger {
   public static void logEvent(Context context, String event, String value) {
      Log.i("EventLogger", event + ": " + value);
   }
}
