/*
 * Presents a care receiver's detail screen. onStart binds a cached events summary when its id
 * matches gartaNiaId and otherwise shows loading; either way it then requests a fresh summary and
 * the customer's fences. onRequestSuccess binds the new summary, shows non-empty fences and passes
 * on participant ids. bindGartaNia checks data sharing, shows the card, and builds up to four
 * tiles (feeling, location, activity, battery), each dropped when the device lacks the feature; it
 * then sorts them by type. Connectivity calls are delegated to microphonePermissionRequestFlow,
 * which receives the view and this presenter as callback in attachView and drops the view in
 * detach.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import voice.GetParticipantIdRequest
import app.ambient3.AmbientActivityTileModel
import app.ambient3.AmbientBatteryTileModel
import app.ambient3.AmbientFeelingTileModel
import app.ambient3.AmbientInitialSizeModel
import app.ambient3.AmbientLocationTileModel
import app.ambient3.TileModel
import app.ambient4.FeatureType
import app.ambient5.hasFeature
import app.ambient6.AmbientLocationMapPosition
import app.camera.control.ConnectivityPresenter
import app.camera.control.DefaultConnectivityPresenter
import app.caregiver.FencesEventsClient
import app.caregiver.FencesEventsContract
import app.capability.DeviceCapabilities
import app.core2.AlarmAppContract
import app.http.HttpException2
import app.models.FeelingEvent
import app.resources2.StringResources
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase
import audio.permissions.AmbientVoiceAccessChecker
import audio.permissions.AmbientVoicePermissionChecker
import comparison.ComparisonUtils
import ambient.caregiver.loginbutton.AmbientModule
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientGartaNiaDetailInfoView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetAmbientGartaNiaEventsSummaryResponse
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaItem
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaPermissions
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.ParticipantIdResult
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetAllFencesForCustomerResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import java.util.Comparator

@StabilityInferred(parameters = 0)
class AmbientCareGiverDetailInfoPresenterImpl(
	application: AlarmAppContract,
	nickNameInitialSizeModel: AmbientInitialSizeModel,
	injectorUtils: AmbientModule = AmbientModule(),
	private val gartaNiaId: Int,
	private val microphonePermissionRequestFlow: ConnectivityPresenter = DefaultConnectivityPresenter(application)) :
	AlarmPresenterImpl<AmbientGartaNiaDetailInfoView, FencesEventsContract>(
		application,
		injectorUtils.provideChatRepository(),
		injectorUtils.provideAmbientNavigator()),
	AmbientCareGiverDetailInfoPresenter, ConnectivityPresenter by microphonePermissionRequestFlow {
	private val ambientUtil = injectorUtils.provideEventsProcessor()
	private val ambientItemFactory = injectorUtils.provideCareView(application.context)
	private val nickNameSizeModel = injectorUtils.provideAvatarInitialsGenerator(nickNameInitialSizeModel)
	private val dateFormatter = injectorUtils.provideAmbientConfig()


	/**
	 * The first matching branch wins. Code 1 means step permission or acceptance is missing, 2
	 * means no recent event, 3 means noRecentSteps, 4 means no positive event, and 2 is used again
	 * when the unknown flag warning is set. Only when none of these match are steps and the moving
	 * average filled in. Example: permissions granted, recent positive events, noRecentSteps false
	 * and flag warning true give errorCode 2 with no steps.
	 */
	private fun buildActivityItem(gartaNiaItem: AmbientGartaNiaItem, shouldShowNoRecentInfoState: Boolean): AmbientActivityTileModel? {
		val deviceState = gartaNiaItem.firstDevice ?: return null
		val deviceFeatureList = deviceState.features ?: return null

		if (!deviceFeatureList.hasFeature(FeatureType.ACTIVITY)) {
			return null
		}
		val perms = deviceState.myCirclePermissions
		val needsPermissions = (!perms.stepsAccept || !perms.stepsPermission)
		val model = AmbientActivityTileModel()
		when {
			needsPermissions -> {
				model.errorCode = 1
			}
			!ambientUtil.hasRecentEvent(gartaNiaItem.events) -> {
				model.errorCode = 2
			}
			gartaNiaItem.noRecentSteps -> {
				model.errorCode = 3
			}
			!ambientUtil.hasAnyPositiveEvent(gartaNiaItem.events) -> {
				model.errorCode = 4
			}
			shouldShowNoRecentInfoState -> {
				model.errorCode = 2
			}
			else -> {
				// Steps are counted with offset 0 in the time zone from the device's permissions.
				model.steps = ambientUtil.getStepsCount(gartaNiaItem.events, 0, perms.getTimeZone())
				model.movingAverage = gartaNiaItem.movingAverageSteps
			}
		}
		return model
	}


	/**
	 * Returns null when there is no first device, no feature list or no BATTERY feature. Otherwise
	 * the tile reflects the latest location event. Example: level 35, noRecentInfo false and
	 * batteryState 2 give isCharging true and level 35.
	 */
	private fun buildBatteryItem(gartaNiaItem: AmbientGartaNiaItem, noRecentInfo: Boolean): AmbientBatteryTileModel? {
		val device = gartaNiaItem.devices.firstOrNull() ?: return null
		val deviceFeatureList = device.features ?: return null


		if (!deviceFeatureList.hasFeature(FeatureType.BATTERY)) {
			return null
		}

		val result = AmbientBatteryTileModel()
		val event = ambientUtil.findLatestLocation(gartaNiaItem.events)
		// Both flags need an event and noRecentInfo. A level of exactly 20 sets neither flag, so
		// it falls through to the charging or plain branch and shows 20.
		val noDataAndHighBatteryLevel: Boolean = event != null && noRecentInfo && event.batteryLevel > 20
		val noDataAndLowBatteryLevel: Boolean = event != null && noRecentInfo && event.batteryLevel < 20

		when {
			event == null -> {
				result.errorCode = 1
			}

			noDataAndHighBatteryLevel -> {
				result.errorCode = 2
			}

			noDataAndLowBatteryLevel -> {
				// With noRecentInfo and a level under 20, the tile shows level 0 rather than the
				// stale reading and sets no error code.
				result.level = 0
			}

			event.batteryState == 1 || event.batteryState == 2 -> {
				result.isCharging = true
				result.level = event.batteryLevel
			}

			else -> {
				result.level = event.batteryLevel
			}
		}
		// Set after the when, so history availability depends only on the feature list, whichever
		// branch ran.
		result.historyEnabled = deviceFeatureList.hasFeature(FeatureType.BATTERY_HISTORY)

		return result
	}


	/**
	 * Builds a tile only when the first device has FEELING and the feeling tile has a status. A
	 * missing timestamp becomes -1, which goes to both the event and the display time formatter.
	 */
	private fun buildFeelingItem(gartaNiaItem: AmbientGartaNiaItem): AmbientFeelingTileModel? {
		val deviceState = gartaNiaItem.devices.firstOrNull()
		val deviceFeatureList = deviceState?.features
		val hasFeeling = deviceFeatureList?.hasFeature(FeatureType.FEELING) ?: false
		val lastFeeling = gartaNiaItem.feelingTile.status
		val lastFeelingTimestamp = gartaNiaItem.feelingTile.dateTimeUtc ?: -1L

		return if (hasFeeling && lastFeeling != null) {
			val feelingModel = AmbientFeelingTileModel()
			feelingModel.feelingEvent = FeelingEvent(lastFeeling, lastFeelingTimestamp)
			feelingModel.displayTimeModel = dateFormatter.getTileDisplayTime(lastFeelingTimestamp)
			feelingModel
		} else {
			null
		}
	}


	/**
	 * Returns null without a first device, a feature list or the LOCATION feature. The location
	 * warning turns off history even when LOCATION_HISTORY is present.
	 */
	private fun buildLocationItem(gartaNiaItem: AmbientGartaNiaItem): AmbientLocationTileModel? {
		val device = gartaNiaItem.firstDevice ?: return null
		val deviceFeatureList = device.features ?: return null

		if (!deviceFeatureList.hasFeature(FeatureType.LOCATION)) {
			return null
		}

		val locationWarning = shouldShowLocationWarning(device.type, device.myCirclePermissions)
		val itemLoc = device.locationTileItem

		val locModel = AmbientLocationTileModel()

		locModel.historyEnabled = !locationWarning && deviceFeatureList.hasFeature(FeatureType.LOCATION_HISTORY)
		locModel.lastLocationEnabled = deviceFeatureList.hasFeature(FeatureType.LAST_LOCATION)
		locModel.dynamicMapEnabled = itemLoc.status.isActive
		locModel.locationState = itemLoc.status
		locModel.locationStatus = itemLoc.name
		locModel.fenceName = itemLoc.address

		itemLoc.let {
			locModel.mapCenterPos = AmbientLocationMapPosition(it.latitude, it.longitude)
		}

		locModel.locationAccuracy = itemLoc.zoomLevel
		locModel.isPrimaryFenceAssigned = itemLoc.located
		locModel.displayTime.relativeTime = itemLoc.subtitle
		locModel.displayTime.relativeTimeAccessibilityText = itemLoc.updatedAt
		locModel.userInfo.profilePhotoUrl = gartaNiaItem.profilePhotoUrl
		locModel.userInfo.nickname = gartaNiaItem.nickName
		locModel.userInfo.nickNameInitialModel = nickNameSizeModel.getAvatarInitials(locModel.userInfo.nickname)
		// Uses the cached fences response, so the tile has no fences until requestFences has
		// succeeded at least once.
		locModel.geoFences = host.getResponse(GetAllFencesForCustomerResponse::class.java)?.fences ?: emptyList()

		return locModel
	}


	/**
	 * Does nothing while no model is attached, so both onStart and onReady depend on
	 * createComponent having run.
	 */
	private fun requestData() {
		model?.let {
			it.requestEventsSummary(gartaNiaId, 7)
			it.requestFences(host.customerId)
		}
	}


	/**
	 * The warning is shown when either GPS flag is false, except for device type 2. Example:
	 * gpsAccept false on type 1 gives true, and on type 2 gives false.
	 */
	private fun shouldShowLocationWarning(deviceItemType: Int, permissions: AmbientGartaNiaPermissions): Boolean {
		return (!permissions.gpsAccept || !permissions.gpsPermission) && deviceItemType != 2
	}


	override fun createComponent(): FencesEventsClient {
		return FencesEventsClient(host, mRequestProcessor, this)
	}


	override fun checkConnectivity() {
		microphonePermissionRequestFlow.checkConnectivity()
	}


	/**
	 * Shows the care receiver's card and detail tiles, or the data sharing state when sharing is off
	 */
	fun bindGartaNia(gartaNiaItem: AmbientGartaNiaItem) {
		// A missing first device or permissions counts as not accepted.
		val isShared: Boolean = ambientItemFactory.isDataSharingActive(gartaNiaItem.firstDevice?.myCirclePermissions?.dataShareAccept == true, gartaNiaItem.devices)
		if (!isShared) {
			// With sharing off, the tiles are cleared and the method returns, so the card and the
			// voice controls keep their previous state.
			getView()?.showTiles(emptyList())
			return
		}

		getView()?.showGartaNiaCard(ambientItemFactory.createCardItem(host.context, gartaNiaItem, true, null))

		// A flagIndicator of 4 feeds the activity and battery tiles as their no-recent-info input.
		val shouldShowUnknownFlagWarning = gartaNiaItem.flagIndicator == 4

		val detailItems = ArrayList<TileModel>()

		buildFeelingItem(gartaNiaItem)?.let {
			detailItems.add(it)
		}
		buildLocationItem(gartaNiaItem)?.let {
			detailItems.add(it)
		}
		buildActivityItem(gartaNiaItem, shouldShowUnknownFlagWarning)?.let {
			detailItems.add(it)
		}
		buildBatteryItem(gartaNiaItem, shouldShowUnknownFlagWarning)?.let {
			detailItems.add(it)
		}
		// Display order comes from each tile's type and not from the order they were added.
		// sortedWith is stable, so tiles of equal type keep their insertion order.
		val sortedCareReceivers = detailItems.sortedWith(ItemTypeComparator<Any>())
		getView()?.showTiles(sortedCareReceivers)

		// Voice is allowed only if the permission checker passes and the receiver is not a client.
		// Cancelling an invite depends only on the access checker.
		val canStartVoice = validate(AmbientVoicePermissionChecker()) && !gartaNiaItem.isClient
		val canCancelInvite = validate(AmbientVoiceAccessChecker())
		getView()?.setControlsState(canStartVoice, canCancelInvite)
	}


	override fun <T : WebRequest<*>> onRequestError(request: T, httpException: HttpException2) {
		super.onRequestError(request, httpException)
		// The base handling runs first. Only participant-id failures add the voice error message.
		if (request is GetParticipantIdRequest) {
			getView()?.showMessageResource(StringResources.ambient_voice_generic_internal_error)
		}
	}


	override fun retryIfConnected() {
		microphonePermissionRequestFlow.retryIfConnected()
	}


	override fun onShowDetails() {
		getView()?.showFeelingHistory(gartaNiaId)
	}


	override fun refresh() {
		getView()?.onPrimaryAction()
	}


	override fun onCancel() {
		getView()?.showBatteryHistory()
	}


	/**
	 * Attaches the view and hands it to the microphone permission flow, with this presenter as its callback
	 */
	override fun attachView(view: AmbientGartaNiaDetailInfoView, viewProperties: DeviceCapabilities) {
		// The base attach runs before the flow receives the view, and the callback is this
		// presenter, so the flow's connection events come back here.
		super.attachView(view, viewProperties)
		microphonePermissionRequestFlow.attachViewExtension(view)
		microphonePermissionRequestFlow.setCallback(this)
	}


	override fun onRetry3() {
		getView()?.showPrimaryLocation(gartaNiaId)
	}


	override fun detach() {
		super.detach()
		// Connectivity is checked once more while the flow still holds the view, and only after
		// that is the view detached.
		microphonePermissionRequestFlow.checkConnectivity()
		microphonePermissionRequestFlow.detachViewExtension()
	}


	override fun detachViewExtension() {
		microphonePermissionRequestFlow.detachViewExtension()
	}


	override fun onClose() {
		getView()?.closeScreen()
	}


	/**
	 * Shows the customer's geofences if any are cached
	 */
	override fun onConfirm() {
		val fences = host.getResponse(GetAllFencesForCustomerResponse::class.java)?.fences ?: emptyList()
		if (fences.isNotEmpty()) {
			getView()?.showFences(fences)
		}
	}


	/**
	 * Get data from an already established response when this view becomes active
	 */
	override fun onStart() {
		super.onStart()
		val summaryResponse = host.getResponse(GetAmbientGartaNiaEventsSummaryResponse::class.java)
		// A cached summary for a different receiver is not bound. The screen shows loading until
		// the fresh response arrives.
		summaryResponse?.gartaNia?.let { model: AmbientGartaNiaItem ->
			if (gartaNiaId == model.gartaNiaId) {
				bindGartaNia(model)
			} else {
				getView()?.showLoadingIndicator()
			}
		} ?: run {
			getView()?.showLoadingIndicator()
		}
		// Runs in every case, so a cached summary is always followed by a refresh through
		// onRequestSuccess.
		requestData()
	}


	override fun <T : ResponseBase> onRequestSuccess(response: T, extraData: Bundle?) {
		super.onRequestSuccess(response, extraData)
		when (response) {
			is GetAmbientGartaNiaEventsSummaryResponse -> {
				val items = response.gartaNia
				// A response without gartaNia is ignored, and any loading indicator from onStart
				// stays up.
				if (items != null) {
					bindGartaNia(items)
				}
			}

			is GetAllFencesForCustomerResponse -> {
				val fences = response.fences
				// An empty fence list sends nothing to the view, leaving whatever it showed
				// before.
				if (fences.isNotEmpty()) {
					getView()?.showFences(response.fences)
				}
			}

			is ParticipantIdResult -> {
				getView()?.onCalleeChosen(response.participantId)
			}
		}
	}


	override fun onRetry() {
		model?.sendGartaNiaStatus(gartaNiaId)
	}


	override fun openDeviceSettings() {
		getView()?.showCircleSettings(gartaNiaId)
	}


	override fun onReady() {
		requestData()
	}


	override fun onReset() {
		val response = host.getResponse(GetAmbientGartaNiaEventsSummaryResponse::class.java)
		val model = response?.gartaNia
		getView()?.showActivityHistory(gartaNiaId, model?.nickName ?: "")
	}


	/**
	 * Orders the detail tiles by their type
	 */
	private class ItemTypeComparator<T> : Comparator<Any> {
		/**
		 * Casts both arguments to TileModel and compares their type values, so any element that is
		 * not a TileModel would throw a ClassCastException.
		 */
		override fun compare(o1: Any, o2: Any): Int {
			return compareValues((o1 as TileModel).type, (o2 as TileModel).type)
		}
	}


	companion object
}
