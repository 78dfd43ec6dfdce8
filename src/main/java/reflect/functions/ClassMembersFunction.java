package reflect.functions;

import reflect.functions.q;
import hg1.l;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class ClassMembersFunction implements l {
   public static final ClassMembersFunction INSTANCE = new ClassMembersFunction();

   public ClassMembersFunction() {}

   @Override
   public Object invoke(Object it) {
      // Throws ClassCastException unless the argument is a Class.
      return q.P((Class) it);
   }
}
