/*
 * Kotlin Function1 capturing an ItemDescriptor; each invoke casts its argument to ItemIndexRef and
 * returns IndexHelper.bindQuarry(descriptor, ref), throwing ClassCastException otherwise.
 */
package mapping;

import kotlin.jvm.functions.Function1;

import descriptors.ItemDescriptor;
import descriptors.ItemIndexRef;

class QuarryBinder implements Function1
{
   private final ItemDescriptor owner;

   public QuarryBinder(final ItemDescriptor descriptor) {
      this.owner = descriptor;
   }

   @Override
   public final Object invoke(Object o) {
      return IndexHelper.bindQuarry(this.owner, (ItemIndexRef)o);
   }
}
