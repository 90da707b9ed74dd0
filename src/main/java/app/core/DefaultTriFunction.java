/*
 * Lets Java code hand "emit into a collector" to Kotlin APIs that expect a three-argument
 * function. INSTANCE is shared and holds no state, so one object serves every caller.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow collector's emit as a function of three arguments: the collector, the value and the
 * continuation.
 */
public final class DefaultTriFunction implements Function3<FlowCollector<Object>, Object, Continuation<? super Unit>, Object> {
   public static final DefaultTriFunction INSTANCE = new DefaultTriFunction();

   @Override
   public final Object invoke(FlowCollector<Object> collector, Object value, Continuation<? super Unit> continuation) {
      // Returns emit's result unchanged, which is the coroutine suspension marker when the
      // collector suspends, so callers must treat it that way.
      return collector.emit(value, continuation);
   }
}
