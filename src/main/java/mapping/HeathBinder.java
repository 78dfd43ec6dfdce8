/*
 * Kotlin Function1 capturing one string; each invoke casts its argument to Entry and returns
 * ActivityFilter.bindHeath(key, entry).
 */
package mapping;

import kotlin.jvm.functions.Function1;

import entries.Entries.Entry;

class HeathBinder implements Function1
{
   private final String key;

   public HeathBinder(final String str) {
      this.key = str;
   }

   @Override
   public final Object invoke(Object o) {
      return ActivityFilter.bindHeath(this.key, (Entry)o);
   }
}
