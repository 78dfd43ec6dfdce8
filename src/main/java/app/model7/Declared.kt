/*
 * Static, abstract and final flags plus Kotlin visibility for declared elements.
 */
package app.model7

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

interface Declared: Base {
    val isStatic: Boolean
    val isAbstract: Boolean
    val isFinal: Boolean
    val visibility: Visibility
}
