/*
 * Registration contract for adding and removing a PushListener.
 */
package app.salesforce

interface SalesForceHandler {
    fun register(listener: PushListener)

    fun unregister(listener: PushListener)
}
