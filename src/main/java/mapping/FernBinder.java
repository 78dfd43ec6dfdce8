/*
 * Kotlin Function1 capturing an ItemSource and a FilterItem array; invoke narrows its Number
 * argument with intValue, so 2.7 becomes 2, and returns FilterBuilder.bindFern's result.
 */
package mapping;

import kotlin.jvm.functions.Function1;

class FernBinder implements Function1
{
   private final ItemSource owner;
   private final FilterItem[] extra;

   public FernBinder(final ItemSource owner, final FilterItem[] items) {
      this.owner = owner;
      this.extra = items;
   }

   @Override
   public final Object invoke(Object o) {
      return FilterBuilder.bindFern(this.owner, this.extra, ((Number)o).intValue());
   }
}
