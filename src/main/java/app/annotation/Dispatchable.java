/*
 * Marker for parameters, methods and fields; no elements, class-file retention only.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface Dispatchable {
}
