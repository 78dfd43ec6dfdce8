/*
 * Supplies instances of eight types from the permission and gate packages. Each one is built with
 * a no-argument constructor on every call, with no caching or state shared between the methods.
 */
package zendefen

import app.permissions.gates.AlarmClock
import app.permissions.gates.BroadsightAnythingSearchGate
import app.permissions.gates.NoSystemsAccessGate
import app.permissions.gates.VideoBatteryStatusGate
import app.permissions3.StreamAdcAccess
import app.upload.UploadPermissionChecker
import permission4.FamiliarFaceCheck
import permission4.FamiliarObjectCheck

class ServiceFactoryModule {

    /**
     * Each call returns a new instance, so separate callers never share an object created here.
     */
    fun createRepository(): UploadPermissionChecker {
        return UploadPermissionChecker()
    }

    fun createCache(): BroadsightAnythingSearchGate {
        return BroadsightAnythingSearchGate()
    }

    fun createSessionStore(): FamiliarFaceCheck {
        return FamiliarFaceCheck()
    }

    fun createClient(): FamiliarObjectCheck {
        return FamiliarObjectCheck()
    }

    fun createPreferences(): NoSystemsAccessGate {
        return NoSystemsAccessGate()
    }

    fun createTracker(): StreamAdcAccess {
        return StreamAdcAccess()
    }

    fun createScheduler(): VideoBatteryStatusGate {
        return VideoBatteryStatusGate()
    }

    /**
     * AlarmClock comes from the gates package and is built with no arguments, like the other
     * types.
     */
    fun createMonitor(): AlarmClock {
        return AlarmClock()
    }
}
