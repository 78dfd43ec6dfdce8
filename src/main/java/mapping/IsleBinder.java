/*
 * Kotlin Function1 capturing a FilterBuilder and a SortKey; invoke casts its argument to
 * FilterBuilder.Field and returns FilterBuilder.bindIsle(owner, sortKey, field), throwing
 * ClassCastException for other types.
 */
package mapping;

import kotlin.jvm.functions.Function1;

import filters.SortKey;

import mapping.FilterBuilder.Field;

class IsleBinder implements Function1
{
   private final FilterBuilder owner;
   private final SortKey extra;

   public IsleBinder(final FilterBuilder owner, final SortKey sortKey) {
      this.owner = owner;
      this.extra = sortKey;
   }

   @Override
   public final Object invoke(Object o) {
      return FilterBuilder.bindIsle(this.owner, this.extra, (Field)o);
   }
}
