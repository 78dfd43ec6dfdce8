/*
 * Wraps the static DescriptorRendererOptionsImpl.s0 as a Function1. invoke casts its argument to
 * KotlinType and returns the call's result. INSTANCE is one shared instance with no fields.
 */
package ref.functions;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

class ZS0Function implements Function1 {
   public static final ZS0Function INSTANCE = new ZS0Function();

   public ZS0Function() {}

   @Override
   public Object invoke(Object it) {
      return DescriptorRendererOptionsImpl.s0((KotlinType) it);
   }
}
