package app.location.settings

import android.app.Activity
import app.util4.Logger2
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority

class LocationSettingsChecker {
    interface LocationSettingsListener {
        fun onLocationSettingsSatisfied() {
            // optional override for classes that want to know if everything is still properly configured
        }
        fun onResolutionRequired(ex: ResolvableApiException)
        fun onLocationUnavailable() {
            // optional override for classes that want to know if location services cannot be enabled
        }
    }

    private var listener: LocationSettingsListener? = null

    companion object

    /**
     * The result arrives later in the complete listener. With no listener set, the outcome reaches
     * no one and is only logged in the failure cases.
     */
    fun checkLocationSettings2(activity: Activity) {
        // Low-power request with a one hour interval
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_LOW_POWER, 3600000L).build()
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(activity)
        val task = client.checkLocationSettings(builder.build())
        task.addOnCompleteListener {
            try {
                // This throws the task's failure as ApiException. ResolvableApiException is a
                // subclass, so it must be caught before the broader ApiException.
                task.getResult(ApiException::class.java)
                // All location settings are satisfied.
                listener?.onLocationSettingsSatisfied()
            } catch (exception: ResolvableApiException) {
                // A resolvable exception with any other status code falls through with no callback
                // and no log.
                when (exception.statusCode) {
                    CommonStatusCodes.RESOLUTION_REQUIRED ->
                        // Location settings are not satisfied, but this can be fixed
                        // by showing the user a dialog.
                        listener?.onResolutionRequired(exception)
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        listener?.onLocationUnavailable()
                        Logger2.logDebug("Cannot enable Location Services")
                    }
                }
            } catch (exception: ApiException) {
                listener?.onLocationUnavailable()
                Logger2.logDebugThrowable(exception, "Unresolvable exception when checking for Location Services")
            }
        }
    }

    /**
     * Only one listener is held, and a new one replaces the old. Pass null to stop callbacks.
     */
    fun setListener(listener: LocationSettingsListener?) {
        this.listener = listener
    }
}
