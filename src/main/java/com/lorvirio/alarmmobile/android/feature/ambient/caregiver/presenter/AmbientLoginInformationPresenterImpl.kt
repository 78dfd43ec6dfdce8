/*
 * Fills the login information screen for one gartaNia and manages its profile photo.
 * applyGartaNiaItem is the single route to the view for photo, nickname, editability, location,
 * device and login id. onStart feeds it the cached participants entry, and participants and
 * events-summary responses feed it fresh entries. Photo work goes to photoPresenter through
 * interface delegation, while setPhotoPaths and clear also update the cached entry. Deleting a
 * photo leads to a one-day events summary request, whose response redraws the screen.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import android.os.Bundle
import app.capability.DeviceCapabilities
import app.caregiver.TalsaRenRequestApi
import app.caregiver.TalsaRenRequestClient
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientLoginInformationView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.DeleteTalsaRenProfilePhotoResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetAmbientGartaNiaEventsSummaryResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaItem
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import ambient.caregiver.loginbutton.AmbientAccessHelper
import ambient.caregiver.loginbutton.AmbientModule
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.doorbell.photo.PhotoPresenter
import app.doorbell.photo.PhotoPresenterImpl
import app.ambient.card.ProfilePhotoCallbacks
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2
import app.webservice.coroutine.ResponseBase

/**
 * `PhotoPresenter by photoPresenter` forwards each PhotoPresenter member that is not overridden
 * below to photoPresenter.
 */
class AmbientLoginInformationPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private var gartaNiaId: Int,
    private val injectorUtils: AmbientModule = AmbientModule(),
    private val photoPresenter: PhotoPresenter = PhotoPresenterImpl(),
) : AlarmPresenterImpl<AmbientLoginInformationView, TalsaRenRequestApi>(application, msaManager, requestProcessor), AmbientLoginInformationPresenter,
    PhotoPresenter by photoPresenter {
    private val permissionChecker: AmbientAccessHelper = injectorUtils.provideDataCollector()
    /**
     * Last known photo path or URL. An empty URL from the server leaves the previous value in
     * place.
     */
    private var photoPath: String = ""
    /**
     * Passed to mMsaManager.checkPermission. The primary device description is shown only when
     * that check returns false.
     */
    private val permissionKey = injectorUtils.provideAnalytics()

    private fun getGartaNiaName(): String {
        return findGartaNiaItem()?.nickName.orEmpty()
    }

    private fun handleEventsSummary(response: GetAmbientGartaNiaEventsSummaryResponse) {
        applyGartaNiaItem(response.gartaNia)
    }

    /**
     * A response may list several entries. Only gartaNiaId's entry is applied, and when none
     * matches the view is not updated.
     */
    private fun handleParticipants(response: GetTalsaRenParticipantsResponse) {
        applyGartaNiaItem(response.findAmbientGartaNia(gartaNiaId))
    }

    /**
     * Accepted terms alone grant editing. Otherwise both accepted privacy and being a participant
     * are needed; for example, privacy accepted but not a participant gives false.
     */
    private fun hasEditPermission(): Boolean {
        if (permissionChecker.isMsaTermsAccepted(mMsaManager)) {
            return true
        }

        if (permissionChecker.isMsaPrivacyAccepted(mMsaManager)) {
            if (permissionChecker.isGartaNiaParticipant(mAlarmApplication, gartaNiaId)) {
                return true
            }
        }

        return false
    }

    private fun applyGartaNiaItem(gartaNiaItem: AmbientGartaNiaItem?) {
        gartaNiaItem?.let {
            if (gartaNiaItem.profilePhotoUrl.isNotEmpty()) {
                photoPath = gartaNiaItem.profilePhotoUrl
            }

            // The placeholder is built from the nickname, so a missing photo shows the
            // nickname-based drawable instead.
            view?.showProfilePhoto(
                profilePhotoUrl = gartaNiaItem.profilePhotoUrl,
                placeholderDrawable = injectorUtils.provideNicknameView(mAlarmApplication.context, gartaNiaItem.nickName),
                isEditable = hasEditPermission()
            )

            // Each hasEditPermission call re-runs the permission checks rather than reusing the
            // earlier result.
            view?.setEditable(hasEditPermission())
            view?.setNickname(gartaNiaItem.nickName)

            // The location and device rows are set only when deviceStatus is 2. For any other
            // value their view setters are not called.
            if (gartaNiaItem.deviceStatus == 2) {
                // Uses the name of the first primary fence on the first device. It is empty when
                // there is no device, no fence or no primary fence.
                view?.setPrimaryLocation(gartaNiaItem.firstDevice?.fences?.firstOrNull { fence ->
                    fence.isPrimaryFence
                }?.fenceName.orEmpty())

                if (!mMsaManager.checkPermission(permissionKey)) {
                    view?.setPrimaryDevice(gartaNiaItem.firstDevice?.myCirclePermissions?.ambientPrimaryDeviceDescription.orEmpty())
                }
            }

            // An empty username leaves the login id view untouched.
            if (gartaNiaItem.username.isNotEmpty()) {
                view?.setLoginId(gartaNiaItem.username)
            }
        }
    }

    override fun showGartaNiaPermissions() {
        view?.let { view ->
            view.openPrimaryDevice(
                gartaNiaId = gartaNiaId,
                primaryDeviceName = findGartaNiaItem()?.firstDevice?.myCirclePermissions?.ambientPrimaryDeviceDescription.orEmpty(),
            )
        }
    }

    /**
     * super runs first, then the same view is handed to photoPresenter so photo callbacks reach
     * the screen.
     */
    override fun attachView(view: AmbientLoginInformationView?, viewProperties: DeviceCapabilities?) {
        super.attachView(view, viewProperties)

        photoPresenter.attachView(view)
    }

    override fun createComponent(): TalsaRenRequestClient {
        return TalsaRenRequestClient(mAlarmApplication, mRequestProcessor, this)
    }

    override fun showPhotoSettings() {
        view?.openPrimaryLocation(gartaNiaId = gartaNiaId)
    }

    /**
     * Keeps the cached participant entry in step, so later lookups through findGartaNiaItem
     * see the new URL.
     */
    override fun setPhotoPaths(profilePhotoPath: String, encodedImage: String) {
        photoPath = profilePhotoPath

        findGartaNiaItem()?.let {
            it.profilePhotoUrl = profilePhotoPath
        }

        photoPresenter.setPhotoPaths(profilePhotoPath, encodedImage)
    }

    /**
     * Unlike the two-argument attachView, this one bypasses the base presenter and reaches only
     * photoPresenter.
     */
    override fun attachView(view: ProfilePhotoCallbacks?) {
        photoPresenter.attachView(view)
    }

    /**
     * Resets photo state locally while the server deletes the photo. The delegate is cleared and
     * the delete request sent. The cached URL is then blanked, so findGartaNiaItem reports no
     * photo and the nickname drawable replaces it.
     */
    override fun clear() {
        photoPresenter.clear()

        model?.deleteTalsaRenProfilePhoto(mAlarmApplication.customerId, gartaNiaId)

        findGartaNiaItem()?.let {
            it.profilePhotoUrl = ""

            view?.setNicknameInitialDrawable(injectorUtils.provideNicknameView(mAlarmApplication.context, it.nickName))
        }
    }

    /**
     * Reads the cached participants response; null when none is cached or no entry matches
     * gartaNiaId.
     */
    private fun findGartaNiaItem(): AmbientGartaNiaItem? {
        return mAlarmApplication.getResponse(GetTalsaRenParticipantsResponse::class.java)?.findAmbientGartaNia(gartaNiaId)
    }

    override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle?) {
        when (response) {
            is GetTalsaRenParticipantsResponse -> {
                handleParticipants(response)
            }

            is GetAmbientGartaNiaEventsSummaryResponse -> {
                handleEventsSummary(response)
            }

            is DeleteTalsaRenProfilePhotoResponse -> {
                // After a delete, a one-day summary is requested. Its response passes through
                // handleEventsSummary to redraw the screen.
                model?.getAmbientGartaNiaEventsSummary(
                    customerId = mAlarmApplication.customerId,
                    gartaNiaId = gartaNiaId,
                    noOfDays = 1
                )
            }
        }
    }

    /**
     * Draws from the cached participants response at once. If no matching entry is cached, nothing
     * is shown here.
     */
    override fun onStart() {
        super.onStart()

        findGartaNiaItem()?.let {
            applyGartaNiaItem(it)
        }
    }

    override fun refreshPhoto() {
        photoPresenter.clear()
        photoPresenter.refreshPhoto()
    }

    /**
     * Passes the cached nickname to the edit name screen, or an empty string when no entry is
     * found.
     */
    override fun showGartaNiaName() {
        view?.openEditName(
            gartaNiaId = gartaNiaId,
            nickname = getGartaNiaName(),
        )
    }
}
