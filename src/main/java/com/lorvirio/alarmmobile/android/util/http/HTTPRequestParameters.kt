/*
 * Collects a URL, headers, a string body and a media type through a chained Builder, then turns
 * them into OkHttp Request objects. Both request methods start from one shared builder that sets
 * the URL and adds every stored header. The body defaults to an empty string and the media type to
 * JSON.
 */
package com.lorvirio.alarmmobile.android.util.http

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody

class HTTPRequestParameters private constructor(
    private val url: String,
    private val headers: HashMap<String, String>,
    private val body: String,
    private val bodyMediaType: MediaType?
) {
    fun toPostRequest(): Request {
        val bodyRequest = RequestBody.create(bodyMediaType, body)

        return generateRequest().post(bodyRequest).build()
    }

    /**
     * The stored body and media type are not used for GET requests.
     */
    fun toGetRequest() = generateRequest().get().build()

    private fun generateRequest(): Request.Builder {
        val builder = Request.Builder().url(url)
        // The headers live in a map keyed by name, so each name is sent once with the last value
        // set for it.
        headers.entries.forEach { builder.addHeader(it.key, it.value) }
        return builder
    }

    class Builder(private var url: String) {
        private var headers = HashMap<String, String>()
        private var body: String = ""
        private var bodyMediaType: MediaType? = "application/json".toMediaTypeOrNull()

        fun addHeader(headerKey: String, headerValue: String): Builder {
            headers[headerKey] = headerValue
            return this
        }

        fun addAuthHeader(token: String): Builder {
            // Pass the raw token, because the Bearer prefix is added here. A later addHeader with
            // the Authorization key replaces this value.
            headers["Authorization"] = "Bearer $token"
            return this
        }

        fun body(body: String): Builder {
            this.body = body
            return this
        }

        fun bodyMediaType(bodyMediaType: MediaType?): Builder {
            this.bodyMediaType = bodyMediaType
            return this
        }

        fun build(): HTTPRequestParameters = HTTPRequestParameters(url, headers, body, bodyMediaType)
    }

    companion object
}
