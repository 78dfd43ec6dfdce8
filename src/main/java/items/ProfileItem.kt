/*
 * Profile entry whose IdentifiedEntity id is the sum of the profileId character codes, so "ab"
 * gives 97 + 98 = 195.
 */
package items

import app.device2.IdentifiedEntity

data class ProfileItem(
    val profileId: String,
    override val name: String,
    val profileInitials: String,
    var isPaused: Boolean,
    var isManagedProfile: Boolean,
    val numDevicesPaused: Int
) :
    IdentifiedEntity(profileId.chars().sum(), 0)
