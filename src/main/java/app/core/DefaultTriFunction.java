package app.core;

import app.functions.TriFunction;

public final class DefaultTriFunction implements TriFunction {
   public static final DefaultTriFunction INSTANCE = new DefaultTriFunction();
}
