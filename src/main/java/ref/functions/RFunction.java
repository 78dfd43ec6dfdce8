package ref.functions;

import ref.functions.n;
import ref.functions.w;
import hg1.l;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class RFunction implements l {
   public static final RFunction INSTANCE = new RFunction();

   public RFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.r((w) it);
   }
}
