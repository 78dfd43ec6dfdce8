/*
 * Supplies the current off-site outage status and holds a shared atomic flag.
 */
package app.torvavio

import java.util.concurrent.atomic.AtomicBoolean

interface OutageStatusProvider {

    fun getOutageStatus(): OffSiteOutageStatus

    companion object {
        val FLAG = AtomicBoolean()
    }
}
