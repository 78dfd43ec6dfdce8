/*
 * Turns a method, base URL, path, bearer token and optional query, JSON or multipart content into
 * an OkHttp Request. build() picks the multipart path when parts exist and the JSON path
 * otherwise. Both paths produce a RequestBody and pass it to buildRequest, which assembles the
 * URL, applies the HTTP method and merges the fixed headers with any extras.
 */
package network.request

import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import app.util4.NetworkHelper

import java.net.URL

import org.json.JSONObject

class RequestBuilder(private val method: HttpMethod,
                     private val url: URL,
                     private val path: String,
                     private var jwt: String,
                     private val tokenVersion: String,
                     private val queryParams: HashMap<String, String>?,
                     private val body: JSONObject?,
                     private val multipartBody: List<MultipartFormData>) {

    private fun buildHeaders(): Headers.Builder {

        return Headers.Builder()
                .add("TokenVersion", tokenVersion)
                .add("Accept-Encoding", "identity")
                .add("Cache-Control", "no-store")
                .add("Authorization", "Bearer $jwt")
    }

    private fun buildUrl(): HttpUrl.Builder {

        val httpUrlBuilder = HttpUrl.Builder()

        // addPathSegments splits the path on slashes and encodes each piece, so "v1/users" becomes
        // two segments.
        val urlBuilder = httpUrlBuilder
                .scheme(url.protocol)
                .host(url.host)
                .addPathSegments(path) // URL-encoded by okhttp

        // URL.port is -1 when no port is written, so the scheme default is kept, such as 443 for
        // https.
        if (url.port > 0) {
            urlBuilder.port(url.port)
        }

        // A null map adds no query string; HashMap iteration order is not insertion order, so
        // parameter order can vary.
        if (queryParams != null) {
            for ((parameterName, value) in queryParams) {
                urlBuilder.addQueryParameter(parameterName, value)
            }
        }

        return urlBuilder
    }

    private fun buildMultipartBody(): Request.Builder {

        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

        for ((parameterName, filename, inputStream) in multipartBody) {

            // If no MIME type is guessed, or it cannot be parsed, the part is sent without a media
            // type.
            val mimeType = NetworkHelper.guessMimeType(filename)
            val mimeMediaType = mimeType?.toMediaTypeOrNull()

            // Each stream is read fully into memory and closed, so these parts cannot be sent a
            // second time.
            inputStream.use {
                multipartBuilder.addFormDataPart(parameterName, filename, inputStream.readBytes().toRequestBody(mimeMediaType))
            }
        }

        return buildRequest(multipartBuilder.build())
    }

    private fun buildJsonBody(): Request.Builder {

        val jsonMediaType: MediaType = "application/json; charset=utf-8".toMediaType()
        // A null JSON object still yields a body: an empty string typed as UTF-8 JSON.
        val requestBody: RequestBody = body?.toString()?.let { it.toRequestBody(jsonMediaType) }
                ?: "".toRequestBody(jsonMediaType)
        val jsonContentTypeHeader = headersOf("Content-Type", "application/json")

        return buildRequest(requestBody, jsonContentTypeHeader)
    }

    private fun buildRequest(requestBody: RequestBody, additionalHeaders: Headers? = null): Request.Builder {

        val urlBuilder = buildUrl()
        val requestBuilder = Request.Builder().url(urlBuilder.build())

        // GET and HEAD drop the prepared body and OPTIONS sends none, so only POST, DELETE, PUT
        // and PATCH carry it.
        when (method) {
            HttpMethod.GET -> requestBuilder.get()
            HttpMethod.HEAD -> requestBuilder.head()
            HttpMethod.OPTIONS -> requestBuilder.method("OPTIONS", null)
            HttpMethod.POST -> requestBuilder.post(requestBody)
            HttpMethod.DELETE -> requestBuilder.delete(requestBody)
            HttpMethod.PUT -> requestBuilder.put(requestBody)
            HttpMethod.PATCH -> requestBuilder.patch(requestBody)
        }

        val headersBuilder = buildHeaders()
        if (additionalHeaders != null) {
            headersBuilder.addAll(additionalHeaders)
        }

        // headers() replaces every header on the builder, so all fixed and extra headers must be
        // gathered first.
        requestBuilder.headers(headersBuilder.build())

        return requestBuilder
    }

    /**
     * A non-empty part list wins, and any JSON body is then ignored.
     */
    fun build(): Request {

        return if (multipartBody.isNotEmpty()) {
            buildMultipartBody().build()
        } else {
            buildJsonBody().build()
        }
    }

}
