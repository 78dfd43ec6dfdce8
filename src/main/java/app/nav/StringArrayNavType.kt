/*
 * Lets a navigation argument hold a nullable array of strings, declared under the type name
 * "string[]". A single value parses into a one-element array, and a repeated value is appended to
 * the array parsed so far, so "a" then "b" gives ["a","b"]. Arrays are stored in a Bundle,
 * compared by content and serialized as one URI-encoded string per element.
 */
package app.nav

import android.net.Uri
import android.os.Bundle
import androidx.navigation.CollectionNavType

class StringArrayNavType : CollectionNavType<Array<String>?>(true) {
    override val name: String = "string[]"

    override fun parseValue(value: String): Array<String> = arrayOf(value)

    override fun parseValue(
        value: String,
        previousValue: Array<String>?
    ): Array<String> {
        previousValue?.let {
            return previousValue + parseValue(value)
        }
        return parseValue(value)
    }

    override fun put(bundle: Bundle, key: String, value: Array<String>?) {
        value?.let {
            bundle.putStringArray(key, value)
            return
        }
        bundle.putString(key, null)
    }

    override fun get(bundle: Bundle, key: String): Array<String>? {
        // A missing key and a stored null both read as null.
        return bundle.getStringArray(key)
    }

    override fun valueEquals(value: Array<String>?, other: Array<String>?): Boolean {
        // contentEquals treats two nulls as equal but a null and an empty array as different.
        return value.contentEquals(other)
    }

    override fun serializeAsValues(value: Array<String>?): List<String> {
        return value?.map { Uri.encode(it) } ?: emptyList()
    }

    override fun emptyCollection(): Array<String> = emptyArray()
}
