package app.diskcache

import app.streams.Buffer
import app.streams.ChatInputField
import app.streams.Sink
import java.io.IOException

/**
 * A [Sink] that delegates to [delegate] and reports [IOException]s to [onException] instead of
 * throwing them. Once the sink has failed, further writes are skipped.
 */
internal class FaultHidingSink(
    private val delegate: Sink,
    private val onException: (e: IOException) -> Unit,
) : Sink {
    private var hasFailed = false

    override fun write(
        source: Buffer,
        byteCount: Long,
    ) {
        // After a failure the bytes are still consumed from source, so the caller's buffer moves
        // on as if written while the delegate is never written again.
        if (hasFailed) {
            source.skip(byteCount)
            return
        }
        try {
            delegate.write(source, byteCount)
        } catch (e: IOException) {
            // Set before the callback, so later writes skip the delegate even if onException
            // throws.
            hasFailed = true
            onException(e)
        }
    }

    override fun flush() {
        try {
            delegate.flush()
        } catch (e: IOException) {
            hasFailed = true
            onException(e)
        }
    }

    override fun timeout(): ChatInputField {
        return delegate.timeout()
    }

    override fun close() {
        try {
            delegate.close()
        } catch (e: IOException) {
            hasFailed = true
            onException(e)
        }
    }
}
