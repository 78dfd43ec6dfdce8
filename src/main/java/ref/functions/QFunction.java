package ref.functions;

import ref.functions.n;
import ref.functions.w;
import kotlin.jvm.functions.Function1;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class QFunction implements Function1 {
   public static final QFunction INSTANCE = new QFunction();

   public QFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.q((w) it);
   }
}
