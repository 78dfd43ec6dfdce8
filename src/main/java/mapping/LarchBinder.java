/*
 * Kotlin Function1 capturing two strings; each invoke casts its argument to Entry and returns
 * ActivityFilter.bindLarch(key, extra, entry), so a non-Entry argument throws ClassCastException.
 */
package mapping;

import kotlin.jvm.functions.Function1;

import entries.Entries.Entry;

class LarchBinder implements Function1
{
   private final String key;
   private final String extra;

   public LarchBinder(final String str, final String str2) {
      this.key = str;
      this.extra = str2;
   }

   @Override
   public final Object invoke(Object o) {
      return ActivityFilter.bindLarch(this.key, this.extra, (Entry)o);
   }
}
