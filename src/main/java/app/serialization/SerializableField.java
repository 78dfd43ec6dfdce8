/*
 * Marks a field with serialize and deserialize flags, both true by default. It is retained at
 * runtime so reflection can read them.
 */
package app.serialization;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializableField {
  boolean serialize() default true;
  boolean deserialize() default true;
}
