/*
 * Puts Apptentive initialization, an enabled switch, custom data and event logging behind one
 * interface.
 */
package app.apptentive

import android.content.Context
import com.lorvirio.alarmmobile.model.feature.optional.apptentive.CustomData

interface ApptentiveFacade {
    fun initialize()
    fun setEnabled(isApptentiveEnabled: Boolean)
    fun setCustomData(customData: CustomData?)
    fun logEvent(context: Context, event: String)
}
