package ref.functions;

import ref.functions.n;
import ref.functions.w;
import hg1.l;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class UFunction implements l {
   public static final UFunction INSTANCE = new UFunction();

   public UFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.u((w) it);
   }
}
