package app.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.functions.TriFunction;

public abstract class ErrorLogger {
   public static void logError(String tag, Exception e) {
      Log.e(tag, String.valueOf(e.getMessage()), e);
   }

   public static void showMessage(Context context, String text) {
      Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
   }

   /**
    * Throws ClassCastException unless the value is a function of the given number of arguments.
    */
   public static void checkArity(int arity, Object function) {
      if (arity != 3 || !(function instanceof TriFunction)) {
         throw new ClassCastException(function + " is not a function of " + arity + " arguments");
      }
   }
}
