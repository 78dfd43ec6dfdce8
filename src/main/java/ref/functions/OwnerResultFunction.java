package ref.functions;

import ref.functions.u;
import kotlin.jvm.functions.Function0;

/**
 * Takes no argument; each call uses the owner captured at construction.
 */
class OwnerResultFunction implements Function0 {
   private final u owner;

   public OwnerResultFunction(u owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return u.r0(owner);
   }
}
