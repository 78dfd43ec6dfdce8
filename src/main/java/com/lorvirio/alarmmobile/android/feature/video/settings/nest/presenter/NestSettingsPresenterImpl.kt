/*
 * Drives a settings screen that links an account through googleSignInManager and then runs
 * structure and camera lookups via flowHandler and sdmManager. Listeners are registered in onReady
 * and removed in onPause. onResume refreshes the view from the stored account id, and onDestroy
 * shuts flowHandler down. Most user actions only forward to view requests, and their outcomes
 * return through onLinkResult and onActivityResult. The awaitingStructureLookup flag, shared by
 * onLinkResult and onStructureChecked, decides whether a found structure opens an invite link or
 * starts the camera lookup.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.nest.presenter

import app.camera.callback.MembershipListener
import app.camera2.CameraMember
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.permissions.gates.AlarmClock
import app.permissions.gates.LiveVideoFeatureGate
import app.permissions.gates.NestFeatureGate
import app.googlesignin.GoogleSignInListener
import app.googlesignin.GoogleSignInManager
import app.googlesignin.GoogleSignInManagerApi
import app.util4.Logger2 as Logger
import app.nest.ExecutorNestStructureRequester
import app.nest.NestStructureRequester
import nest.properties.NestPropertiesListener
import nest.properties.NestPropertiesManager
import nest.properties.NestPropertiesSource
import app.permission5.PermissionRequestCode
import app.torvavio.RequestClient
import resources.R
import app.ambient.data2.SessionManager2 as SessionManager
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import teldezo.request.BaseSessionRequest

import com.lorvirio.alarmmobile.android.feature.video.sdm.SdmNestClient
import com.lorvirio.alarmmobile.android.feature.video.settings.nest.view.NestSettingsView
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetNestPropertiesResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import kotlin.concurrent.thread

class NestSettingsPresenterImpl(
    alarmApplication: AlarmAppContract,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager(),
    private val googleSignInManager: GoogleSignInManagerApi = GoogleSignInManager,
    private val nestPropertiesManager: NestPropertiesSource = NestPropertiesManager
) :
    AlarmPresenterImpl<NestSettingsView, LoginCommandHandler>(
        alarmApplication,
        multiSystemAccessManager,
        requestProcessor
    ),
    NestSettingsPresenter,
    MembershipListener,
    GoogleSignInListener,
    NestPropertiesListener {

    private var sdmManager = SdmNestClient(this, alarmApplication)
    private var flowHandler: NestStructureRequester = ExecutorNestStructureRequester(this)
    /**
     * Only the OTHER_LOGIN_ACCESS branch of onLinkResult sets this, and onStructureChecked clears
     * it. While it is true, the next structure found opens an invite link instead of starting the
     * camera lookup.
     */
    private var awaitingStructureLookup = false

    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()

    /**
     * Unregisters the two listeners that onReady added, so their callbacks stop reaching this
     * presenter while it is paused.
     */
    override fun onPause() {
        super.onPause()
        nestPropertiesManager.removeListener(this)
        googleSignInManager.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        updateViewState()
    }

    override fun onDestroy() {
        super.onDestroy()
        flowHandler.shutdown()
    }

    override fun showSettingsMenu() {
        view?.requestDeviceSettingsAccess()
    }

    override fun showNestHelp() {
        view?.requestAddGoogleDevice()
    }

    override fun onSignInError(errorMessage: Int) {
        view?.showRequestFailedToast(errorMessage)
    }

    override fun showLinkDialog() {
        view?.showCytaFen()
    }

    override fun showAccountPicker() {
        view?.requestOtherLoginAccess()
    }

    override fun openNestSetup() {
        view?.showAlreadyLinked("14,77")
    }

    override fun onActivityResult(requestCode: Int) {
        // Only request code 234 starts the token check. The loading indicator is shown first, and
        // the check then runs on a new thread.
        if (requestCode == 234) {
            view?.showLoading()
            thread {
                verifySignInToken()
            }
        } else {
            Logger.logVerbose("NestSettingsPresenterImpl.onActivityResult the requestCode did not match")
        }
    }

    /**
     * An empty token counts as failure, which hides loading and shows a generic error. Any other
     * token lets continueSetup reuse a cached structure or look one up.
     */
    fun verifySignInToken() {
        val signInToken =
            googleSignInManager.getSignInToken(nestPropertiesManager.getNestId())
        if (signInToken.isEmpty()) {
            view?.hideLoading()
            view?.showRequestFailedToast(R.string.gsi_generic_error)
        } else {
            continueSetup()
        }
    }

    override fun onReady() {
        super.onReady()
        nestPropertiesManager.addListener(this)
        googleSignInManager.addListener(this)
    }

    /**
     * Any one of the three gates is enough. With none granted, updateViewState disables sign-in
     * and showAccountEmail does nothing.
     */
    private fun hasRequiredPermissions(): Boolean =
        hasPermission(LiveVideoFeatureGate()) || hasPermission(NestFeatureGate()) || hasPermission(
            AlarmClock()
        )

    override fun showProgress() {
        view?.requestCameraPermission()
    }

    /**
     * Nothing happens unless resultCode is 1. The request code then picks the outcome: a different
     * URL, a sign-out, the invite-link flow, or the default URL for ADD_GOOGLE_DEVICE and
     * DEVICE_SETTINGS.
     */
    override fun onLinkResult(requestCode: Int, resultCode: Int) {
        if (resultCode == 1) {
            var url = "https://madeby.google.com/home-app/?deeplink="
            when (PermissionRequestCode.fromRequestCode(requestCode)) {
                PermissionRequestCode.CAMERA_PERMISSIONS, PermissionRequestCode.UNLINK_GOOGLE_ACCOUNT -> {
                    url = "https://nestservices.google.com/partnerconnections"
                }
                PermissionRequestCode.SIGN_OUT -> {
                    // Sign-out refreshes the view from the now-current account id and returns
                    // early, so no URL is launched.
                    googleSignInManager.signOut()
                    updateViewState()
                    return
                }
                PermissionRequestCode.OTHER_LOGIN_ACCESS -> {
                    view?.showLoading()
                    // When a structure id is already known, the invite opens at once. Otherwise
                    // the flag is set, so onStructureChecked opens the invite when the lookup
                    // answers.
                    if (sdmManager.getStructureId().isNotEmpty()) {
                        openInviteLink(sdmManager.getStructureId())
                    } else {
                        awaitingStructureLookup = true
                        flowHandler.requestStructures(nestPropertiesManager, sdmManager)
                    }
                    // Emptied so the launch below is skipped, because this branch either opens its
                    // own link or waits for the lookup.
                    url = ""
                }
                PermissionRequestCode.ADD_GOOGLE_DEVICE, PermissionRequestCode.DEVICE_SETTINGS -> {
                }
            }
            if (url.isNotEmpty()) {
                view?.launchNestSettings(url)
            }
        }
    }

    /**
     * A failed check shows an error, and a successful one refreshes the view only when isMember is
     * true. Loading is hidden in every case.
     */
    override fun onCheckMembershipReceived(isMember: Boolean, isSuccessful: Boolean) {
        if (!isSuccessful) {
            view?.showRequestFailedToast()
        } else if (isMember) {
            updateViewState()
        }
        view?.hideLoading()
    }

    override fun onNestError(camera: CameraMember) {
        super.onNestError(camera)
    }

    override fun onNestErrorReceived(camera: CameraMember, nestErrorHttpCode: Int) {
        super.onNestErrorReceived(camera, nestErrorHttpCode)
        view?.hideLoading()
        updateViewState()
    }

    /**
     * Hands the rebuilt request to the session client that AlarmPresenterImpl holds.
     */
    override fun onRequestUpdated(request: BaseSessionRequest<GetNestPropertiesResponse>) {
        mRequestProcessor.submitRequest(request)
    }

    override fun onStructureChecked(structureId: String) {
        // An empty id means no structure was found. The flow stops with an error, and the lookup
        // flag is cleared.
        if (structureId.isEmpty()) {
            awaitingStructureLookup = false
            view?.showRequestFailedToast()
            view?.hideLoading()
            return
        }

        // Example: after OTHER_LOGIN_ACCESS finds no cached id, the flag is true, so structure
        // "s1" opens the invite link. After continueSetup the flag stays false, so "s1" goes on to
        // requestCameras.
        if (awaitingStructureLookup) {
            awaitingStructureLookup = false; openInviteLink(structureId)
            return
        }
        startFlowForStructure(structureId)
    }

    override fun showAccountEmail() {
        if (hasRequiredPermissions()) {
            // The nest id is read on a new thread, and an empty id starts no sign-in.
            thread {
                val nestId = nestPropertiesManager.getNestId()
                if (nestId.isNotEmpty()) {
                    view?.beginGoogleSignIn(nestId)
                }
            }
        }
    }

    override fun showStructureList() {
        view?.requestSignOut()
    }

    /**
     * A cached structure id goes straight to the camera lookup. Otherwise a structure lookup runs,
     * and this path leaves awaitingStructureLookup unset, so onStructureChecked starts the camera
     * lookup with the id it finds.
     */
    fun continueSetup() {
        val structureId = sdmManager.getStructureId()
        if (structureId.isNotEmpty()) {
            startFlowForStructure(structureId)
        } else {
            flowHandler.requestStructures(nestPropertiesManager, sdmManager)
        }
    }

    private fun startFlowForStructure(structureId: String) {
        flowHandler.requestCameras(nestPropertiesManager, sdmManager, structureId)
    }

    /**
     * The URL is built and launched on a new thread. The name from nestPropertiesManager fills the
     * enterprise id.
     */
    private fun openInviteLink(structure: String) {
        thread {
            view?.launchNestSettings(
                buildInviteUrl(
                    structure,
                    nestPropertiesManager.getNestName()
                )
            )
        }
    }

    /**
     * A non-empty account id shows the email and turns the settings section on. An empty one shows
     * the sign-in state and turns it off. In either case, missing permissions then disable
     * sign-in.
     */
    fun updateViewState() {
        val email = googleSignInManager.getAccountId()
        view?.let {
            if (email.isNotEmpty()) {
                it.showAccountEmail(email)
                it.setNestSettingsShown(true)
            } else {
                it.showSignInState()
                it.setNestSettingsShown(false)
            }

            if (!hasRequiredPermissions()) {
                it.disableSignIn()
            }
        }
    }

    /**
     * The inner query is percent-encoded (%3D for '=', %26 for '&'), so structure, enterpriseId
     * and the account id all stay inside the single deeplink parameter.
     */
    private fun buildInviteUrl(structure: String, enterpriseId: String) =
        "https://madeby.google.com/home-app/?deeplink=partner/invite?obfuscated_structure_id%3D$structure%26enterprise_id%3D$enterpriseId%26user%3D${googleSignInManager.getAccountId()}"
}
