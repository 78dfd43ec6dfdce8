/*
 * Trailer bytes that MessageDeflater checks for and trims from compressed output.
 */
package app.websocket.compression

import okio.ByteString
import okio.ByteString.Companion.decodeHex

val tailBytes: ByteString = "000000ffff".decodeHex()
