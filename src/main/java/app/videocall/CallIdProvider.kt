/*
 * Single-method interface that returns a call ID, which may be null.
 */
package app.videocall

interface CallIdProvider {
    fun getCallId(): String?
}
