package app.sizing

/**
 * Resolves a [Size2].
 */
interface SizeResolver {

    /**
     * Returns the resolved [Size2].
     */

    suspend fun size(): Size2
}
