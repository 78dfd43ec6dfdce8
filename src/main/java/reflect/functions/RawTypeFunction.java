package reflect.functions;

import reflect.functions.f;
import hg1.l;

import java.lang.reflect.ParameterizedType;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class RawTypeFunction implements l {
   public static final RawTypeFunction INSTANCE = new RawTypeFunction();

   public RawTypeFunction() {}

   @Override
   public Object invoke(Object it) {
      // Throws ClassCastException unless the argument is a ParameterizedType.
      return f.b((ParameterizedType) it);
   }
}
