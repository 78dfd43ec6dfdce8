package ref.functions;

import ref.functions.z;
import kotlin.jvm.functions.Function1;
import descriptors.s1_2;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class ZTFunction implements Function1 {
   public static final ZTFunction INSTANCE = new ZTFunction();

   public ZTFunction() {}

   @Override
   public Object invoke(Object it) {
      return z.t((s1_2) it);
   }
}
