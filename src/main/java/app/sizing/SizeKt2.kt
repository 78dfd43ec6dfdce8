/*
 * True only when both dimensions are Undefined, via Size2 equality with ORIGINAL.
 */
package app.sizing

val Size2.isOriginal: Boolean get() = this == Size2.ORIGINAL
