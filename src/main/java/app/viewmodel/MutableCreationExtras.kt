package app.viewmodel

/**
 * Mutable version of [CreationExtras] that can be filled with values.
 * You can provide fields to add to [CreationExtras] using [set] function.
 */
class MutableCreationExtras(initialExtras: Map<CreationExtras.CreationKey<*>, Any?>) : CreationExtras() {

    /**
     * Entries are copied once here; later changes to the source map do not show up in these
     * extras.
     */
    init {
        extras.putAll(initialExtras)
    }

    /**
     * Creates a new empty extras.
     */
    constructor() : this(CreationExtras.EmptyCreationExtras)

    /**
     * Creates a new extras pre-filled with the values of [initialExtras].
     */
    constructor(initialExtras: CreationExtras) : this(initialExtras.extras)

    /**
     * The cast is unchecked; set ties each stored value's type to its key.
     */
    override fun <T> get(key: CreationKey<T>): T? = extras[key] as T?

    /**
     * Associates the specified value with the specified key in the map.
     *
     * @param key key with which the specified value is to be associated.
     * @param t value to be associated with the specified key.
     */
    operator fun <T> set(key: CreationKey<T>, t: T) {
        // Overwrites any earlier value for the key; a null value is stored rather than removed.
        extras[key] = t
    }
}
