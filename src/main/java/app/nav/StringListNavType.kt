/*
 * Stores a nullable list of strings as a navigation argument, kept in a Bundle as a string array
 * and built up from repeated values.
 */
package app.nav

import android.os.Bundle
import app.bundles.*

class StringListNavType : BaseCollectionNavType<List<String>>(
    isNullableAllowed = true
) {

    override fun emptyValue(): List<String> = emptyList()

    override fun get(
        bundle: Bundle,
        key: String
    ): List<String>? = bundle
        .unwrap()
        .run {
            when {
                // A missing key and a key stored as null both read back as null, not as an empty
                // list.
                containsKey(key).not() -> null
                isNullValue(key) -> null
                else -> getStringArray(key)?.toList()
            }
        }


    override fun parseValue(value: String): List<String> = listOf(value)

    override fun parseValue(
        value: String,
        previousValue: List<String>?,
    ): List<String> {
        // Repeated values build up the list: a previous ["a"] plus "b" gives ["a", "b"]. With no
        // previous list the result is just ["b"].
        return previousValue?.plus(parseValue(value)) ?: parseValue(value)
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: List<String>?
    ) = bundle
        .wrap()
        .run {
            // A null list removes the key instead of storing null.
            value
                ?.let { putStringArray(key, value.toTypedArray()) }
                ?: run { remove(key) }
        }

    override fun getName(): String = "List<String>"

    override fun serializeAsValues(value: List<String>?): List<String> = value
        ?.map {
            UriEncoder.encode(it)
        }
        .orEmpty()

    // Compares element by element. Two nulls are equal; a null and a list are not.
    override fun valueEquals(
        value: List<String>?,
        other: List<String>?
    ): Boolean = value?.toTypedArray().contentEquals(other?.toTypedArray())
}
