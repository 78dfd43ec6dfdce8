package app.ble.parse

/**
 * Interface used to consume a piece of data of any type.
 *
 * @param T The data type passed to this handler
 *
 * @see CharacteristicParser
 */
fun interface DataHandler<in T> {
    /**
     * Because T is contravariant, a handler of a supertype can take a narrower parser's output.
     */
    fun accept(data: T)
}
