package ref.functions;

import ref.functions.n;
import ref.functions.w;
import kotlin.jvm.functions.Function1;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class TFunction implements Function1 {
   public static final TFunction INSTANCE = new TFunction();

   public TFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.t((w) it);
   }
}
