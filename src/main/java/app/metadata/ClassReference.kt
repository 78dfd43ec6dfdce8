/*
 * Wraps a KClass of a TypeMarker subtype, so references compare equal by class and print the
 * class's JVM name.
 */
package app.metadata

import kotlin.reflect.KClass

class ClassReference(private val klass: KClass<out TypeMarker>) {
    override fun equals(other: Any?): Boolean = other is ClassReference && klass == other.klass

    override fun hashCode(): Int = klass.hashCode()

    override fun toString(): String = klass.java.name
}
