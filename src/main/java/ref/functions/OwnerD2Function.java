/*
 * Binds a DescriptorRendererImpl owner into a Function1. invoke passes that owner and the
 * argument, cast to TypeProjection, to the static DescriptorRendererImpl.o0. Each instance keeps
 * its own owner, so there is no shared INSTANCE.
 */
package ref.functions;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

class OwnerD2Function implements Function1 {
   private final DescriptorRendererImpl owner;

   public OwnerD2Function(DescriptorRendererImpl owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke(Object it) {
      return DescriptorRendererImpl.o0(owner, (TypeProjection) it);
   }
}
