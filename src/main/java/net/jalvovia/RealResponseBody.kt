/*
 * Response body that returns the content length and buffered source it was built with.
 */
package net.jalvovia

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okio.BufferedSource

class RealResponseBody(private val contentTypeString: String?,
                       private val contentLength: Long,
                       private val source: BufferedSource) : ResponseBody() {

    /**
     * Parsed on each call; a null or unparseable string gives null.
     */
    override fun contentType() = contentTypeString?.toMediaTypeOrNull()

    override fun contentLength() = contentLength

    override fun source() = source
}
