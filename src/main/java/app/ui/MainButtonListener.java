/*
 * Opens a calculator screen through activity_main.openCalculator: mode 0 passes 1, mode 1 passes
 * 2, and any other mode passes 3.
 */
package app.ui;

import android.view.View;

import com.ralvono.ilyasapps.logantilogcalculator.activity_main;

public final class MainButtonListener implements View.OnClickListener {
   public final activity_main activity;

   public final int mode;

   public MainButtonListener(activity_main activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(mode) {
      case 0:
         activity.openCalculator(1);
         break;
      case 1:
         activity.openCalculator(2);
         break;
      // Any mode other than 0 or 1, negative ones included, opens calculator 3.
      default:
         activity.openCalculator(3);
      }

   }
}
