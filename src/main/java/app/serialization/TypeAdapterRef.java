/*
 * Names a class for a type or field, with a nullSafe flag defaulting to true, readable at runtime.
 */
package app.serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeAdapterRef {
  Class<?> value();
  boolean nullSafe() default true;
}
