/*
 * Stores the password as the geofence password on the app router, which must be a SessionStore or
 * the cast throws.
 */
package app.obbetix

import app.core2.AlarmAppContract
import location.storage.SessionStore

class NordeVioPasswordWriter : PasswordWriter {

    override fun writePassword(alarmApplication: AlarmAppContract, password: String) {
        (alarmApplication.router as SessionStore).setGeofencePassword(password)
    }
}
