/*
 * Sends SDM requests for camera traits, structures, WebRTC stream and talk-back commands, clip
 * history, face info and membership checks, and turns replies into listener callbacks. Each
 * request method reads NestPropertiesManager.getProperties() at call time, builds a URL with
 * buildApiUrl or SdmRequestUrl.Builder and an auth header from the properties' deviceId, and hands
 * the request to a fresh SdmRequestClient. POSTs also carry x-sdm-id-token when a sign-in token
 * exists. getFaceInfo returns its NestResult to the caller; other replies are handled in
 * onSdmResponse and errors in onSdmError. A 403 can start a chain: structure lookup, then a
 * membership check through setStructure, then a request-access screen when the user is not a
 * member.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import android.content.Intent
import app.camera.callback.MembershipListener
import app.camera.callback.NestErrorListener
import app.camera.callback.SdmCameraService
import app.camera.callback.SdmErrorType
import app.camera.callback.SdmResultListener
import app.camera.callback.StreamListener2
import app.camera2.CameraMember
import app.camera2.extendWebRTCStreamCommand
import app.camera2.generateWebRTCStreamCommand
import app.camera2.stopWebRTCStreamCommand
import app.core2.AlarmAppContract
import app.googlesignin.GoogleSignInManager
import com.lorvirio.alarmmobile.android.util.http.HTTPRequestParameters as HttpRequest
import app.util3.MoshiHolder
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.activity.GoogleRequestAccessHolderActivity
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetNestPropertiesResponse
import nest.properties.NestPropertiesManager
import okhttp3.MediaType.Companion.toMediaType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Builds SDM requests from NestPropertiesManager.getProperties(), sends each through a new
 * SdmRequestClient, and takes the results back as SdmResultListener. Results reach listener only
 * through the sub-interfaces it implements.
 */
class SdmNestClient(private val listener: NestErrorListener,
                    private val alarmApplication: AlarmAppContract)
    : SdmCameraService, SdmResultListener {

    /**
     * Structure ID last sent by setStructure, empty until then; launchRequestAccessActivity puts
     * it in its intent and getStructureId exposes it.
     */
    private var structureId = ""

    /**
     * True while a structure lookup started from onSdmError, and the membership check after it,
     * are still awaiting a result.
     */
    private var structureLookupPending = false

    fun getStructureId() = structureId

    /**
     * Builds a device URL from the properties: errorMessage2 as base, sessionToken as project ID
     * and token, a camera's thirdPartyDeviceID or the caller's deviceId here, as device ID;
     * isCommand is true for every POST built here and false for the refreshCamera GET.
     */
    private fun buildApiUrl(nestProperties: GetNestPropertiesResponse,
                            token: String,
                            isCommand: Boolean): String {
        return SdmRequestUrl.Builder()
            .setBaseUrl(nestProperties.errorMessage2)
            .setProjectId(nestProperties.sessionToken)
            .setDeviceId(token)
            .setCommand(isCommand)
            .build()
            .url
    }

    /**
     * Adds the auth header only when a token is given, so a null token yields a request without
     * one.
     */
    private fun buildGetRequest(url: String, oAuthToken: String?): HttpRequest {
        return HttpRequest.Builder(url)
            .run { if (oAuthToken != null) addAuthHeader(oAuthToken) else this }
            .build()
    }

    /**
     * Fetches device traits with a GET; the DeviceResponse is handled in onSdmResponse, which
     * reports connectivity to a StreamListener2.
     */
    override fun refreshCamera(camera: CameraMember) {
        NestPropertiesManager.getProperties()?.let {
            val url: String = buildApiUrl(it, camera.thirdPartyDeviceID, false)
            val httpRequest = buildGetRequest(url, it.deviceId)
            SdmRequestClient(this)
                .sendRequest(DeviceTrait.DeviceResponse::class.java, httpRequest.toGetRequest(), camera)
        } ?: apply {
            Logger2.logDebug("Nest properties are null in doGetDeviceTraits")
            // Without properties no request can be built, so the camera still gets an error
            // callback rather than none.
            listener.onNestErrorReceived(camera)
            return
        }
    }

    /**
     * Lists the project's structures, so the URL has no device ID; onSdmResponse takes the first
     * structure's ID from the reply, and onSdmError calls this after a 403.
     */
    override fun doGetStructureRequest(camera: CameraMember) {
        NestPropertiesManager.getProperties()?.let {
            val url: String = SdmRequestUrl.Builder()
                .setBaseUrl(it.errorMessage2)
                .setProjectId(it.sessionToken)
                .useStructuresSuffix()
                .build()
                .url
            val httpRequest = buildGetRequest(url, it.deviceId)
            SdmRequestClient(this)
                .sendRequest(StructureTrait.GetStructureResponse::class.java, httpRequest.toGetRequest(), camera)
        } ?: apply {
            Logger2.logDebug("Nest properties are null in doGetStructureRequest")
            listener.onNestErrorReceived(camera)
            return
        }
    }

    /**
     * Logs a no-connection message and forwards to listener.onNestError, a different callback from
     * the onNestErrorReceived used elsewhere.
     */
    override fun onCameraUpdated(camera: CameraMember) {
        Logger2.logDebugPii("onNoConnection for camera: $camera")
        listener.onNestError(camera)
    }

    /**
     * Sends the SDP offer in a GenerateWebRTCStream command; onSdmResponse passes the answer SDP,
     * media session ID and expiry from the reply to a StreamListener2.
     */
    override fun requestStream(camera: CameraMember, sdpOffer: String) {
        NestPropertiesManager.getProperties()?.let {
            val url: String = buildApiUrl(it, camera.thirdPartyDeviceID, true)
            val json: String = MoshiHolder.moshi.adapter(CameraLiveStreamTrait.GenerateWebRTCStream::class.java)
                .toJson(
                    CameraLiveStreamTrait.GenerateWebRTCStream(
                        CameraLiveStreamTrait.GenerateWebRTCStream.RequestParams(sdpOffer),
                        camera.generateWebRTCStreamCommand
                    )
                )
            val token: String = it.deviceId
            // The sign-in token for the properties' streamUrl goes into x-sdm-id-token only when
            // non-empty; an empty token means the request carries the auth header alone.
            val gaiaToken: String = GoogleSignInManager.getSignInToken(it.streamUrl)
            val httpRequest: HttpRequest = HttpRequest.Builder(url)
                .body(json)
                .bodyMediaType("application/json".toMediaType())
                .addAuthHeader(token)
                .run {
                    if (gaiaToken.isNotEmpty()) addHeader("x-sdm-id-token", gaiaToken) else this
                }
                .build()
            SdmRequestClient(this).sendRequest(
                CameraLiveStreamTrait.GenerateWebRTCStreamResponse::class.java,
                httpRequest.toPostRequest(),
                camera
            )
        } ?: apply {
            listener.onNestErrorReceived(camera)
            return
        }
    }

    /**
     * Posts an ExtendWebRTCStream command built from the camera's extend command for
     * mediaSessionId; the ExtendWebRTCStreamResponse is routed to
     * StreamListener2.onStreamExtended.
     */
    override fun stopStream(camera: CameraMember, mediaSessionId: String) {
        NestPropertiesManager.getProperties()?.let {
            val url: String = buildApiUrl(it, camera.thirdPartyDeviceID, true)
            val json: String = MoshiHolder.moshi.adapter(CameraLiveStreamTrait.ExtendWebRTCStream::class.java)
                .toJson(
                    CameraLiveStreamTrait.ExtendWebRTCStream(
                        CameraLiveStreamTrait.ExtendWebRTCStream.RequestParams(mediaSessionId),
                        camera.extendWebRTCStreamCommand
                    )
                )
            val token: String = it.deviceId
            val gaiaToken: String = GoogleSignInManager.getSignInToken(it.streamUrl)
            val httpRequest: HttpRequest = HttpRequest.Builder(url)
                .body(json)
                .bodyMediaType("application/json".toMediaType())
                .addAuthHeader(token)
                .run {
                    if (gaiaToken.isNotEmpty()) addHeader("x-sdm-id-token", gaiaToken) else this
                }
                .build()
            SdmRequestClient(this).sendRequest(
                CameraLiveStreamTrait.ExtendWebRTCStreamResponse::class.java,
                httpRequest.toPostRequest(),
                camera
            )
        } ?: run {
            listener.onNestErrorReceived(camera)
            return
        }
    }

    /**
     * Posts a clip event history query for the time range and page size; a
     * ClipEventHistoryListener receives the results through onSdmResponse, other listeners get
     * nothing.
     */
    override fun doGetClipEventHistory(startDate: Date, endDate: Date, pageSize: Int, camera: CameraMember) {
        NestPropertiesManager.getProperties()?.let {
            // Times are sent in UTC with milliseconds and a literal Z, e.g. the epoch instant
            // becomes 1970-01-01T00:00:00.000Z; Locale.ROOT keeps the output independent of the
            // device locale.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

            val startTime: String = simpleDateFormat.format(startDate ?: Date(0))
            val endTime: String = simpleDateFormat.format(endDate ?: Date())

            val url: String = buildApiUrl(it, camera.thirdPartyDeviceID, true)
            val params: ClipEventHistoryTraits.ClipEventHistoryRequest.RequestParams =
                ClipEventHistoryTraits.ClipEventHistoryRequest.RequestParams(
                    startTime, endTime, pageSize, "DASH"
                )
            val json: String = MoshiHolder.moshi
                .adapter(ClipEventHistoryTraits.ClipEventHistoryRequest::class.java)
                .toJson(ClipEventHistoryTraits.ClipEventHistoryRequest(params))
            val token: String = it.deviceId
            val gaiaToken: String = GoogleSignInManager.getSignInToken(it.streamUrl)
            val httpRequest: HttpRequest = HttpRequest.Builder(url)
                .body(json)
                .bodyMediaType("application/json".toMediaType())
                .addAuthHeader(token)
                .run {
                    if (gaiaToken.isNotEmpty()) addHeader("x-sdm-id-token", gaiaToken) else this
                }
                .build()
            SdmRequestClient(this).sendRequest(
                ClipEventHistoryTraits.ClipEventHistoryResponse::class.java,
                httpRequest.toPostRequest(),
                camera
            )
        }
            ?: apply {
                //notify listener with NestError
                listener.onNestErrorReceived(camera)
                return
            }
    }

    /**
     * Sends StopTalkBack for the session through sendTalkBackCommand; pauseStream is its
     * StartTalkBack counterpart.
     */
    override fun extendStream(camera: CameraMember, mediaSessionId: String) {
        NestPropertiesManager.getProperties()?.let {
            val commandString = "sdm.devices.commands.CameraLiveStreamWithTalkBack.StopTalkBack"

            sendTalkBackCommand(camera, it, mediaSessionId, commandString)
        } ?: run {
            listener.onNestErrorReceived(camera)
            return
        }
    }

    /**
     * Sends StartTalkBack for the session; the reply is ignored, so the listener hears nothing on
     * success.
     */
    override fun pauseStream(camera: CameraMember, mediaSessionId: String) {
        NestPropertiesManager.getProperties()?.let {
            val commandString = "sdm.devices.commands.CameraLiveStreamWithTalkBack.StartTalkBack"

            sendTalkBackCommand(camera, it, mediaSessionId, commandString)
        } ?: run {
            listener.onNestErrorReceived(camera)
            return
        }
    }

    /**
     * Posts a StopWebRTCStream command built from the camera's stop command and ignores the reply.
     */
    override fun resumeStream(camera: CameraMember, mediaSessionId: String) {
        val stopWebRTCStream = CameraLiveStreamTrait.StopWebRTCStream(
            CameraLiveStreamTrait.StopWebRTCStream.RequestParams(mediaSessionId),
            camera.stopWebRTCStreamCommand
        )
        // Without properties this returns quietly; unlike the other stream calls, no error reaches
        // the listener.
        NestPropertiesManager.getProperties()?.let {
            val url: String = buildApiUrl(it, camera.thirdPartyDeviceID, true)
            val token: String = it.deviceId
            val gaiaToken: String = GoogleSignInManager.getSignInToken(it.streamUrl)
            val json: String = MoshiHolder.moshi.adapter(CameraLiveStreamTrait.StopWebRTCStream::class.java)
                .toJson(stopWebRTCStream)

            val httpRequest = HttpRequest.Builder(url)
                .body(json)
                .bodyMediaType("application/json".toMediaType())
                .addAuthHeader(token)
                .run {
                    if (gaiaToken.isNotEmpty()) addHeader("x-sdm-id-token", gaiaToken) else this
                }
                .build()
            SdmRequestClient(this).sendRequestAndIgnoreResponse(httpRequest.toPostRequest(), camera)
        }
    }

    /**
     * Shared by the talk-back calls: wraps commandString and the session ID in StartStopTalkBack
     * and posts it with the usual auth headers, discarding the response.
     */
    private fun sendTalkBackCommand(
        cameraMember: CameraMember,
        nestProperties: GetNestPropertiesResponse,
        mediaSessionId: String,
        commandString: String
    ) {
        val extendWebRTCStream = CameraLiveStreamTrait.StartStopTalkBack(
            CameraLiveStreamTrait.StartStopTalkBack.RequestParams(mediaSessionId),
            commandString
        )
        val deviceId = cameraMember.thirdPartyDeviceID

        val url: String = buildApiUrl(nestProperties, deviceId, true)
        val token: String = nestProperties.deviceId
        val gaiaToken: String = GoogleSignInManager.getSignInToken(nestProperties.streamUrl)

        val json: String = MoshiHolder.moshi.adapter(CameraLiveStreamTrait.StartStopTalkBack::class.java)
            .toJson(extendWebRTCStream)

        val httpRequest: HttpRequest = HttpRequest.Builder(url)
            .body(json)
            .bodyMediaType("application/json".toMediaType())
            .addAuthHeader(token)
            .run {
                if (gaiaToken.isNotEmpty()) addHeader("x-sdm-id-token", gaiaToken) else this
            }
            .build()

        SdmRequestClient(this).sendRequestAndIgnoreResponse(httpRequest.toPostRequest(), cameraMember)
    }

    /**
     * Unlike the other requests, returns a NestResult to the caller; FaceInfoSummarizer joins the
     * face names from a SuccessResult.
     */
    override fun getFaceInfo(eventSessionId: String?, eventId: String?, deviceId: String?): NestResult<GetFaceInfoTrait.GetFaceInfoResponse> {
        val nestProperties = NestPropertiesManager.getProperties()
        return if (nestProperties == null ||
            eventSessionId.isNullOrEmpty() ||
            eventId.isNullOrEmpty() ||
            deviceId.isNullOrEmpty()
        )
            // Missing properties or any null or empty ID short-circuits with an
            // AUTHENTICATION_ERROR result and no request; e.g. eventId "" gives this error even
            // with valid properties.
            NestResult.ErrorResult(null, SdmErrorType.AUTHENTICATION_ERROR)
        else {
            // deviceId is smart-cast to String by the isNullOrEmpty check and comes from the
            // caller, not from a CameraMember.
            val url: String = buildApiUrl(nestProperties, deviceId, true)
            val getFaceInfoRequest = GetFaceInfoTrait.GetFaceInfoRequest(
                GetFaceInfoTrait.GetFaceInfoRequest.Params(eventSessionId, eventId)
            )
            val oAuthToken: String = nestProperties.deviceId
            val gaiaToken = GoogleSignInManager.getSignInToken(nestProperties.streamUrl)
            val json: String = MoshiHolder.moshi.adapter(GetFaceInfoTrait.GetFaceInfoRequest::class.java)
                .toJson(getFaceInfoRequest)
            val httpRequest = HttpRequest.Builder(url)
                .body(json)
                .bodyMediaType("application/json".toMediaType())
                .addAuthHeader(oAuthToken)
                .run {
                    if (gaiaToken.isNotEmpty()) addHeader("x-sdm-id-token", gaiaToken) else this
                }
                .build()

            SdmRequestClient(this).sendRequest(GetFaceInfoTrait.GetFaceInfoResponse::class.java,
                httpRequest.toPostRequest())
        }
    }

    override fun onSdmError(sdmError: SDMError, camera: CameraMember?) {
        // A null camera throws IllegalArgumentException here, before anything is logged or
        // reported.
        requireNotNull(camera)
        Logger2.logVerbose("received error with status: ${sdmError.status} \n " +
                "message: ${sdmError.message} \n code: ${sdmError.code}")
        // The listener always hears the error code first. An error during a pending lookup ends
        // it; otherwise a 403 starts the structure lookup, which can lead on to the membership check.
        listener.onNestErrorReceived(camera, sdmError.code)
        // Example: a refresh fails with 403, so the flag becomes true and the structure list is
        // requested; if that request also fails, with any code, the flag is cleared and no new
        // lookup starts, so a later 403 begins the chain again.
        if (structureLookupPending) {
            structureLookupPending = false
        } else if (sdmError.code == 403) {
            structureLookupPending = true
            doGetStructureRequest(camera)
        }
    }

    /**
     * Dispatches a reply by its runtime type, and a null reply is dropped; stream, clip and device
     * replies reach the listener only when it implements the matching sub-interface.
     */
    override fun <T> onSdmResponse(sdmResultTrait: T, camera: CameraMember?) {
        requireNotNull(camera)
        if (sdmResultTrait != null) {
            if (sdmResultTrait is CameraLiveStreamTrait.GenerateWebRTCStreamResponse &&
                listener is StreamListener2
            ) {
                listener.onStreamStarted(
                    camera,
                    sdmResultTrait.results.answerSdp,
                    sdmResultTrait.results.mediaSessionId,
                    sdmResultTrait.results.expiresAt
                )
            }
            if (sdmResultTrait is CameraLiveStreamTrait.ExtendWebRTCStreamResponse) {
                if (listener is StreamListener2)
                    listener.onStreamExtended(camera,
                        sdmResultTrait.results.mediaSessionId,
                        sdmResultTrait.results.expiresAt
                    )
            }

            if (sdmResultTrait is ClipEventHistoryTraits.ClipEventHistoryResponse) {
                if (listener is ClipEventHistoryListener)
                    listener.onClipEventHistory(camera, sdmResultTrait.results)
            }

            // Membership and structure replies drive the 403 chain begun in onSdmError; device
            // replies report connectivity.
            when (sdmResultTrait) {
                is MembershipTrait.CheckMembershipResponse -> {
                    // The chain ends here whatever the answer, so a later 403 can start a new
                    // lookup.
                    structureLookupPending = false
                    launchRequestAccessActivity(sdmResultTrait.results.isMember, sdmResultTrait.results.isInvited)
                    if (listener is MembershipListener)
                        listener.onCheckMembershipReceived(sdmResultTrait.results.isMember)
                }
                is StructureTrait.GetStructureResponse -> {
                    // Takes the text after "structures/" in the first structure's name; e.g.
                    // "enterprises/p/structures/s1" splits into ["enterprises/p/", "s1"] and
                    // yields "s1", while no structures or a name without that marker leads to the
                    // error branch.
                    val structureId = sdmResultTrait.structures.firstOrNull()?.name
                        ?.split("structures/")?.getOrNull(1)
                        ?: run {
                            // Clears the flag so the failed lookup does not block a later one,
                            // then reports an error and stops.
                            structureLookupPending = false
                            listener.onNestErrorReceived(camera)
                            return
                        }
                    // A MembershipListener gets the ID and decides what to do; any other listener
                    // gets the membership check started at once through setStructure. In both
                    // cases structureLookupPending stays true until a membership reply or the next
                    // error.
                    if (listener is MembershipListener)
                        listener.onStructureChecked(structureId)
                    else
                        retryMembershipRequest(structureId, camera)
                }
                is DeviceTrait.DeviceResponse ->
                    if (listener is StreamListener2) {
                        val traits = sdmResultTrait.traits
                        val connectivityTrait = traits.connectivity
                        val cameraStatus = traits.cameraEnabled
                        // Neither trait present is reported as an offline, disabled camera.
                        if (connectivityTrait == null && cameraStatus == null) {
                            Logger2.logVerbose("There is no connectivity or camera enabled trait")
                            listener.onConnectivityChanged(camera, ConnectionStatus.OFFLINE, false)
                        } else {
                            notifyDeviceTraits(connectivityTrait, cameraStatus, listener, camera)
                        }
                    }
            }

        }
    }

    /**
     * Only a non-member is sent to GoogleRequestAccessHolderActivity, with invitation and
     * membership flags, enterprise ID, structure ID and Google account ID as extras; a member
     * causes no screen.
     */
    private fun launchRequestAccessActivity(isMember: Boolean, isInvited: Boolean) {
        Logger2.logVerbose("onCheckMembershipReceived isMember: $isMember isInvited: $isInvited")
        if (!isMember) {
            val intent = Intent(alarmApplication.context, GoogleRequestAccessHolderActivity::class.java)
            intent.putExtra("BUNDLE_KEY_IS_INVITED", isInvited)
            intent.putExtra("BUNDLE_KEY_IS_MEMBER", isMember)
            val nestPropertiesResponse =
                alarmApplication.getResponse(GetNestPropertiesResponse::class.java)
            // Read from the app's stored GetNestPropertiesResponse rather than
            // NestPropertiesManager; a missing response gives an empty enterprise ID.
            val enterpriseId = nestPropertiesResponse?.sessionToken ?: ""
            intent.putExtra("BUNDLE_KEY_ENTERPRISE_ID", enterpriseId)
            // The structure most recently sent by setStructure.
            intent.putExtra("BUNDLE_KEY_STRUCTURE_ID", structureId)
            intent.putExtra("BUNDLE_KEY_EMAIL", GoogleSignInManager.getAccountId())
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when this context is not an
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            alarmApplication.context.startActivity(intent)
            // Signs out of Google right after the screen is started, whatever the user does there.
            GoogleSignInManager.signOut()
        }
    }

    /**
     * Starts the membership check for the structure found by the lookup, used when the listener is
     * not a MembershipListener.
     */
    private fun retryMembershipRequest(structureId: String, cameraMember: CameraMember) {
        setStructure(cameraMember, structureId)
    }

    /**
     * Posts the CheckAccess membership command to the structure's command URL; the
     * CheckMembershipResponse comes back to onSdmResponse.
     */
    override fun setStructure(camera: CameraMember, structureId: String) {
        val nestProperties = NestPropertiesManager.getProperties()
        if (nestProperties == null) {
            Logger2.logDebug("Nest properties are null in doPostMembershipRequest")
            listener.onNestErrorReceived(camera)
        } else {
            val url: String = SdmRequestUrl.Builder()
                .setBaseUrl(nestProperties.errorMessage2)
                .setProjectId(nestProperties.sessionToken)
                .setStructureId(structureId)
                .setCommand(true)
                .build()
                .url

            val json: String = MoshiHolder.moshi.adapter(MembershipTrait.CheckMembership::class.java)
                .toJson(MembershipTrait.CheckMembership("sdm.structures.commands.Membership.CheckAccess"))

            val token = nestProperties.deviceId
            val gaiaToken = GoogleSignInManager.getSignInToken(nestProperties.streamUrl)
            val httpRequest = HttpRequest.Builder(url)
                .body(json)
                .bodyMediaType("application/json".toMediaType())
                .addAuthHeader(token)
                .run {
                    if (gaiaToken.isNotEmpty()) addHeader("x-sdm-id-token", gaiaToken) else this
                }
                .build()
            // Stored before sending so launchRequestAccessActivity can put this ID in its intent
            // when the reply arrives.
            this.structureId = structureId

            SdmRequestClient(this)
                .sendRequest(MembershipTrait.CheckMembershipResponse::class.java, httpRequest.toPostRequest(), camera)

        }
    }

    /**
     * Reports connectivity from the traits: a missing connectivity trait counts as ONLINE, and the
     * camera counts as enabled unless enabled is explicitly false. E.g. no connectivity trait and
     * enabled=false gives (ONLINE, false), while enabled=null gives true.
     */
    private fun notifyDeviceTraits(connectivityTrait: DeviceTrait.DeviceResponse.Traits.ConnectivityTrait?,
                                   cameraStatus: DeviceTrait.DeviceResponse.Traits.CameraEnabledTrait?,
                                   listener: StreamListener2, cameraMember: CameraMember) {
        val status =
            connectivityTrait?.let { ConnectionStatus.Converter.fromValue(it.status) } ?: ConnectionStatus.ONLINE
        listener.onConnectivityChanged(
            cameraMember, status, (cameraStatus?.enabled != false)
        )
    }
}
