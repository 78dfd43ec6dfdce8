/*
 * Callback invoked when a push notification arrives, carrying no data.
 */
package app.salesforce

interface PushListener {
    fun onPushReceived()
}
