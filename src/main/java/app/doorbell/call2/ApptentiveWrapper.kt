/*
 * Implements ApptentiveFacade as a process-wide singleton, so every caller shares one instance and
 * its two private flags. setEnabled and setDebug write those flags directly. initialize is
 * @Synchronized, so concurrent calls to it run one at a time on this object's monitor.
 */
package app.doorbell.call2

import android.app.Application
import android.content.Context
import app.apptentive.ApptentiveFacade
import com.lorvirio.alarmmobile.model.feature.optional.apptentive.CustomData

object ApptentiveWrapper : ApptentiveFacade {
    private var enabled: Boolean = false
    private var debug: Boolean = false

    @Synchronized
    override fun initialize() {
    }

    fun register(
        application: Application,
        apptentiveKey: String,
        apptentiveSignature: String
    ) {
    }

    override fun setCustomData(customData: CustomData?) {
    }

    override fun logEvent(
        context: Context,
        event: String
    ) {
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }
}
