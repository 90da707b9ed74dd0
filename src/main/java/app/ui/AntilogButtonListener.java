/*
 * Handles clicks on the antilog screen by the action code fixed at construction. Code 0 hides the
 * keyboard, 1 copies and 2 shares the text from buildResultText, and any other code empties both
 * inputs and the stored result and logs a clear event.
 */
package app.ui;

import android.view.View;

import com.ralvono.ilyasapps.logantilogcalculator.activity_antilog;

import app.analytics.EventLogger;
import app.util.ErrorLogger;

public final class AntilogButtonListener implements View.OnClickListener {
   public final activity_antilog activity;

   public final int action;

   public AntilogButtonListener(activity_antilog activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(action) {
      case 0:
         activity.hideKeyboard();
         break;
      case 1:
         activity.copyResult(activity.buildResultText());
         break;
      case 2:
         activity.shareResult(activity.buildResultText());
         break;
      default:
         try {
            activity.numberInput.setText("");
            activity.resultInput.setText("");
            // With result empty, later copy or share clicks show the not-available message instead
            // of acting.
            activity.result = "";
            EventLogger.logEvent(activity.activityContext, "buttons_click", "clear");
         } catch (Exception e) {
            ErrorLogger.logError(activity.logTag, e);
         }
      }

   }
}
