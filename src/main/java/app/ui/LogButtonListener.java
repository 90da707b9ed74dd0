/*
 * Handles clicks on the activity_log screen by the mode fixed at construction. Mode 0 hides the
 * keyboard, 1 copies and 2 shares the text from buildShareText, and any other mode empties both
 * inputs and the stored result and logs a clear event.
 */
package app.ui;

import android.view.View;

import com.ralvono.ilyasapps.logantilogcalculator.activity_log;

import app.analytics.EventLogger;
import app.util.ErrorLogger;

public final class LogButtonListener implements View.OnClickListener {
   public final activity_log activity;

   public final int mode;

   public LogButtonListener(activity_log activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(mode) {
      case 0:
         activity.hideKeyboard();
         break;
      case 1:
         activity.copyResult(activity.buildShareText());
         break;
      case 2:
         activity.shareResult(activity.buildShareText());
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
