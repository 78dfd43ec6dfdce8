/*
 * Stateless Kotlin Function1 with a shared INSTANCE built in the static initializer; invoke casts
 * its argument to ItemIndexRef and returns IndexHelper.bindStone's result.
 */
package mapping;

import kotlin.jvm.functions.Function1;

import descriptors.ItemIndexRef;

class StoneBinder implements Function1
{
   public static final StoneBinder INSTANCE;

   static {
      INSTANCE = new StoneBinder();
   }

   public StoneBinder() {}

   @Override
   public final Object invoke(Object o) {
      return IndexHelper.bindStone((ItemIndexRef)o);
   }
}
