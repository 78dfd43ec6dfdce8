package ref.functions;

import ref.functions.u;
import kotlin.jvm.functions.Function1;
import si1.t0_2;

/**
 * Holds its owner, so each owner needs its own instance.
 */
class OwnerO2Function implements Function1 {
   private final u owner;

   public OwnerO2Function(u owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke(Object it) {
      return u.o2(owner, (t0_2) it);
   }
}
