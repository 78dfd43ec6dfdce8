/*
 * Holds the safe qualified name of the builtin Any; NoAnnotationFilter checks for this name among
 * a function's annotations.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.FqName

val key: FqName = StandardNames.FqNames.any.toSafe()
