package app.ambient.card

import android.graphics.drawable.Drawable

/**
 * Interface for responding to showing profile photos.
 */

interface ProfilePhotoCallbacks {
    /**
     * Show the profile photo from an image url.
     *
     * @param profilePhotoUrl image url path.
     *
     * @param placeholderDrawable placeholder drawable image.
     *
     * @param isEditable true if the profile photo can be edited.
     */
    fun showProfilePhoto(profilePhotoUrl: String, placeholderDrawable: Drawable, isEditable: Boolean)

    /**
     * Show the profile photo from an encoded string.
     *
     * @param encodedProfilePhoto encoded profile photo.
     */
    fun showEncodedProfilePhoto(encodedProfilePhoto: String)

    /**
     * Show the profile photo from a path.
     *
     * @param profilePhotoPath profile photo path.
     */
    fun showProfilePhotoPath(profilePhotoPath: String)

    /**
     * Clear the profile photo.
     */
    fun clearProfilePhoto()
}
