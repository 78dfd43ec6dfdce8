/*
 * Rebuilds a Uri's query so that one parameter holds a new value, replacing it where it already
 * appears and appending it otherwise.
 */
package ai.nami.sdk.routing.pairing.navigation

import android.net.Uri

internal fun Uri.addUriParameter(key: String, newValue: String): Uri {
    val params = queryParameterNames
    val newUri = buildUpon().clearQuery()
    var hasReplaced = false

    // Names keep their order, and getQueryParameter returns a name's first value, so a repeated
    // name is written back once.
    params.forEach {
        val value: String? = if (it == key) {
            hasReplaced = true
            newValue
        } else {
            getQueryParameter(it)
        }

        newUri.appendQueryParameter(it, value)
    }

    // For example "?a=1" with key "b" gives "?a=1&b=true".
    if (!hasReplaced) {
        newUri.appendQueryParameter(key, newValue)
    }

    return newUri.build()
}
