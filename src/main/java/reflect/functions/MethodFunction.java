/*
 * Binds a ReflectJavaClass owner into a Function1. invoke passes that owner and the argument, cast
 * to Method, to the static ReflectJavaClass.Q. Each instance keeps its own owner.
 */
package reflect.functions;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;
import kotlin.jvm.functions.Function1;

import java.lang.reflect.Method;

class MethodFunction implements Function1 {
   private final ReflectJavaClass owner;

   public MethodFunction(ReflectJavaClass owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke(Object it) {
      return ReflectJavaClass.Q(owner, (Method) it);
   }
}
