package ref.functions;

import ref.functions.n;
import ref.functions.w;
import hg1.l;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class ZFunction implements l {
   public static final ZFunction INSTANCE = new ZFunction();

   public ZFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.z((w) it);
   }
}
