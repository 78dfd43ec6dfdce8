package ref.functions;

import ref.functions.u;
import kotlin.jvm.functions.Function1;
import si1.t0_2;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class T2Function implements Function1 {
   public static final T2Function INSTANCE = new T2Function();

   public T2Function() {}

   @Override
   public Object invoke(Object it) {
      return u.t2((t0_2) it);
   }
}
