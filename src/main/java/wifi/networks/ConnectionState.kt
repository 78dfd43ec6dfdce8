package wifi.networks

/*
* Connection state for displaying in the list of networks.
*/
enum class ConnectionState {
    /**
     * Only this state can show the authentication or timeout failure message.
     */
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED
}
