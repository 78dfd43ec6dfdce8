package ref.functions;

import ref.functions.u;
import kotlin.jvm.functions.Function1;
import descriptors.s1_2;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class I1Function implements Function1 {
   public static final I1Function INSTANCE = new I1Function();

   public I1Function() {}

   @Override
   public Object invoke(Object it) {
      return u.I1((s1_2) it);
   }
}
