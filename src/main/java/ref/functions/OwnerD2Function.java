package ref.functions;

import ref.functions.u;
import kotlin.jvm.functions.Function1;
import si1.d2_2;

/**
 * Holds its owner, so each owner needs its own instance.
 */
class OwnerD2Function implements Function1 {
   private final u owner;

   public OwnerD2Function(u owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke(Object it) {
      return u.o0(owner, (d2_2) it);
   }
}
