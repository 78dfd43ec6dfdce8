/*
 * Turns a chosen photo into an encoded image through ProfilePhotoUploader, then either uploads it
 * for a gartaNia or hands it straight to the view. processPhoto shows loading and starts the
 * uploader with this presenter as its callback. onPhotoEncoded stores the path and image and calls
 * model.addTalsaRenProfilePhoto. showResultWithState then shows the stored photo or hides loading.
 * onDestroy shuts the uploader down.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import android.os.Bundle
import app.caregiver.AddProfilePhotoApi
import app.caregiver.AddProfilePhotoClient
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientPhotoEditorView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AddTalsaRenProfilePhotoResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import app.ambient6.ProfileImageParams
import ambient.caregiver.loginbutton.ProfilePhotoUploader
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2
import app.webservice.coroutine.ResponseBase

class AmbientPhotoEditorPresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val gartaNiaId: Int = -1,
    private val imageProcessor: ProfilePhotoUploader = ProfilePhotoUploader(),
) : AlarmPresenterImpl<AmbientPhotoEditorView, AddProfilePhotoApi>(application, msaManager, requestProcessor), AmbientPhotoEditorPresenter {

    /**
     * Null until setProfileImageParams runs, and showProfileImage does nothing before then.
     */
    private var profileImageParams: ProfileImageParams? = null
    /**
     * Held from onPhotoEncoded until the upload response arrives, because showResultWithState
     * shows these stored values.
     */
    private var photoPath: String = ""
    private var encodedImage: String = ""

    override fun setProfileImageParams(profileImageParams: ProfileImageParams) {
        this.profileImageParams = profileImageParams
    }

    override fun createComponent(): AddProfilePhotoClient = AddProfilePhotoClient(mAlarmApplication, mRequestProcessor, this)

    override fun showProfileImage() {
        profileImageParams?.let { view?.showPhotoParams(it) }
    }

    /**
     * The argument goes to the uploader. The photoPath field is set only once encoding calls back.
     */
    override fun processPhoto(photoPath: String) {
        view?.showLoading(true)

        imageProcessor.uploadPhoto(
            alarmApplication = mAlarmApplication,
            profilePhotoPath = photoPath,
            callback = this,
        )
    }

    override fun onPhotoEncoded(photoPath: String, encodedImage: String) {
        // Without a care receiver (-1) the encoded photo goes straight back to the view
        if (gartaNiaId != -1) {
            this.photoPath = photoPath
            this.encodedImage = encodedImage

            // The image type is always sent as jpg, whatever file photoPath names.
            model?.addTalsaRenProfilePhoto(
                customerId = mAlarmApplication.customerId,
                gartaNiaId = gartaNiaId,
                imageType = "jpg",
                encodedImage = encodedImage
            )
        } else {
            view?.showPhoto(
                photoPath = photoPath,
                encodedImage = encodedImage,
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        imageProcessor.shutdown()
    }

    override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle?) {
        when (response) {
            is AddTalsaRenProfilePhotoResponse -> {
                // A false didSeamlesslyLogin only hides loading, and the stored path and image are
                // kept.
                if (response.didSeamlesslyLogin) {
                    view?.showPhoto(
                        photoPath = photoPath,
                        encodedImage = encodedImage,
                    )
                } else {
                    view?.showLoading(false)
                }
            }
        }
    }
}
