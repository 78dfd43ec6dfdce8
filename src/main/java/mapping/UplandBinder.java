/*
 * Stateless Kotlin Function1 with a shared INSTANCE built in the static initializer; invoke casts
 * its argument to ScheduleItem and returns IndexHelper.bindUpland's result.
 */
package mapping;

import kotlin.jvm.functions.Function1;

import schedule.ScheduleItem;

class UplandBinder implements Function1
{
   public static final UplandBinder INSTANCE;

   static {
      INSTANCE = new UplandBinder();
   }

   public UplandBinder() {}

   @Override
   public final Object invoke(Object o) {
      return IndexHelper.bindUpland((ScheduleItem)o);
   }
}
