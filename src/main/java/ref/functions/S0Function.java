package ref.functions;

import ref.functions.u;
import ref.functions.w;
import hg1.l;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class S0Function implements l {
   public static final S0Function INSTANCE = new S0Function();

   public S0Function() {}

   @Override
   public Object invoke(Object it) {
      return u.s0((w) it);
   }
}
