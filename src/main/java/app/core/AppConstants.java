package app.core;

import app.functions.TriFunction;
import app.util.ErrorLogger;

public abstract class AppConstants {
   /**
    * Assigned once in the static block below and never reassigned.
    */
   public static final TriFunction instance;

   static {
      DefaultTriFunction value = DefaultTriFunction.INSTANCE;
      // the shared function has to take three arguments
      ErrorLogger.checkArity(3, value);
      instance = value;
   }
}
