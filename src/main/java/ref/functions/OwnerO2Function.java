/*
 * Binds a DescriptorRendererImpl owner into a Function1. invoke passes that owner and the
 * argument, cast to KotlinType, to the static DescriptorRendererImpl.o2 and returns its result.
 */
package ref.functions;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

class OwnerO2Function implements Function1 {
   private final DescriptorRendererImpl owner;

   public OwnerO2Function(DescriptorRendererImpl owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke(Object it) {
      return DescriptorRendererImpl.o2(owner, (KotlinType) it);
   }
}
