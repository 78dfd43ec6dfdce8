/*
 * Checks how the camera command helper reads a reply body that fails partway through. A hand-built
 * 200 response carries a body whose source returns some text, then throws instead of ending. The
 * helper must give back an empty result rather than the partial text.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import android.app.Application
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The installation commands' replies from the camera. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpCommandManagerHelperTest {
    @Test
    fun aReplyCutOffByTheConnectionIsNotTakenAsTheWholeReply() {
        // The camera sends part of its reply, then the connection drops.
        val cutOff = object : ForwardingSource(Buffer().writeUtf8("<status>o")) {
            // Buffer.read returns -1 once it is empty. The override turns that end into an
            // IOException, so the reader sees partial text followed by a failure, as when a
            // connection resets.
            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                if (read == -1L) throw IOException("connection reset")
                return read
            }
        }
        // The status is 200, so the status alone does not mark the reply as failed. The body has
        // no stated length, so reading continues until the source ends or throws.
        val response = Response.Builder()
            .request(Request.Builder().url("http://192.168.1.1/status").build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(cutOff.buffer().asResponseBody())
            .build()

        // The empty result shows the helper discarded the bytes it read before the failure.
        assertEquals("", HttpCommandManagerHelper(OkHttpClient()).getResultStringFromResponse(response))
    }
}
