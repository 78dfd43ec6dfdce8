package ref.functions;

import ref.functions.n;
import ref.functions.w;
import kotlin.jvm.functions.Function1;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class XFunction implements Function1 {
   public static final XFunction INSTANCE = new XFunction();

   public XFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.x((w) it);
   }
}
