/*
 * Stateless Kotlin Function1 with a shared INSTANCE built in the static initializer; invoke casts
 * its argument to ItemIndexRef and returns IndexHelper.bindOak's result.
 */
package mapping;

import kotlin.jvm.functions.Function1;

import descriptors.ItemIndexRef;

class OakBinder implements Function1
{
   public static final OakBinder INSTANCE;

   static {
      INSTANCE = new OakBinder();
   }

   public OakBinder() {}

   @Override
   public final Object invoke(Object o) {
      return IndexHelper.bindOak((ItemIndexRef)o);
   }
}
