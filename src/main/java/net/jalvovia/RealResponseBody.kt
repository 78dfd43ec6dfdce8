package net.jalvovia

import app.streams.g
import okhttp3.ResponseBody as e0
import okhttp3.MediaType as x

class RealResponseBody(private val contentTypeString: String?,
                       private val contentLength: Long,
                       private val source: g) : e0() {

    /**
     * Content type is parsed on every call; a null string gives null.
     */
    override fun e() = contentTypeString?.let { x.e.b(it) }

    override fun d() = contentLength

    override fun D0() = source
}
