/*
 * Wraps the static ReflectJavaClass.P as a Function1. invoke casts its argument to Class and
 * returns the result. INSTANCE is shared and has no fields.
 */
package reflect.functions;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;
import kotlin.jvm.functions.Function1;

class ClassMembersFunction implements Function1 {
   public static final ClassMembersFunction INSTANCE = new ClassMembersFunction();

   public ClassMembersFunction() {}

   @Override
   public Object invoke(Object it) {
      return ReflectJavaClass.P((Class) it);
   }
}
