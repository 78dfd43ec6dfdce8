/*
 * Declares a class-only annotation that is kept at runtime, so reflection can read it.
 */
package annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
@MustBeDocumented
annotation class TypeMarker
