package ref.functions;

import ref.functions.n;
import ref.functions.w;
import kotlin.jvm.functions.Function1;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class RFunction implements Function1 {
   public static final RFunction INSTANCE = new RFunction();

   public RFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.r((w) it);
   }
}
