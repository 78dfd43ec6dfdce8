package app.presentation.callbacks

/**
 * Implementers keep one Int index for each Class passed in.
 */
interface TypeIndexProvider {
    // Get and set the index stored for a given type
    fun <T> getTypeIndex(type: Class<T>): Int
    fun <T> setTypeIndex(type: Class<T>, index: Int)
}
