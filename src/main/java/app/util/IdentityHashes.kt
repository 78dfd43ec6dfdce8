/*
 * Returns the JVM identity hash, ignoring any overridden hashCode; null gives 0.
 */
package app.util

fun identityHash(instance: Any?): Int = System.identityHashCode(instance)
