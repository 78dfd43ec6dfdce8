/*
 * Callback that DismissCallReceiver invokes when a dismiss broadcast arrives.
 */
package incomingcall2

interface DismissCallListener {
    fun onDismissRequested()
}
