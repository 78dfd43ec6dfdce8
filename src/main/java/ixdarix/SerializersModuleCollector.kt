/*
 * Receives registrations one at a time and serves as the target that a module's dumpTo writes
 * into. It takes contextual serializers, default providers for polymorphic serialization and
 * deserialization, and subclass serializers registered under a base class.
 */
package ixdarix

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

public interface SerializersModuleCollector {
    /**
     * This default wraps the fixed serializer in a provider that ignores the type-argument
     * serializers, so implementers only have to supply registerProvider.
     */
    public fun <T : Any> registerSerializer(kClass: KClass<T>, serializer: KSerializer<T>) {
        registerProvider(kClass) { serializer }
    }

    public fun <T : Any> registerProvider(kClass: KClass<T>, provider: (List<KSerializer<*>>) -> KSerializer<*>)

    public fun <Base : Any> registerDefaultSerializerProvider(baseClass: KClass<Base>, defaultSerializerProvider: (Base) -> SerializationStrategy<in Base>?)

    /**
     * The provider's argument is the serialized class name, which may be null.
     */
    public fun <Base : Any> registerDefaultDeserializerProvider(baseClass: KClass<Base>, defaultDeserializerProvider: (String?) -> DeserializationStrategy<out Base>?)

    public fun <Base : Any, Sub : Base> registerPolymorphicSerializer(baseClass: KClass<Base>, actualClass: KClass<Sub>, actualSerializer: KSerializer<Sub>)
}
