/*
 * Annotated parameter with name, type and whether it declares a default value.
 */
package app.model7

import kotlin.reflect.jvm.internal.impl.name.Name

interface ValueParameter: Annotated {
    val name: Name
    val type: Type2
    val declaresDefaultValue: Boolean
}
