package ref.functions;

import ref.functions.z;
import hg1.l;
import descriptors.s1_2;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class ZTFunction implements l {
   public static final ZTFunction INSTANCE = new ZTFunction();

   public ZTFunction() {}

   @Override
   public Object invoke(Object it) {
      return z.t((s1_2) it);
   }
}
