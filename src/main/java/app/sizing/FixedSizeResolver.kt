package app.sizing

/**
 *  A [SizeResolver] that returns a constant [Size2].*/

 class FixedSizeResolver(private val size: Size2) : SizeResolver {

    override suspend fun size () = size

    /**
     * Equal when the held sizes are equal, not only when the resolvers are the same object.
     */
    override fun equals (other: Any?) =
            this === other || other is FixedSizeResolver && size == other.size

    override fun hashCode () = size.hashCode()
}
