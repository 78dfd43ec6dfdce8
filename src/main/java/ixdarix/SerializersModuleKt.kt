package ixdarix

/**
 * Returns an empty [SerializersModule] with no registered serializers.
 */
public fun emptySerializersModule(): SerializersModule = EmptySerializersModule
