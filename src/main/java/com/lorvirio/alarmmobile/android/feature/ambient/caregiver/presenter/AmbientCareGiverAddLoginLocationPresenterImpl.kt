/*
 * Checks the add-location form and sends one of two create requests, then reacts to the server's
 * reply. onCreateLoginButtonClicked checks the fields in a fixed order and shows the first error
 * it finds. If every field passes, it shows the loading bar and picks a request based on whether
 * an IMEI was given. onUpdate then moves the view forward for either success response, or shows
 * the error dialog. The profile photo is saved from the params at click time and uploaded only
 * after a success response returns the new gartaNiaId, so the click must come before the matching
 * onUpdate.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.client.AddAmbientGartaNiaClient
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.client.AddAmbientGartaNiaClientImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model.AddAmbientGartaNiaParams
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverAddLoginLocationView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AddAmbientGartaNiaResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AddMpersDeviceAsGartaNiaResponse
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenterImpl
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.torvavio.RequestClient

class AmbientCareGiverAddLoginLocationPresenterImpl(
    application: AlarmApplication?,
    msaManager: IMultiSystemAccessManager = MultiSystemAccessManager(),
    requestProcessor: RequestClient = RequestProcessor()
    ) : AlarmPresenterImpl<AmbientCareGiverAddLoginLocationView, AddAmbientGartaNiaClient>(
    application, msaManager, requestProcessor), AmbientCareGiverAddLoginLocationPresenter {

    /**
     * These two fields are the only state shared between the click handler and uploadProfilePhoto.
     * Each click overwrites them with the params' photo values, including empty ones.
     */
    private var encodedProfilePhotoType = ""
    private var encodedProfilePhoto = ""

    override fun createClient(): AddAmbientGartaNiaClientImpl {
        return AddAmbientGartaNiaClientImpl(mAlarmApplication, mRequestProcessor, this)
    }

    /**
     * Scrolling only happens when the view gains focus. Losing focus leaves the scroll position
     * unchanged.
     */
    override fun onViewFocusChanged(hasFocus: Boolean, scrollPosition: Int) {
        if (hasFocus) {
            view?.scrollVertically(scrollPosition)
        }
    }

    override fun onCreateLoginButtonClicked(addGartaNiaParams: AddAmbientGartaNiaParams) {
        encodedProfilePhoto = addGartaNiaParams.encodedProfilePhoto
        encodedProfilePhotoType = addGartaNiaParams.encodedProfilePhotoType

        // Only the first empty field gets an error. For example, an empty city together with an
        // empty zip code shows just the city error. No request is sent until all five fields are
        // non-empty.
        when {
            addGartaNiaParams.locationName.isEmpty() -> view?.showEmptyLocationNameError()
            addGartaNiaParams.address.isEmpty() -> view?.showEmptyAddressError()
            addGartaNiaParams.city.isEmpty() -> view?.showEmptyCityError()
            addGartaNiaParams.state.isEmpty() -> view?.showEmptyStateProvinceError()
            addGartaNiaParams.zipCode.isEmpty() -> view?.showEmptyZipCodeError()
            else -> {
                view?.showLoadingBar()

                // A non-empty IMEI selects the device request, and anything else selects the
                // ambient request. onUpdate tells the two apart by their response types.
                if (addGartaNiaParams.imeiNumber.isNotEmpty()) {
                    client?.doAddMpersDeviceAsGartaNiaRequest(addGartaNiaParams)
                } else {
                    client?.doAddAmbientGartaNiaRequest(addGartaNiaParams)
                }
            }
        }
    }

    override fun <T> onUpdate(response: T?, bundle: Bundle?) where T : BaseMwsResponse {
        // A null response, or one whose isSuccess is false, goes to the error dialog. A null
        // response passes a null message. A successful response of any other type matches no
        // branch and does nothing.
        if ((response != null) && response.isSuccess) {
            when (response) {
                is AddAmbientGartaNiaResponse -> {
                    view?.goToInviteInfoFragment()
                    // The upload uses the id returned by the server, so it can only happen after
                    // creation succeeds.
                    uploadProfilePhoto(response.gartaNiaId)
                }
                is AddMpersDeviceAsGartaNiaResponse -> {
                    view?.goToDeviceSetupCompletedFragment()
                    uploadProfilePhoto(response.gartaNiaId)
                }
            }
        } else {
            view?.showLocationErrorDialog(response?.errorMessage)
        }
    }

    /**
     * If no photo was saved at click time, the encoded string is empty and the picture request is
     * skipped.
     */
    private fun uploadProfilePhoto(gartaNiaId: Int) {
        if (encodedProfilePhoto.isNotEmpty()) {
            client?.doAddAmbientGartaNiaProfilePictureRequest(
                gartaNiaId,
                encodedProfilePhotoType,
                encodedProfilePhoto
            )
        }
    }
}
