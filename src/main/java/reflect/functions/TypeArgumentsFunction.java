/*
 * Wraps the static ReflectClassUtilKt.a as a Function1. invoke casts its argument to
 * ParameterizedType, throwing ClassCastException for other types, and returns the call's result
 * unchanged.
 */
package reflect.functions;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.jvm.functions.Function1;

import java.lang.reflect.ParameterizedType;

class TypeArgumentsFunction implements Function1 {
   public static final TypeArgumentsFunction INSTANCE = new TypeArgumentsFunction();

   public TypeArgumentsFunction() {}

   @Override
   public Object invoke(Object it) {
      return ReflectClassUtilKt.a((ParameterizedType) it);
   }
}
