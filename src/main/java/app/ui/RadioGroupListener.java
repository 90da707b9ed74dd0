/*
 * Each checked change of a base radio group reruns the owning calculator's calculate, so the
 * result follows the chosen base. Neither group nor checkedId is passed on, so calculate reads the
 * checked base from the activity's own views.
 */
package app.ui;

import android.widget.RadioGroup;

import com.ralvono.ilyasapps.logantilogcalculator.activity_antilog;
import com.ralvono.ilyasapps.logantilogcalculator.activity_log;

/**
 * Mode 0 casts the activity to activity_antilog and any other mode to activity_log; a mismatched
 * pair throws ClassCastException on the first change.
 */
public final class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
   public final BaseActivity activity;

   /**
    * 0 selects activity_antilog; every other value, for example 1, selects activity_log.
    */
   public final int mode;

   public RadioGroupListener(BaseActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      switch(mode) {
      case 0:
         activity_antilog antilogActivity = (activity_antilog)activity;
         antilogActivity.calculate();
         break;
      default:
         activity_log logActivity = (activity_log)activity;
         logActivity.calculate();
      }

   }
}
