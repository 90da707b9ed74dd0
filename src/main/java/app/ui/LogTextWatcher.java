/*
 * Recalculates the log each time the watched text changes. Mode 0 only calls calculate, while any
 * other mode first copies the custom base input's text into logText so the calculation uses the
 * typed base.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralvono.ilyasapps.logantilogcalculator.activity_log;

public final class LogTextWatcher implements TextWatcher {
   public final activity_log activity;

   public final int mode;

   public LogTextWatcher(activity_log activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
      switch(mode) {
      case 0:
         activity.calculate();
         break;
      default:
         // Read before calculate so that calculate sees the current custom base.
         String text = activity.customBaseInput.getText().toString();
         activity.logText.setText(text);
         activity.calculate();
      }

   }
}
