/*
 * Wraps the static DescriptorRenderer.A as a Kotlin Function1. invoke casts its argument to
 * DescriptorRendererOptions, so any other type throws ClassCastException, and returns the call's
 * result. INSTANCE is one shared instance with no fields.
 */
package ref.functions;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.jvm.functions.Function1;

class AFunction implements Function1 {
   public static final AFunction INSTANCE = new AFunction();

   public AFunction() {}

   @Override
   public Object invoke(Object it) {
      return DescriptorRenderer.A((DescriptorRendererOptions) it);
   }
}
