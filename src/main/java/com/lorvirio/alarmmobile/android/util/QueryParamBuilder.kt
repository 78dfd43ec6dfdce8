package com.lorvirio.alarmmobile.android.util

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * A simple builder for constructing query param strings.
 * Call [append] to add new params, then [build] to output a formatted string
 */
class QueryParamBuilder {
    private val queryParams = mutableMapOf<String, String>()

    fun append(key: String, value: Any): QueryParamBuilder {
        queryParams[key] = value.toString()
        return this
    }

    @Throws(UnsupportedEncodingException::class)
    private fun encode(value: String): String {
        return URLEncoder.encode(value, "UTF-8")
    }

    @Throws(UnsupportedEncodingException::class)
    fun build(): String {
        val builder = StringBuilder()
        for ((key, rawValue) in queryParams) {
            val value = encode(rawValue)
            builder.append("$key=$value")
            builder.append("&")
        }

        // Strip out the trailing & after we are done adding params
        if (builder.isNotEmpty()) {
            builder.deleteCharAt(builder.length - 1)
        }

        return builder.toString()
    }
}
