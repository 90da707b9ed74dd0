/*
 * Static helpers for failures: an error-level log entry with the exception's stack trace, and a
 * short toast.
 */
package app.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public abstract class ErrorLogger {
   public static void logError(String tag, Exception e) {
      // String.valueOf logs a null message as the text "null".
      Log.e(tag, String.valueOf(e.getMessage()), e);
   }

   public static void showMessage(Context context, String text) {
      Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
   }
}
