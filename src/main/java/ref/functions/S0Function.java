/*
 * Wraps the static DescriptorRendererImpl.s0 as a Function1. invoke casts its argument to
 * DescriptorRendererOptions and returns the call's result. INSTANCE is one shared instance with no
 * fields.
 */
package ref.functions;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.jvm.functions.Function1;

class S0Function implements Function1 {
   public static final S0Function INSTANCE = new S0Function();

   public S0Function() {}

   @Override
   public Object invoke(Object it) {
      return DescriptorRendererImpl.s0((DescriptorRendererOptions) it);
   }
}
