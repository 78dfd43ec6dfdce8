package ref.functions;

import ref.functions.n;
import ref.functions.w;
import kotlin.jvm.functions.Function1;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class VFunction implements Function1 {
   public static final VFunction INSTANCE = new VFunction();

   public VFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.v((w) it);
   }
}
