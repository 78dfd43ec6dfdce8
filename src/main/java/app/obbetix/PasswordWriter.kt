/*
 * Contract for storing a password through the given application object.
 */
package app.obbetix

import app.core2.AlarmAppContract

interface PasswordWriter {
    fun writePassword(alarmApplication: AlarmAppContract, password: String)
}
