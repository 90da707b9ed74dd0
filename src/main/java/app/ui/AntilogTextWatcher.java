/*
 * Recalculates the antilog each time the watched text changes. Mode 0 only calls calculate, while
 * any other mode first copies the custom base input's text into antilogText so the calculation
 * uses the typed base.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralvono.ilyasapps.logantilogcalculator.activity_antilog;

public final class AntilogTextWatcher implements TextWatcher {
   public final activity_antilog activity;

   public final int mode;

   public AntilogTextWatcher(activity_antilog activity, int mode) {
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
         activity.antilogText.setText(text);
         activity.calculate();
      }

   }
}
