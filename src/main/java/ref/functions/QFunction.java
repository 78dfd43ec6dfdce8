/*
 * Wraps the static DescriptorRenderer.q as a Function1. invoke casts its argument to
 * DescriptorRendererOptions and returns the call's result. INSTANCE is one shared instance with no
 * fields.
 */
package ref.functions;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.jvm.functions.Function1;

class QFunction implements Function1 {
   public static final QFunction INSTANCE = new QFunction();

   public QFunction() {}

   @Override
   public Object invoke(Object it) {
      return DescriptorRenderer.q((DescriptorRendererOptions) it);
   }
}
