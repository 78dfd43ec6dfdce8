/*
 * Stores a nullable string as a navigation argument in a Bundle, using the text "null" for a
 * missing value in route strings.
 */
package app.nav

import android.os.Bundle
import app.bundles.*

class StringNavType : BaseNavType<String>(
    isNullableAllowed = true
) {
    override fun get(
        bundle: Bundle,
        key: String
    ): String? = bundle
        .unwrap()
        .run {
            when {
                containsKey(key).not() -> null
                isNullValue(key) -> null
                else -> getStringValue(key)
            }
        }

    // Mirrors serializeAsValue, which writes null as "null", so a null value survives a round
    // trip.
    override fun parseValue(value: String): String? = when (value) {
        "null" -> null
        else -> value
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: String?
    ) = bundle
        .wrap()
        .run {
            // A null value removes the key instead of storing null.
            value
                ?.let { putString(key, value) }
                ?: run { remove(key) }
        }

    override fun getName(): String = "string"

    override fun serializeAsValue(value: String?): String = value
        ?.let {
            UriEncoder.encode(it)
        }
        ?: "null"
}
