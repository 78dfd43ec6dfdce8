package app.annotations

import app.model7.TypeParameter
import descriptors.TypeParameterDescriptor

/**
 * Resolves Java type parameters into [TypeParameterDescriptor]s.
 */
interface TypeParameterResolver {

    /**
     * Resolves a Java type parameter into a [TypeParameterDescriptor], or null if not found.
     */
    fun resolveTypeParameter(javaTypeParameter: TypeParameter): TypeParameterDescriptor?

    /**
     * A [TypeParameterResolver] that does not resolve anything.
     */
    object EmptyTypeParameterResolver : TypeParameterResolver {
        // Always null, so callers get no descriptor for any type parameter and must handle the
        // unresolved case.
        override fun resolveTypeParameter(javaTypeParameter: TypeParameter): TypeParameterDescriptor? {
            return null
        }
    }

}
