/*
 * A queue that resolves one service at a time, so only one resolve is in progress.
 */
package app.devices

import android.net.nsd.NsdServiceInfo
import java.util.LinkedList

internal class NsdResolveQueue(val resolve: (NsdServiceInfo) -> Unit) {

    val pending = LinkedList<NsdServiceInfo>()
    var isBusy = false

    /**
     * This must be called again after each resolve ends; an empty queue clears isBusy.
     */
    fun dispatchNext() {
        val next = pending.pollFirst()
        if (next != null) {
            isBusy = true
            resolve(next)
        } else {
            isBusy = false
        }
    }
}
