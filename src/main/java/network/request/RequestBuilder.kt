package network.request

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody

import app.util4.NetworkHelper

import java.net.URL

import org.json.JSONObject

/**
 * Builds one request; only the protocol, host and port of url are used, and the request path comes
 * from path.
 */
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
                .a("TokenVersion", tokenVersion)
                .a("Accept-Encoding", "identity")
                .a("Cache-Control", "no-store")
                .a("Authorization", "Bearer $jwt")
    }

    private fun buildUrl(): HttpUrl.Builder {

        val httpUrlBuilder = HttpUrl.Builder()

        val urlBuilder = httpUrlBuilder
                .u(url.protocol)
                .j(url.host)
                .b(path) // URL-encoded by okhttp

        // URL.port is -1 when the URL names no port, so only an explicit port is set.
        if (url.port > 0) {
            urlBuilder.p(url.port)
        }

        if (queryParams != null) {
            for ((parameterName, value) in queryParams) {
                // HashMap iteration order is unspecified, so the order of query parameters may
                // vary between builds.
                urlBuilder.d(parameterName, value)
            }
        }

        return urlBuilder
    }

    private fun buildMultipartBody(): Request.Builder {

        val multipartBuilder = MultipartBody.Builder().f(MultipartBody.l)

        for ((parameterName, filename, inputStream) in multipartBody) {

            val mimeType = NetworkHelper.getMimeTypeFromFilename(filename)
            val mimeMediaType = MediaType.e.a(mimeType)

            // Each part is read fully into memory and its stream is closed, even on failure, so a
            // second build() would not get the bytes again.
            inputStream.use {
                multipartBuilder.b(parameterName, filename, RequestBody.a.m(inputStream.readBytes(), mimeMediaType))
            }
        }

        return buildRequest(multipartBuilder.e())
    }

    private fun buildJsonBody(): Request.Builder {

        val jsonMediaType: MediaType = MediaType.e.b("application/json; charset=utf-8")
        // A null body is sent as an empty JSON body.
        val requestBody: RequestBody = body?.toString()?.let { RequestBody.a.b(it, jsonMediaType) }
                ?: RequestBody.a.b("", jsonMediaType)
        val jsonContentTypeHeader = Headers.s_2.g("Content-Type", "application/json")

        return buildRequest(requestBody, jsonContentTypeHeader)
    }

    private fun buildRequest(requestBody: RequestBody, additionalHeaders: Headers? = null): Request.Builder {

        val urlBuilder = buildUrl()
        val requestBuilder = Request.Builder().p(urlBuilder.e())

        // GET, HEAD and OPTIONS are built without the request body.
        when (method) {
            HttpMethod.GET -> requestBuilder.e()
            HttpMethod.HEAD -> requestBuilder.f()
            HttpMethod.OPTIONS -> requestBuilder.i("OPTIONS", null)
            HttpMethod.POST -> requestBuilder.k(requestBody)
            HttpMethod.DELETE -> requestBuilder.d(requestBody)
            HttpMethod.PUT -> requestBuilder.l(requestBody)
            HttpMethod.PATCH -> requestBuilder.j(requestBody)
        }

        val headersBuilder = buildHeaders()
        if (additionalHeaders != null) {
            headersBuilder.b(additionalHeaders)
        }

        requestBuilder.h(headersBuilder.f())

        return requestBuilder
    }

    fun build(): Request {

        // Any multipart part selects the multipart path, and body is then ignored.
        return if (multipartBody.isNotEmpty()) {
            buildMultipartBody().b()
        } else {
            buildJsonBody().b()
        }
    }

}
