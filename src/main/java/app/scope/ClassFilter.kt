/*
 * Decides whether a function of a class is accessible. AllowAllFilter accepts every function, and
 * NoAnnotationFilter rejects any function annotated with the name held in key.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

interface ClassFilter {

    fun isAccessible(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean

    object AllowAllFilter: ClassFilter {
        override fun isAccessible(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean = true
    }

    object NoAnnotationFilter: ClassFilter {
        override fun isAccessible(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean = !functionDescriptor.annotations.hasAnnotation(key)
    }
}
