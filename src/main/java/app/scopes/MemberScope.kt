/*
 * Defines the hooks that a lazily resolved class queries for its members. These are name lists, a
 * property transform, and the collection of functions, properties, constructors and classifiers
 * into caller-supplied collections. Implementations are combined by ChainedMemberScope, and the
 * companion supplies an empty chain for classes that need no extra members.
 */
package app.scopes

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext as LazyResolutionContext
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

interface MemberScope {

    fun getFunctionNames(
        thisDescriptor: ClassDescriptor,
        context: LazyResolutionContext
    ): List<Name>

    fun collectFunctions(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<FunctionDescriptor>,
        context: LazyResolutionContext
    )

    fun getVariableNames(
        thisDescriptor: ClassDescriptor,
        context: LazyResolutionContext
    ): List<Name>

    fun collectProperties(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<FunctionDescriptor>,
        context: LazyResolutionContext
    )

    fun getNestedClassNames(
        thisDescriptor: ClassDescriptor,
        context: LazyResolutionContext
    ): List<Name>

    fun collectConstructors(
        thisDescriptor: ClassDescriptor,
        result: MutableList<ConstructorDescriptor>,
        context: LazyResolutionContext
    )

    fun collectClassifiers(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableList<ClassDescriptor>,
        context: LazyResolutionContext
    )

    /**
     * Returns the descriptor to use in place of the given one; returning the input unchanged
     * leaves the property as it is, which the empty chain does.
     */
    fun transformProperty(
        thisDescriptor: ClassDescriptor,
        propertyDescriptor: PropertyDescriptor,
        context: LazyResolutionContext
    ): PropertyDescriptor

    companion object {
        /**
         * Every getEmpty call returns this one shared instance; since it has no members, its
         * methods add nothing and pass properties through.
         */
        private val empty = ChainedMemberScope(emptyList())

        fun getEmpty(): ChainedMemberScope = empty
    }
}
