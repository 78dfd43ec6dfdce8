package ref.functions;

import ref.functions.n;
import ref.functions.w;
import kotlin.jvm.functions.Function1;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class UFunction implements Function1 {
   public static final UFunction INSTANCE = new UFunction();

   public UFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.u((w) it);
   }
}
