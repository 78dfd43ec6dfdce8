/*
 * Adapts DescriptorRendererImpl.I1 to Function1. invoke casts the argument to
 * ValueParameterDescriptor, so any other type throws ClassCastException, and returns the result
 * unchanged.
 */
package ref.functions;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

class I1Function implements Function1 {
   public static final I1Function INSTANCE = new I1Function();

   public I1Function() {}

   @Override
   public Object invoke(Object it) {
      return DescriptorRendererImpl.I1((ValueParameterDescriptor) it);
   }
}
