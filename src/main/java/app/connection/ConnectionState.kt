/*
 * Names the connection states, each with a fixed integer code from 0 to 4.
 */
package app.connection

enum class ConnectionState(private val state: Int) {
    CONNECTING(0),
    CONNECTED(1),
    CANT_CONNECT(2),
    STREAM_ENDED(3),
    CANT_RETRIEVE_STREAM_QUALITY(4)
}
