/*
 * Contract for a presenter holding a profile photo path and encoded image for an attached view.
 */
package app.doorbell.photo

import app.ambient.card.ProfilePhotoCallbacks

interface PhotoPresenter {
    fun refreshPhoto()

    fun attachView(view: ProfilePhotoCallbacks?)

    fun showPhoto(photoPath: String)

    fun clear()

    fun getEncodedImage(): String

    fun setPhotoPaths(profilePhotoPath: String, encodedImage: String)
}
