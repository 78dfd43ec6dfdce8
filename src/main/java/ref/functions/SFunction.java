package ref.functions;

import ref.functions.n;
import ref.functions.w;
import kotlin.jvm.functions.Function1;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class SFunction implements Function1 {
   public static final SFunction INSTANCE = new SFunction();

   public SFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.s((w) it);
   }
}
