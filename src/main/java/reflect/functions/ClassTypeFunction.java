package reflect.functions;

import reflect.functions.q;
import hg1.l;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class ClassTypeFunction implements l {
   public static final ClassTypeFunction INSTANCE = new ClassTypeFunction();

   public ClassTypeFunction() {}

   @Override
   public Object invoke(Object it) {
      // Throws ClassCastException unless the argument is a Class.
      return q.O((Class) it);
   }
}
