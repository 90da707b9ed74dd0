package app.internal;

/**
 * A marker value that prints as its name.
 */
public final class NamedMarker {
   public final String name;

   public NamedMarker(String name) {
      this.name = name;
   }

   @Override
   public final String toString() {
      return name;
   }
}
