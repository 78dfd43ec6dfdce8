package reflect.functions;

import reflect.functions.q;
import kotlin.jvm.functions.Function1;

import java.lang.reflect.Method;

/**
 * Holds its owner, so each owner needs its own instance.
 */
class MethodFunction implements Function1 {
   private final q owner;

   public MethodFunction(q owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke(Object it) {
      // Throws ClassCastException unless the argument is a Method.
      return q.Q(owner, (Method) it);
   }
}
