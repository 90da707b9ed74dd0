/*
 * Holds one shared kotlinx coroutines Symbol, labelled NULL, created once when the class loads.
 */
package app.core;

import kotlinx.coroutines.internal.Symbol;

public abstract class NullValues {
   public static final Symbol nullValue = new Symbol("NULL");
}
