package app.functions;

/**
 * A function of three arguments, the type of AppConstants.instance.
 */
public interface TriFunction {
}
