package ref.functions;

import ref.functions.u;
import ref.functions.w;
import kotlin.jvm.functions.Function1;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class S0Function implements Function1 {
   public static final S0Function INSTANCE = new S0Function();

   public S0Function() {}

   @Override
   public Object invoke(Object it) {
      return u.s0((w) it);
   }
}
