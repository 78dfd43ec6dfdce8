package ref.functions;

import ref.functions.n;
import ref.functions.w;
import kotlin.jvm.functions.Function1;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class AFunction implements Function1 {
   public static final AFunction INSTANCE = new AFunction();

   public AFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.A((w) it);
   }
}
