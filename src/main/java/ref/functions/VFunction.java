package ref.functions;

import ref.functions.n;
import ref.functions.w;
import hg1.l;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class VFunction implements l {
   public static final VFunction INSTANCE = new VFunction();

   public VFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.v((w) it);
   }
}
