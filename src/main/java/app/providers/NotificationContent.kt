/*
 * Holds a body and image URL. Creates a new DismissCallReceiver for each listener passed in.
 * Returns the IncomingCallStore instance as an IncomingCallCache.
 */
package app.providers

import incomingcall.IncomingCallCache
import incomingcall.IncomingCallStore
import incomingcall2.DismissCallListener
import incomingcall2.DismissCallReceiver

class NotificationContent(
    val body: String,
    val imageUrl: String
) {
    fun createActionHandler(
        listener: DismissCallListener
    ): DismissCallReceiver =
        DismissCallReceiver(listener)

    fun createRetryAction(): IncomingCallCache =
        IncomingCallStore.getInstance()
}
