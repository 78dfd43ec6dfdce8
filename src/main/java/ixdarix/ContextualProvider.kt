/*
 * Represents how a contextual serializer is obtained: either a fixed serializer that ignores type
 * arguments, or a function that builds one from the serializers of the type arguments.
 */
package ixdarix

import kotlinx.serialization.KSerializer

internal sealed class ContextualProvider {
    abstract fun resolve(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>
    protected class Contextual (val serializer: KSerializer<*>) : ContextualProvider() {
        override fun resolve(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> = serializer
    }
    protected class Argumented (val provider: (List<KSerializer<*>>) -> KSerializer<*>) : ContextualProvider() {
        /**
         * The list is passed through unchanged, so the provider must handle whatever number of
         * argument serializers the caller supplies.
         */
        override fun resolve(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> = provider(typeArgumentsSerializers)
    }
}
