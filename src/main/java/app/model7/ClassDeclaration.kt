/*
 * Links a ClassId to its ClassBody, with data and inner flags and constructors.
 */
package app.model7

import kotlin.reflect.jvm.internal.impl.name.ClassId

interface ClassDeclaration: Base {
    val classId: ClassId
    val classBody: ClassBody
    val isData: Boolean
    val isInner: Boolean
    val constructors: Collection<Named>
}
