package ref.functions;

import ref.functions.n;
import ref.functions.w;
import hg1.l;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class XFunction implements l {
   public static final XFunction INSTANCE = new XFunction();

   public XFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.x((w) it);
   }
}
