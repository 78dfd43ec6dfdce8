package app.devices

/**
 * Calls an optional callback with null and does nothing when it is absent.
 */
internal class NullCallbackInvoker(
    val callback: ((Any?) -> Unit)?,
) {

    fun run() {
        callback?.let { it.invoke(null) }
    }
}
