package ref.functions;

import ref.functions.n;
import ref.functions.w;
import hg1.l;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class TFunction implements l {
   public static final TFunction INSTANCE = new TFunction();

   public TFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.t((w) it);
   }
}
