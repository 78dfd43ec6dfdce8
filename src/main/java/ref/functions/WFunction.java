/*
 * Wraps the static DescriptorRenderer.w as a Function1. invoke casts its argument to
 * DescriptorRendererOptions and returns the call's result. INSTANCE is one shared instance with no
 * fields.
 */
package ref.functions;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.jvm.functions.Function1;

class WFunction implements Function1 {
   public static final WFunction INSTANCE = new WFunction();

   public WFunction() {}

   @Override
   public Object invoke(Object it) {
      return DescriptorRenderer.w((DescriptorRendererOptions) it);
   }
}
