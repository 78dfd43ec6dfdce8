/*
 * A Function0 that captures a DescriptorRendererImpl. Each invoke returns
 * DescriptorRendererImpl.r0 called with that captured owner.
 */
package ref.functions;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;
import kotlin.jvm.functions.Function0;

class OwnerResultFunction implements Function0 {
   private final DescriptorRendererImpl owner;

   public OwnerResultFunction(DescriptorRendererImpl owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return DescriptorRendererImpl.r0(owner);
   }
}
