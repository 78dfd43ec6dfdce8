/*
 * Combines several MemberScope instances into one by asking each in list order. Name queries
 * concatenate every member's list, and collect calls let each member add to the same caller-owned
 * result collection. transformProperty feeds the descriptor through each member in turn. With no
 * members, name lists come back empty, collections are left untouched and properties pass through
 * unchanged, which is what MemberScope.getEmpty relies on.
 */
package app.scopes

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext as LazyResolutionContext
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

class ChainedMemberScope(
    private val members: List<MemberScope>
) : MemberScope {

    override fun getFunctionNames(
        thisDescriptor: ClassDescriptor,
        context: LazyResolutionContext
    ): List<Name> {
        // Duplicates are kept: members returning [f] and [f, g] give [f, f, g].
        val result = mutableListOf<Name>()
        for (scope in members) {
            result.addAll(scope.getFunctionNames(thisDescriptor, context))
        }
        return result
    }

    override fun collectFunctions(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<FunctionDescriptor>,
        context: LazyResolutionContext
    ) {
        // Each later member receives the collection already holding the entries added by earlier
        // members, so list order decides the order of entries.
        for (scope in members) {
            scope.collectFunctions(thisDescriptor, name, result, context)
        }
    }

    override fun getVariableNames(
        thisDescriptor: ClassDescriptor,
        context: LazyResolutionContext
    ): List<Name> {
        // Concatenated in member order without removing repeats, as with function names.
        val result = mutableListOf<Name>()
        for (scope in members) {
            result.addAll(scope.getVariableNames(thisDescriptor, context))
        }
        return result
    }

    override fun collectConstructors(
        thisDescriptor: ClassDescriptor,
        result: MutableList<ConstructorDescriptor>,
        context: LazyResolutionContext
    ) {
        // Constructors from every member collect in the same list, in member order.
        for (scope in members) {
            scope.collectConstructors(thisDescriptor, result, context)
        }
    }

    override fun collectClassifiers(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableList<ClassDescriptor>,
        context: LazyResolutionContext
    ) {
        for (scope in members) {
            scope.collectClassifiers(thisDescriptor, name, result, context)
        }
    }

    override fun collectProperties(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<FunctionDescriptor>,
        context: LazyResolutionContext
    ) {
        for (scope in members) {
            scope.collectProperties(thisDescriptor, name, result, context)
        }
    }

    // Each scope receives the result of the previous one
    override fun transformProperty(
        thisDescriptor: ClassDescriptor,
        propertyDescriptor: PropertyDescriptor,
        context: LazyResolutionContext
    ): PropertyDescriptor {
        // If member A returns p1 for p and member B returns p2 for p1, the chain returns p2;
        // swapping A and B can change the outcome.
        var current = propertyDescriptor
        for (scope in members) {
            current = scope.transformProperty(thisDescriptor, current, context)
        }
        return current
    }

    override fun getNestedClassNames(
        thisDescriptor: ClassDescriptor,
        context: LazyResolutionContext
    ): List<Name> {
        // Nested class names are concatenated in member order, repeats included.
        val result = mutableListOf<Name>()
        for (scope in members) {
            result.addAll(scope.getNestedClassNames(thisDescriptor, context))
        }
        return result
    }
}
