/*
 * Wraps the static DescriptorRenderer.y as a Function1. invoke casts its argument to
 * DescriptorRendererOptions and returns the call's result. INSTANCE is one shared instance with no
 * fields.
 */
package ref.functions;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.jvm.functions.Function1;

class YFunction implements Function1 {
   public static final YFunction INSTANCE = new YFunction();

   public YFunction() {}

   @Override
   public Object invoke(Object it) {
      return DescriptorRenderer.y((DescriptorRendererOptions) it);
   }
}
