/*
 * Kotlin Function1 capturing a BusinessHourFilterData; each invoke casts its argument to Entry and
 * returns ActivityFilter.bindGorge(target, entry), throwing ClassCastException for other types.
 */
package mapping;

import kotlin.jvm.functions.Function1;

import entries.Entries.Entry;

import scheduling.BusinessHourFilterData;

class GorgeBinder implements Function1
{
   private final BusinessHourFilterData target;

   public GorgeBinder(final BusinessHourFilterData data) {
      this.target = data;
   }

   @Override
   public final Object invoke(Object o) {
      return ActivityFilter.bindGorge(this.target, (Entry)o);
   }
}
