/*
 * Stores a profile photo path and encoded image string and reflects them onto an optional attached
 * view. Each view call is skipped while no view is attached.
 */
package app.doorbell.photo

import app.ambient.card.ProfilePhotoCallbacks

class PhotoPresenterImpl : PhotoPresenter {
    private var encodedImage: String = ""
    private var profilePhotoPath: String = ""
    private var view: ProfilePhotoCallbacks? = null

    override fun refreshPhoto() {
        // Shows the stored path when one is set; otherwise tells the view to clear the photo.
        if (profilePhotoPath.isNotEmpty()) view?.showProfilePhotoPath(profilePhotoPath) else view?.clearProfilePhoto()
    }

    override fun attachView(view: ProfilePhotoCallbacks?) {
        this.view = view
    }

    override fun showPhoto(photoPath: String) {
        view?.showProfilePhotoPath(photoPath)
    }

    override fun clear() {
        // Only the stored values are reset and the view is left alone; a later refreshPhoto clears
        // it.
        encodedImage = ""
        profilePhotoPath = ""
    }

    override fun getEncodedImage(): String {
        return encodedImage
    }

    override fun setPhotoPaths(profilePhotoPath: String, encodedImage: String) {
        // Both values must be non-empty; otherwise the call is ignored and the earlier values
        // stay.
        if (profilePhotoPath.isNotEmpty() && encodedImage.isNotEmpty()) {
            this.profilePhotoPath = profilePhotoPath
            this.encodedImage = encodedImage
            view?.showEncodedProfilePhoto(this.encodedImage)
        }
    }
}
