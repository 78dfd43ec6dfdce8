package ref.functions;

import ref.functions.u;
import hg1.l;
import si1.d2_2;

/**
 * Holds its owner, so each owner needs its own instance.
 */
class OwnerD2Function implements l {
   private final u owner;

   public OwnerD2Function(u owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke(Object it) {
      return u.o0(owner, (d2_2) it);
   }
}
