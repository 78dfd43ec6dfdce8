package app.sizing

/** Creates a [SizeResolver] that always returns [size]. */

inline fun toSizeResolver(size: Size2): SizeResolver {
    // Each call builds a new resolver, but equal sizes give equal resolvers.
    return FixedSizeResolver(size)
}
