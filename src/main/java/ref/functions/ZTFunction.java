/*
 * Wraps the static DescriptorRendererOptionsImpl.t as a Function1. invoke casts its argument to
 * ValueParameterDescriptor, so other types throw ClassCastException, and returns the call's
 * result.
 */
package ref.functions;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

class ZTFunction implements Function1 {
   public static final ZTFunction INSTANCE = new ZTFunction();

   public ZTFunction() {}

   @Override
   public Object invoke(Object it) {
      return DescriptorRendererOptionsImpl.t((ValueParameterDescriptor) it);
   }
}
