/*
 * Element extending Base that exposes a Name.
 */
package app.model7

import kotlin.reflect.jvm.internal.impl.name.Name

interface NamedDeclaration: Base {
    val name: Name
}
