/*
 * Defines read-only preferences keyed by named typed keys. They can be copied into
 * MutablePreferences, and factory functions give empty or prefilled sets.
 */
package app.preferences

/**
 * Read-only preferences, keyed by [Preferences.Key2].
 */
abstract class Preferences {
    class Key2<T>(val name: String) {

        /**
         * Equality uses only the name and ignores T, so Key2<Int>("a") equals Key2<String>("a"),
         * and hashCode matches.
         */
        override fun equals(other: Any?): Boolean =
            (other as? Key2<*>)?.let { this.name == it.name } ?: false

        override fun hashCode(): Int = name.hashCode()

        override fun toString(): String = this.name
    }

    /**
     * A key/value pair.
     */
    class Entry2<T>(val key: Key2<T>, val value: T)

    /**
     * toMutableMap copies the entries, so edits to the result leave this instance's map unchanged.
     */
    fun toMutablePreferences(): MutablePreferences = MutablePreferences(asMap().toMutableMap(), false)

    fun toImmutablePreferences(): Preferences = MutablePreferences(asMap().toMutableMap(), true)

    abstract fun asMap(): Map<Key2<*>, Any>

    abstract operator fun <T> get(key: Key2<T>): T?
}

fun emptyPreferences(): Preferences = MutablePreferences(immutable = true)

fun preferencesOf(vararg pairs: Preferences.Entry2<*>): MutablePreferences =
    MutablePreferences(immutable = false).apply { setAll(*pairs) }
