package ref.functions;

import ref.functions.n;
import ref.functions.w;
import hg1.l;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class AFunction implements l {
   public static final AFunction INSTANCE = new AFunction();

   public AFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.A((w) it);
   }
}
