/*
 * Kotlin Function1 capturing a FilterBuilder and a Field; invoke passes both, plus its argument
 * uncast, to the static FilterBuilder.bindCliff and returns its result.
 */
package mapping;

import kotlin.jvm.functions.Function1;

import mapping.FilterBuilder.Field;

class CliffBinder implements Function1
{
   private final FilterBuilder owner;
   private final Field extra;

   public CliffBinder(final FilterBuilder owner, final Field field) {
      this.owner = owner;
      this.extra = field;
   }

   @Override
   public final Object invoke(Object o) {
      return FilterBuilder.bindCliff(this.owner, this.extra, o);
   }
}
