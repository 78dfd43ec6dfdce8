package ref.functions;

import ref.functions.n;
import ref.functions.w;
import hg1.l;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class WFunction implements l {
   public static final WFunction INSTANCE = new WFunction();

   public WFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.w((w) it);
   }
}
