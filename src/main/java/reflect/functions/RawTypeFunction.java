/*
 * Wraps the static ReflectClassUtilKt.b as a Function1. invoke casts its argument to
 * ParameterizedType and returns the call's result. INSTANCE is one shared instance with no fields.
 */
package reflect.functions;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.jvm.functions.Function1;

import java.lang.reflect.ParameterizedType;

class RawTypeFunction implements Function1 {
   public static final RawTypeFunction INSTANCE = new RawTypeFunction();

   public RawTypeFunction() {}

   @Override
   public Object invoke(Object it) {
      return ReflectClassUtilKt.b((ParameterizedType) it);
   }
}
