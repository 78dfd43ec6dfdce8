/*
 * Stateless Kotlin Function1 with a shared INSTANCE built in the static initializer; invoke casts
 * its argument to ScheduleItem and returns IndexHelper.bindWren's result.
 */
package mapping;

import kotlin.jvm.functions.Function1;

import schedule.ScheduleItem;

class WrenBinder implements Function1
{
   public static final WrenBinder INSTANCE;

   static {
      INSTANCE = new WrenBinder();
   }

   public WrenBinder() {}

   @Override
   public final Object invoke(Object o) {
      return IndexHelper.bindWren((ScheduleItem)o);
   }
}
