/*
 * Maps a device type to its remove message, where 1 gets the login text and every other value gets
 * the profile text.
 */
package ambient.caregiver.loginbutton

import app.resources2.StringResources

object RemoveDeviceMessageMapper {

    fun resourceForDeviceType(deviceType: Int): Int = when (deviceType) {
        1 -> StringResources.ambient_remove_login
        2 -> StringResources.ambient_remove_profile
        else -> StringResources.ambient_remove_profile
    }
}
