/*
 * Collects key-value pairs in insertion order and joins them into a URL query string. Values are
 * encoded as UTF-8 form data, while keys are left as given.
 */
package app.util2

import java.net.URLEncoder
import java.util.LinkedHashMap

class QueryParamBuilder {

    private val params: LinkedHashMap<String, String>

    init {
        this.params = LinkedHashMap()
    }

    private fun encodeValue(value: String): String {
        return URLEncoder.encode(value, KEY_UTF8)
    }

    fun addParam(key: String, value: Any): QueryParamBuilder {
        // A repeated key replaces the earlier value but keeps its original position.
        params.put(key, value.toString())
        return this
    }

    fun toQueryString(): String {
        val sb = StringBuilder()
        for (param in params.entries) {
            val key = param.key
            // Example: the value "a b" becomes a+b.
            val value = encodeValue(param.value)
            sb.append(key + "=" + value)
            sb.append("&")
        }
        // Drops the trailing ampersand; with no params the result is an empty string.
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }
        return sb.toString()
    }

    companion object {
        private const val KEY_UTF8 = "UTF-8"
    }
}
