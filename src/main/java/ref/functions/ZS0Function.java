package ref.functions;

import ref.functions.z;
import kotlin.jvm.functions.Function1;
import si1.t0_2;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class ZS0Function implements Function1 {
   public static final ZS0Function INSTANCE = new ZS0Function();

   public ZS0Function() {}

   @Override
   public Object invoke(Object it) {
      return z.s0((t0_2) it);
   }
}
