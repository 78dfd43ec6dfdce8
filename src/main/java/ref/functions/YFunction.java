package ref.functions;

import ref.functions.n;
import ref.functions.w;
import kotlin.jvm.functions.Function1;

/**
 * Stateless, so the single shared INSTANCE can be reused.
 */
class YFunction implements Function1 {
   public static final YFunction INSTANCE = new YFunction();

   public YFunction() {}

   @Override
   public Object invoke(Object it) {
      return n.y((w) it);
   }
}
