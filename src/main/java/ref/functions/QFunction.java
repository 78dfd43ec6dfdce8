package ref.functions;

import ref.functions.n;
import ref.functions.w;
import hg1.l;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class QFunction implements l {
   public static final QFunction INSTANCE = new QFunction();

   public QFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.q((w) it);
   }
}
