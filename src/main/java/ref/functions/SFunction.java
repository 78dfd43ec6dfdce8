package ref.functions;

import ref.functions.n;
import ref.functions.w;
import hg1.l;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class SFunction implements l {
   public static final SFunction INSTANCE = new SFunction();

   public SFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.s((w) it);
   }
}
