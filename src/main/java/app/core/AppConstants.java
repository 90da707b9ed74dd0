package app.core;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.TypeIntrinsics;

public abstract class AppConstants {
   /**
    * Assigned once in the static block below and never reassigned.
    */
   public static final Function3 instance;

   static {
      DefaultTriFunction value = DefaultTriFunction.INSTANCE;
      // the shared function has to take three arguments
      TypeIntrinsics.beforeCheckcastToFunctionOfArity(value, 3);
      instance = value;
   }
}
