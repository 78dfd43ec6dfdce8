/*
 * Models elements that carry annotations and a synthetic flag, and that look annotations up by
 * qualified name.
 */
package app.model7

import kotlin.reflect.jvm.internal.impl.name.FqName

interface Annotated: Base {
    val annotations: Collection<ClassDeclaration>
    val isSynthetic: Boolean
    fun findAnnotation(fqName: FqName): ClassDeclaration?
}
