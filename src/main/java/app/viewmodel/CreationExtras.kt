package app.viewmodel

/**
 * Extra information from which to supply values to create a `ViewModel` instance.
 *
 * This map contains extra values (such as the key for `ViewModelProvider`) that can be
 * used to construct a `ViewModel` instance.
 */
abstract class CreationExtras {

    /**
     * Creates a new empty extras.
     */
    constructor()

    /**
     * Returns the value stored for [key], or `null` if there is none.
     */
    abstract operator fun <T> get(key: CreationKey<T>): T?

    /**
     * Underlying data of the [CreationExtras] as a [Map] of [CreationKey] to values.
     */
    internal val extras: MutableMap<CreationKey<*>, Any?> = mutableMapOf()

    /**
     * Equality and hash depend only on the stored map, so extras of different subclasses with the
     * same entries are equal.
     */
    override fun equals(other: Any?): Boolean = other is CreationExtras && extras == other.extras

    override fun hashCode(): Int = extras.hashCode()

    override fun toString(): String = "CreationExtras(extras=$extras)"

    /**
     * Key for an extra passed to [androidx.lifecycle.ViewModelProvider.Factory.create].
     */
    interface CreationKey<T>

    /**
     * Extras that hold no values.
     */
    object EmptyCreationExtras : CreationExtras() {
        /**
         * Answers null for every key.
         */
        override fun <T> get(key: CreationKey<T>): T? = null
    }

    companion object

}
