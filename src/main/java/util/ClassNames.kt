package util

import kotlin.reflect.KClass

/**
 * The class name that screens use as a fragment tag: for a class reference the class it names, for
 * a companion object its enclosing class.
 */
fun Any.getClassName(): String {
    val type = if (this is KClass<*>) java else javaClass
    val named = if (type.simpleName == "Companion") type.enclosingClass ?: type else type
    return named.canonicalName ?: named.name
}
