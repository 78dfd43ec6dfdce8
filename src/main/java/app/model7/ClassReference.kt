/*
 * Named reference to a class by ClassId and simple name.
 */
package app.model7

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name

interface ClassReference: Named {
    val classId: ClassId
    val simpleName: Name
}
