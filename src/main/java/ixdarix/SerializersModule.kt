/*
 * Declares what a module can answer: a polymorphic deserializer by base class and serialized name,
 * a polymorphic serializer by base class and value, a contextual serializer by class, and a dump
 * of its registrations into a collector.
 */
package ixdarix

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

public sealed class SerializersModule {
    public abstract fun <T : Any> getPolymorphicDeserializer(baseClass: KClass<in T>, serializedClassName: String): DeserializationStrategy<T>?
    public abstract fun <T : Any> getPolymorphicSerializer(baseClass: KClass<in T>, value: T): SerializationStrategy<T>?
    public abstract fun <T : Any> getContextual(kClass: KClass<T>, typeArgumentsSerializers: List<KSerializer<*>> = emptyList()): KSerializer<T>?
    public abstract fun dumpTo(collector: SerializersModuleCollector)
}
