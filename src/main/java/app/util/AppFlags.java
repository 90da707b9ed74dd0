package app.util;

public abstract class AppFlags {
   public static final Boolean flag = Boolean.FALSE;
}
