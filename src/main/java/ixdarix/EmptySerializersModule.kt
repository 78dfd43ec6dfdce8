/*
 * Single shared module built from five empty maps, with resolveByPolymorphic set to false.
 */
package ixdarix

internal val EmptySerializersModule: SerializersModule = SerializersModuleImpl(
    emptyMap(), emptyMap(), emptyMap(),
    emptyMap(), emptyMap(), resolveByPolymorphic = false
)
