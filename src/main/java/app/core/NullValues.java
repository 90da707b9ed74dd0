package app.core;

import app.internal.NamedMarker;

public abstract class NullValues {
   /**
    * One shared instance, created once when the class loads.
    */
   public static final NamedMarker nullValue = new NamedMarker("NULL");
}
