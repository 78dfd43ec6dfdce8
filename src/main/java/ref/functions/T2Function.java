/*
 * Wraps the static DescriptorRendererImpl.t2 as a Function1. invoke casts its argument to
 * KotlinType, throwing ClassCastException for other types, and returns the result.
 */
package ref.functions;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

class T2Function implements Function1 {
   public static final T2Function INSTANCE = new T2Function();

   public T2Function() {}

   @Override
   public Object invoke(Object it) {
      return DescriptorRendererImpl.t2((KotlinType) it);
   }
}
