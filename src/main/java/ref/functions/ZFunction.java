package ref.functions;

import ref.functions.n;
import ref.functions.w;
import kotlin.jvm.functions.Function1;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class ZFunction implements Function1 {
   public static final ZFunction INSTANCE = new ZFunction();

   public ZFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.z((w) it);
   }
}
