/*
 * Declares lookups on a class descriptor: its constructors, nested classes, nested class names,
 * and functions by name.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

interface ClassScopeProvider {

    fun getConstructors(classDescriptor: ClassDescriptor): Collection<ConstructorDescriptor>

    fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<TypeProjection>

    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>

    fun getFunctionsByName(name: Name, classDescriptor: ClassDescriptor): Collection<FunctionDescriptor>

    /**
     * Each lookup returns an empty list whatever the input, so callers get no members rather than
     * null.
     */
    object NoOpScopeProvider: ClassScopeProvider {
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ConstructorDescriptor> = emptyList()

        override fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<TypeProjection> = emptyList()

        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()

        override fun getFunctionsByName(name: Name, classDescriptor: ClassDescriptor): Collection<FunctionDescriptor> = emptyList()
    }
}
