/*
 * Wraps the static ReflectJavaClass.O as a Function1. invoke casts its argument to Class and
 * returns the result. INSTANCE is shared and has no fields.
 */
package reflect.functions;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;
import kotlin.jvm.functions.Function1;

class ClassTypeFunction implements Function1 {
   public static final ClassTypeFunction INSTANCE = new ClassTypeFunction();

   public ClassTypeFunction() {}

   @Override
   public Object invoke(Object it) {
      return ReflectJavaClass.O((Class) it);
   }
}
