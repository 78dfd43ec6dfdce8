/*
 * Declares how to resolve a class by ClassId, find subclasses under a qualified name, and check
 * whether a function name is visible from a qualified name.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

interface ClassifierResolver {

    fun isVisible(fromFqName: FqName, functionName: Name): Boolean

    fun resolveClass(classId: ClassId): ClassDescriptor

    fun resolveSubclasses(fromFqName: FqName): Collection<ClassDescriptor>
}
