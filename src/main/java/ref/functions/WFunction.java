package ref.functions;

import ref.functions.n;
import ref.functions.w;
import kotlin.jvm.functions.Function1;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class WFunction implements Function1 {
   public static final WFunction INSTANCE = new WFunction();

   public WFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.w((w) it);
   }
}
