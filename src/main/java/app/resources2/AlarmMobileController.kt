/*
 * Lifecycle handler whose execute resets the application's state. The given context must be an
 * AlarmMobile instance or the cast throws.
 */
package app.resources2

import android.content.Context
import com.lorvirio.alarmmobile.android.AlarmMobile

class AlarmMobileController (private val applicationContext: Context) : AppLifecycleHandler {
    override fun execute() {
        (applicationContext as AlarmMobile).resetState()
    }
}
