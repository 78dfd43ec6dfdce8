/*
 * Bundles shared components, a type parameter resolver and lazily supplied default type qualifiers
 * for resolution code. The storage manager and module descriptor are read through the components.
 */
package app.annotations

import app.threading.guard.CacheFactory
import app.types.TypeResolver
import descriptors.ModuleDescriptor
import nullability.DefaultTypeQualifiers

class LazyResolutionContext(
    val components: LazyComponents,
    val typeParameterResolver: TypeParameterResolver,
    val delegateForDefaultTypeQualifiers: Lazy<DefaultTypeQualifiers>
) {
    private val _typeQualifierResolver = TypeResolver(this, typeParameterResolver)
    val typeQualifierResolver get() = _typeQualifierResolver

    val storageManager: CacheFactory
        get() = components.storageManager
    val moduleDescriptor: ModuleDescriptor
        get() = components.moduleDescriptor
    /**
     * Reading this forces the lazy delegate on first access.
     */
    val defaultTypeQualifiers: DefaultTypeQualifiers?
        get() = delegateForDefaultTypeQualifiers.value
}
