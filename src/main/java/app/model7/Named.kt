/*
 * Anything exposing a Name; unlike NamedDeclaration it does not extend Base.
 */
package app.model7

import kotlin.reflect.jvm.internal.impl.name.Name

interface Named {
    val name: Name
}
