/*
 * Drives the video settings screen for linking a Google account. It reflects sign-in state in the
 * view, starts Google sign-in, and after sign-in looks up the structure id and checks the user's
 * membership. Results come back through listener callbacks from the settings client and the API
 * client, some of them on worker threads. The didClickGiveOthersAccess flag decides whether an
 * arriving structure id opens the access-sharing page or starts a membership check. Dialog results
 * are mapped through NestSettingsDialogEnum to external pages or to sign-out. Manager callbacks
 * are registered only between onResume and onPause.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.presenter

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import app.camera2.CameraMember
import com.lorvirio.alarmmobile.android.feature.video.manager.GoogleSignInManagerErrorListener
import com.lorvirio.alarmmobile.android.feature.video.manager.nestproperties.NestPropertiesManagerListener
import com.lorvirio.alarmmobile.android.feature.video.sdm.BaseNestApiClientListener
import com.lorvirio.alarmmobile.android.feature.video.sdm.NestApiClientImpl
import com.lorvirio.alarmmobile.android.feature.video.sdm.NestSettingsClientListener
import com.lorvirio.alarmmobile.android.feature.video.settings.NestSettingsDialogEnum
import com.lorvirio.alarmmobile.android.feature.video.settings.client.NestSettingsClient
import com.lorvirio.alarmmobile.android.feature.video.settings.client.NestSettingsClientImpl
import com.lorvirio.alarmmobile.android.feature.video.settings.view.NestSettingsView
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetNestPropertiesResponse
import com.lorvirio.alarmmobile.android.permission.LiveVideoWritePermissionChecker
import com.lorvirio.alarmmobile.android.permission.ZalnoZaHistoryPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.ViewZalnoZaPermissionsChecker
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClient
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClientImpl
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenterImpl
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import app.torvavio.RequestClient
import kotlin.concurrent.thread

class NestSettingsPresenterImpl(alarmApplication: AlarmApplication,
                                multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager(),
                                requestProcessor: RequestClient = RequestProcessor()
) : AlarmPresenterImpl<NestSettingsView, AlarmNoClient>(
    alarmApplication,
    multiSystemAccessManager,
    requestProcessor
), NestSettingsPresenter, NestSettingsClientListener, GoogleSignInManagerErrorListener, NestPropertiesManagerListener {

    /**
     * Set only when the access dialog needs a structure id that is not cached yet. It is cleared
     * when the id arrives, whether empty or not, so a later id from sign-in goes to the membership
     * check instead.
     */
    private var didClickGiveOthersAccess = false

    /**
     * Passes this presenter as its listener and holds cachedStructureId, which is read before
     * issuing a new structure request.
     */
    private val nestApiClient = NestApiClientImpl(this, alarmApplication)
    /**
     * Built with its default cached thread pool and shut down in onDestroy.
     */
    private val nestSettingsClient: NestSettingsClient = NestSettingsClientImpl(this)

    override fun createClient(): AlarmNoClient {
        return AlarmNoClientImpl(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onResume() {
        super.onResume()

        // Registration is paired with the removal in onPause, so manager callbacks reach only a
        // resumed presenter.
        mAlarmApplication.nestPropertiesManager.registerAsNestPropertiesListener(this)
        mAlarmApplication.googleSignInManager.registerAsGoogleManagerListener(this)
    }

    /**
     * Draws the initial sign-in state once the view exists.
     */
    override fun onViewCreated() {
        super.onViewCreated()

        updateNestSettingsUi()
    }

    override fun onPause() {
        super.onPause()

        mAlarmApplication.nestPropertiesManager.unregisterFromNestPropertiesListener(this)
        mAlarmApplication.googleSignInManager.unregisterFromGoogleManagerListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the client's executor, which refuses any structure or membership request made
        // after this.
        nestSettingsClient.shutDown()
    }

    /**
     * Forwards the failed properties request to the base presenter's no-connection handling.
     */
    override fun onNestPropertiesNoConnection(request: BaseSessionRequest<GetNestPropertiesResponse>) {
        onNoConnection(request)
    }

    //-------------------------------------------------------------------------
    // NestSettingsClientListener Methods
    //-------------------------------------------------------------------------
    override fun onStructureIdReceived(structureId: String) {

        // An empty id means the lookup failed. The flag is cleared so the next successful id is
        // not routed to the access page.
        if (structureId.isEmpty()) {
            // Something went wrong
            didClickGiveOthersAccess = false
            view?.showRequestFailedToast()
            view?.hideNestLoadingBar()

        } else if (didClickGiveOthersAccess) {
            // The user clicked "Give Others Access" so reset the variable and launch the webUrl
            didClickGiveOthersAccess = false
            launchGiveOthersAccessPage(structureId)

        } else {
            // The user signed into the Google Account so check to see if they are
            // a member of the Nest Structure
            checkForMembership(structureId)
        }
    }

    override fun onCheckMembershipReceived(isMember: Boolean, succeeded: Boolean) {

        // A failure shows a toast, while success with isMember false leaves the UI as it is. The
        // loading bar is hidden in every case.
        if (!succeeded) {
            view?.showRequestFailedToast()

        } else if (isMember) {
            // The user is a member so now we should update the current view
            updateNestSettingsUi()
        }

        view?.hideNestLoadingBar()
    }

    //-------------------------------------------------------------------------
    // Layout Click Listener Methods
    //-------------------------------------------------------------------------
    override fun signInButtonClicked() {

        // Without any of the qualifying permissions the click does nothing; updateNestSettingsUi
        // also disables the control in that case.
        if (hasValidPermissionsForGoogleSignIn()) {
            // The client id is read on a separate thread, and an empty id skips starting sign-in
            // without any message.
            thread {
                val clientIdAsync = mAlarmApplication.nestPropertiesManager.clientIdAsync
                if (clientIdAsync.isNotEmpty()) {
                    view?.startGoogleSignIn(clientIdAsync)
                }
            }
        }
    }

    override fun signOutButtonClicked() {
        view?.showSignOutDialog()
    }

    override fun cytaFenLayoutClicked() {
        view?.launchNotificationSettings()
    }

    override fun otherLoginAccessLayoutClicked() {
        view?.showOtherLoginAccessDialog()
    }

    override fun addGoogleDeviceLayoutClicked() {
        view?.showAddGoogleDeviceDialog()
    }

    override fun unlinkGoogleAccountLayoutClicked() {
        view?.showUnlinkGoogleAccountWebview("14,77")
    }

    override fun googleCameraPermissionsLayoutClicked() {
        view?.showCameraPermissionsDialog()
    }

    override fun googleDeviceSettingsLayoutClicked() {
        view?.showDeviceSettingsDialog()
    }

    //-------------------------------------------------------------------------
    // Dialog Click Listener Methods
    //-------------------------------------------------------------------------
    override fun onDialogFinished(requestCode: Int, resultCode: Int) {

        // Only result code 1 is acted on; every other result leaves state unchanged.
        if (resultCode != 1) return

        // Throws IllegalArgumentException for a request code that no dialog uses.
        val nestSettingsDialogEnum = NestSettingsDialogEnum.fromRequestCode(requestCode)
        // This default target is kept for UNLINK_GOOGLE_ACCOUNT and CAMERA_PERMISSIONS.
        var webAddress = "https://nestservices.google.com/partnerconnections"

        when (nestSettingsDialogEnum) {
            NestSettingsDialogEnum.OTHER_LOGIN_ACCESS -> {
                // Cleared because this branch opens its page itself: at once from the cached id,
                // or later when onStructureIdReceived runs with the flag set.
                webAddress = ""
                view?.showNestLoadingBar()

                if (nestApiClient.cachedStructureId.isNotEmpty()) {
                    launchGiveOthersAccessPage(nestApiClient.cachedStructureId)
                } else {
                    didClickGiveOthersAccess = true
                    nestSettingsClient.doGetStructureRequest(mAlarmApplication.nestPropertiesManager, nestApiClient)
                }
            }
            NestSettingsDialogEnum.ADD_GOOGLE_DEVICE,
            NestSettingsDialogEnum.DEVICE_SETTINGS -> {
                // Both options open the deep link prefix without a deep link value.
                webAddress = "https://madeby.google.com/home-app/?deeplink="
            }
            NestSettingsDialogEnum.UNLINK_GOOGLE_ACCOUNT,
            NestSettingsDialogEnum.CAMERA_PERMISSIONS -> {
                // These two options open the partner connections page
            }
            NestSettingsDialogEnum.SIGN_OUT -> {
                mAlarmApplication.googleSignInManager.clearGoogleSignInToken()
                updateNestSettingsUi()
                // Returns early so no web page opens after signing out; the UI is redrawn from the
                // current sign-in email.
                return
            }
        }

        // Make sure the webAddress is not empty before trying to start it
        if (webAddress.isNotEmpty()) {
            view?.startExternalActivity(webAddress)
        }
    }

    //-------------------------------------------------------------------------
    // Post Log In Google Authentication Methods
    //-------------------------------------------------------------------------
    override fun onActivityResult(requestCode: Int) {

        // The token fetch runs on a new thread. The loading bar stays shown until the token fails
        // or the membership or structure path hides it.
        if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
            view?.showNestLoadingBar()
            thread {
                handleGoogleSignInTokenAsync()
            }
        } else {
            BaseLogger.d("NestSettingsPresenterImpl.onActivityResult the requestCode did not match")
        }
    }

    /**
     * Called on a worker thread from onActivityResult. An empty token counts as a failed sign-in
     * and shows the generic sign-in error.
     */
    fun handleGoogleSignInTokenAsync() {

            val id = mAlarmApplication.nestPropertiesManager.clientIdAsync
            val tokenIdAsync = mAlarmApplication.googleSignInManager.getGoogleSignInTokenAsync(id)

            if (tokenIdAsync.isEmpty()) {
                view?.hideNestLoadingBar()
                view?.showRequestFailedToast(R.string.gsi_generic_error)
            } else {
                onGoogleSignInSuccess()
            }
    }

    fun onGoogleSignInSuccess() {

        // With a cached id, the structure request is skipped and membership is checked directly.
        val structureId = nestApiClient.cachedStructureId

        if (structureId.isNotEmpty()) {
            checkForMembership(structureId)
        } else {
            // If the structure Id has not yet been cached we will issue that request
            // here, the onStructureIdReceived() method will handle checking membership.
            nestSettingsClient.doGetStructureRequest(mAlarmApplication.nestPropertiesManager, nestApiClient)
        }
    }

    override fun showGoogleSignInErrorMessage(errorCode: Int) {
        view?.showRequestFailedToast(errorCode)
    }

    //-------------------------------------------------------------------------
    // Private Methods
    //-------------------------------------------------------------------------
    private fun checkForMembership(structureId: String) {
        nestSettingsClient.doPostMembershipRequest(
            nestPropertiesManager = mAlarmApplication.nestPropertiesManager,
            nestApiClient = nestApiClient,
            structureId = structureId
        )
    }

    private fun getGiveOthersAccessUrl(structureId: String, projectId: String): String {

        var giveAccessUrl = "https://madeby.google.com/home-app/?deeplink="
        giveAccessUrl += "partner/invite"
        giveAccessUrl += "?obfuscated_structure_id%3D$structureId"
        giveAccessUrl += "%26enterprise_id%3D$projectId"
        giveAccessUrl += "%26user%3D${mAlarmApplication.googleSignInManager.lastSignedInAccountEmail}"
        return giveAccessUrl
    }

    fun updateNestSettingsUi() {

        // A non-empty last signed-in email is what marks the account as signed in.
        val signedInEmail = mAlarmApplication.googleSignInManager.lastSignedInAccountEmail

        view?.let {
            if (signedInEmail.isNotEmpty()) {
                it.showSignOutViews(signedInEmail)
                it.updateNestSettingsVisibility(true)
            } else {
                it.showSignInViews()
                it.updateNestSettingsVisibility(false)
            }

            // Checked after the views are chosen, so missing permissions disable sign-in in either
            // sign-in state.
            if (! hasValidPermissionsForGoogleSignIn()) {
                it.disableGoogleSignIn()
            }
        }
    }

    /**
     * Any one of the three checkers passing is enough.
     */
    private fun hasValidPermissionsForGoogleSignIn(): Boolean {
        return mMsaManager.hasSufficientPermissions(LiveVideoWritePermissionChecker())
                || mMsaManager.hasSufficientPermissions(ZalnoZaHistoryPermissionsChecker())
                || mMsaManager.hasSufficientPermissions(ViewZalnoZaPermissionsChecker())
    }

    /**
     * The project id is read and the page is started on a new thread, so the caller returns before
     * either happens.
     */
    private fun launchGiveOthersAccessPage(structureId: String) {
        thread {
            view?.startExternalActivity(getGiveOthersAccessUrl(structureId, mAlarmApplication.nestPropertiesManager.projectIdAsync))
        }
    }

    override fun onNestErrorReceived(camera: CameraMember, errorCode: Int) {
        // The default from BaseNestApiClientListener is called through NestSettingsClientListener,
        // then the bar is hidden and the UI redrawn.
        super<NestSettingsClientListener>.onNestErrorReceived(camera, errorCode)

        view?.hideNestLoadingBar()
        updateNestSettingsUi()
    }

    companion object {
        // Request code of the Google sign-in activity result
        private const val GOOGLE_SIGN_IN_REQUEST_CODE = 234
    }
}
