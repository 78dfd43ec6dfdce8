/*
 * Runs the profile photo flow: permission checks, taking or picking a photo, editing it, and
 * keeping the encoded result for getEncodedProfilePhoto. The path of a camera capture is stored
 * through the preferences adapter rather than a field. Each callback reads it back from there to
 * delete the leftover capture file. View calls go through a nullable view, so events that arrive
 * before attachView are ignored.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientProfilePhotoView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util.AmbientCareGiverUtils
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientPreferencesAdapter
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class AmbientProfilePhotoPresenterImpl(
    alarmApplication: AlarmApplication,
    private val utils: AmbientCareGiverUtils = AmbientCareGiverUtils(),
    private val preferenceAdapter: AmbientPreferencesAdapter = AmbientPreferencesAdapter(
        alarmApplication.context
    )
) : AmbientProfilePhotoPresenter {

    companion object

    private var view: AmbientProfilePhotoView? = null

    /**
     * The encoded photo and the edited path are set together only in onProfilePhotoEdited. They
     * are cleared together only in onRemovePhotoButtonClicked.
     */
    private var encodedProfilePhoto = ""
    private var editedProfilePhotoPath = ""

    override fun attachView(view: AmbientProfilePhotoView?) {
        this.view = view
    }

    override fun onAddEditPhotoButtonClicked(isCameraGranted: Boolean, isStorageGranted: Boolean) {
        // Once a photo has been edited, the button reopens the editor with it and skips the
        // permission checks. Otherwise only the missing permissions are requested. For example, if
        // the camera is granted but storage is not, only the storage permission is asked for.
        when {
            editedProfilePhotoPath.isNotEmpty() -> view?.goToPhotoEditorFragment(
                editedProfilePhotoPath
            )
            !isCameraGranted and !isStorageGranted -> view?.requestPermissions(arrayOf(
                utils.cameraPermission, utils.externalStoragePermission))
            !isCameraGranted -> view?.requestPermissions( arrayOf(
                utils.cameraPermission))
            !isStorageGranted -> view?.requestPermissions(arrayOf(
                utils.externalStoragePermission))
            else -> view?.startGetPhotoActivity()
        }
    }

    override fun onRemovePhotoButtonClicked() {
        encodedProfilePhoto = ""
        editedProfilePhotoPath = ""
    }

    /**
     * A gallery path takes priority over a camera capture. When a gallery path is used, the camera
     * file is deleted, but its path stays in preferences until onProfilePhotoEdited removes it.
     */
    override fun onProfilePhotoPicked(galleryPhotoPath: String) {
        val cameraCapturedPhotoPath = preferenceAdapter.cameraCapturedPhotoPath

        if (galleryPhotoPath.isNotEmpty()) {
            view?.goToPhotoEditorFragment( galleryPhotoPath)

            if (cameraCapturedPhotoPath.isNotEmpty()) {
                view?.deleteCameraCapturedPhotoFile(cameraCapturedPhotoPath)
            }
        } else if (cameraCapturedPhotoPath.isNotEmpty()) {
            view?.goToPhotoEditorFragment(cameraCapturedPhotoPath)
        }
    }

    override fun onCameraCapturedPhotoFileCreated(cameraCapturedPhotoPath: String) {
        // The file from any earlier capture is deleted before the new path replaces it, so at most
        // one capture path is stored.
        val oldCameraCapturedPhotoPath = preferenceAdapter.cameraCapturedPhotoPath

        if (oldCameraCapturedPhotoPath.isNotEmpty()) {
            view?.deleteCameraCapturedPhotoFile(oldCameraCapturedPhotoPath)
        }

        preferenceAdapter.saveCameraCapturedPhotoPath(cameraCapturedPhotoPath)
    }

    override fun onProfilePhotoEdited(profilePhotoPath: String, encodedImage: String) {
        val cameraCapturedPhotoPath = preferenceAdapter.cameraCapturedPhotoPath

        // The current photo is replaced only when both values are non-empty. The camera file
        // cleanup below runs either way.
        if (profilePhotoPath.isNotEmpty() && encodedImage.isNotEmpty()) {
            editedProfilePhotoPath = profilePhotoPath
            encodedProfilePhoto = encodedImage
            view?.showProfilePhoto(profilePhotoPath)
        }

        if (cameraCapturedPhotoPath.isNotEmpty()) {
            view?.deleteCameraCapturedPhotoFile(cameraCapturedPhotoPath)
            preferenceAdapter.removeCameraCapturedPhotoPath()
        }
    }

    /**
     * A cancel deletes the capture file but leaves its path saved in preferences.
     */
    override fun onGetPhotoRequestCanceled() {
        val cameraCapturedPhotoPath = preferenceAdapter.cameraCapturedPhotoPath

        if (cameraCapturedPhotoPath.isNotEmpty()) {
            view?.deleteCameraCapturedPhotoFile(cameraCapturedPhotoPath)
        }
    }

    /**
     * Partial grants do nothing, so the user has to press the add/edit button again.
     */
    override fun onPermissionsGranted(isCameraGranted: Boolean, isStorageGranted: Boolean) {
        if (isCameraGranted && isStorageGranted) {
            view?.startGetPhotoActivity()
        }
    }

    /**
     * Returns an empty string if no photo has been edited, or after the photo is removed.
     */
    override fun getEncodedProfilePhoto() = encodedProfilePhoto
}
