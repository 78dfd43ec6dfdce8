/*
 * Single callback for passing on a text message to be shown.
 */
package accesscontrol2

interface MessageSink {
    fun showMessage(message: String)
}
