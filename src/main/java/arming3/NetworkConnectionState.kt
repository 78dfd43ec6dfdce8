/*
 * Enumerates network connection failure outcomes, each constructed with a private integer code
 * from 0 to 3.
 */
package arming3

enum class NetworkConnectionState(private val code: Int) {
    DISCONNECTED(0),
    NO_NETWORKS_FOUND(1),
    CONNECTED_BUT_NO_INTERNET(2),
    UNABLE_TO_CONNECT_TO_NETWORK(3)
}
