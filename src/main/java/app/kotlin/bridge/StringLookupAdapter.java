/*
 * Binds a DisplayText and forwards each key, cast to String, to DisplayText.lookup with it.
 */
package app.kotlin.bridge;

class StringLookupAdapter implements kotlin.jvm.functions.Function1 {
   private final DisplayText source;

   public StringLookupAdapter(DisplayText source) {
      this.source = source;
   }

   @Override
   public Object invoke(Object key) {
      return DisplayText.lookup(this.source, (String)key);
   }
}
