/*
 * Reacts to the antilog base options. When checked, modes 0, 1 and 2 put the fixed base 2, 10 or e
 * into antilogText. Any other mode stands for the custom base, whose input row is shown on check
 * and hidden on uncheck.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.ralvono.ilyasapps.logantilogcalculator.activity_antilog;

public final class AntilogCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final activity_antilog activity;

   public final int mode;

   public AntilogCheckedListener(activity_antilog activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // Unchecking a fixed-base option leaves antilogText as it is; only checking writes a base.
      if(isChecked) {
         switch(mode) {
         case 0:
            activity.antilogText.setText("2");
            break;
         case 1:
            activity.antilogText.setText("10");
            break;
         case 2:
            activity.antilogText.setText("e");
            break;
         default:
            // Emptied so only the custom base typed next shows.
            activity.antilogText.setText("");
            activity.customBaseLayout.setVisibility(View.VISIBLE);
         }
      } else if(mode != 0 && mode != 1 && mode != 2) {
         // the custom base input is shown only while its option is checked
         activity.customBaseLayout.setVisibility(View.GONE);
      }

   }
}
