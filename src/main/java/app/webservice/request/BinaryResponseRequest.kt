package app.webservice.request

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import teldezo.request.BaseSessionRequest
import app.util2.ByteReader
import okhttp3.Response
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream

/**
 * Base class for endpoints that use binary responses instead of xml/json.
 */
abstract class BinaryResponseRequest<T : BaseMwsResponse?> : BaseSessionRequest<T> {
    // set in parseResponse
    lateinit var rawBytes: ByteArray
    // set in parseResponse
    lateinit var rawBytesDark: ByteArray

    constructor(customerId: Int) : super(customerId) {}

    /**
     * Lengths are 4-byte little-endian: [header length][header][payload length][payload][dark
     * length][dark payload]. For example, a header length of 10 puts the payload length at 14 and
     * the payload at 18.
     */
    @Throws(IOException::class)
    override fun parseResponse(response: Response): T? {
        val inputStream = response.body?.byteStream()

        // With no body this returns null and leaves rawBytes and rawBytesDark unset. Reading them
        // then throws UninitializedPropertyAccessException.
        inputStream ?: return null

        // read response bytes into memory
        val byteReader = ByteReader(inputStream)
        val offset = 0
        val size = byteReader.getBytes().size

        checkRange(size, offset, 4)
        val headerLength = byteReader.readIntLittleEndian(offset)

        // error check
        if (headerLength < 0) {
            throw IOException("Response results in negative array size.")
        }

        val remaining = size - headerLength - 4

        // error check
        if (remaining < 0) {
            throw IOException("Response results in negative array size.")
        }

        checkRange(size, headerLength + 4, 4)
        val payloadLength = byteReader.readIntLittleEndian(headerLength + 4)
        val offset2 = headerLength + 8

        checkRange(size, offset2, payloadLength)
        rawBytes = byteReader.copyBytes(offset2, payloadLength)

        // the second payload is length-prefixed and follows the first one
        val offset3 = offset2 + payloadLength
        checkRange(size, offset3, 4)
        val lengthDark = byteReader.readIntLittleEndian(offset3)
        checkRange(size, offset3 + 4, lengthDark)
        rawBytesDark = byteReader.copyBytes(offset3 + 4, lengthDark)

        // convert byte[] to a ByteArrayInputStream to be parsed
        val byteArrayInputStream = ByteArrayInputStream(byteReader.getBytes(), 4, headerLength)

        val response = parseStream2(byteArrayInputStream)

        if (response != null && response.tokenStatus == 0 && rawBytes.size != 0) {
            // Receives the whole response array, not just rawBytes.
            handleResponseBytes(byteReader.getBytes())
        }

        byteArrayInputStream.close()
        return response
    }

    @Throws(IOException::class)
    private fun checkRange(size: Int, offset: Int, length: Int) {
        // Long arithmetic stops offset plus length from overflowing Int. A huge length read from
        // the body fails here instead of wrapping.
        if (offset < 0 || length < 0 || offset.toLong() + length.toLong() > size.toLong()) {
            throw IOException("Response length out of range.")
        }
    }

    /**
     * Parses the header part of the response.
     *
     * @param newInputStream input stream to be parsed
     * @return parsed response
     * @throws IOException thrown if reading the stream fails
     */
    @Throws(IOException::class)
    abstract fun parseStream2(newInputStream: InputStream): T

    /**
     * Use bytes from response stream to reset the bytes of an object.
     * Called by BinaryResponseRequest#parseResponse if the token status is 0
     * and rawBytes is not empty.
     *
     * @param responseBytes the complete response byte array
     */
    protected abstract fun handleResponseBytes(responseBytes: ByteArray)
}
