/*
 * Shows a dashboard card for audio zones. It asks for the audio controllers response, turns it
 * into lists of zones and sources, picks a selected zone and that zone's source, and then draws
 * the play state, the source details and a volume view covering several zones. A response reaches
 * lastResponse through onResponseReceived or hasData, and the card is redrawn from it along
 * refreshContent, then refreshPlayback, then updateZoneUi. Play/pause and volume or mute commits
 * send requests for the selected source's controller and start the polling overlay. bindContent
 * must run before anything that touches the binding or the lazily built polling controller.
 */
package com.lorvirio.alarmmobile.feature.audio.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.audio.AdjustVolumeAction
import app.audio.ChangeSourcePlayStateAction
import app.audio.MuteAudioZonesAction
import app.ui.TextBlinkUtils
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.feature.audio.ui.view.MultipleZonesVolumeView
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem
import com.lorvirio.alarmmobile.model.audio.businessobject.SourcePlayStateEnum
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import dashboard5.DashboardCard
import dashboard5.DashboardTimer
import app.audio.databinding.AudioContentBinding
import app.audio.helpers.AudioUiHelper
import app.http.HttpException2
import app.dashboard.card.DashboardHostListener
import app.audio2.AudioCategory
import app.teldezo.MwsRequest
import app.security.WebRequest
import audio.AudioFeaturesRequirementCheck
import overlay.PollingOverlayController
import app.audio.request.AdjustAudioVolumeRequest
import app.audio.request.ChangeSourcePlayStateRequest
import app.audio.request.GetAudioControllersRequest
import app.audio.request.MuteAudioZonesRequest
import res.R
import app.webservice.coroutine.ResponseBase
import app.audio.zone.AudioZoneState

/**
 * Dashboard card for audio zones controlled by the currently selected customer.
 */
@SuppressLint("ViewConstructor")
class CardAudioLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: AudioDashboardCardFactory,
) :
    AlarmCardLayout<AudioDashboardCardFactory>(
        activity,
        dashboardHost,
        alarmApplication,
        dashboardCard
    ), DashboardHostListener {

    /**
     * The latest controllers response. refreshContent draws from it, and hasData compares each
     * cached response against it to report changes.
     */
    private var lastResponse: GetAudioControllersResponse? = null
    /**
     * Assigned only at the end of bindContent, so any method that reads the binding fails if it
     * runs earlier.
     */
    private lateinit var cardAudioLayoutBinding: AudioContentBinding
    /**
     * Holds the value last passed to updatePlayingState. togglePlayback uses it to choose PAUSE or
     * PLAY, and updateMuteGlyph uses it to decide whether the mute badge shows.
     */
    private var playing = false
    /**
     * Kept so that updateZoneUi can put back the last volume-panel state, without animation, after
     * each redraw.
     */
    private var volumeShown = false
    private var selectedZone: AudioZoneItem? = null
    private var selectedSource: AudioSourceItem? = null

    /**
     * Built on first access, which reads the binding's polling overlay. Because of that, the first
     * access must happen after bindContent.
     */
    private val pollingHelperLazy =
        lazy { PollingOverlayController(progressBarView, cardAudioLayoutBinding.pollingOverlay.root) }
    /**
     * Both lists are refilled by AudioUiHelper.collectAudioItems on each refreshContent.
     */
    private val zones = ArrayList<AudioZoneItem>()
    private val sources = ArrayList<AudioSourceItem>()

    override fun getContentLayoutResource(): Int = R.layout.card_audio_layout

    override val metricId: String = AudioCategory.metricId()

    /**
     * Wires every click and volume listener once and stores the binding. The selector arrow is
     * hidden, although the selector still opens zone selection when tapped.
     */
    override fun bindContent(content: View) {
        val bindingLocal = AudioContentBinding.bind(content)
        bindingLocal.selector.apply {
            arrow.isVisible = false
            text.textSize = SELECTOR_TEXT_SIZE_SP
            container.setOnClickListener { openZoneSelection() }
        }
        bindingLocal.playPauseContainer.setOnClickListener { togglePlayback() }
        bindingLocal.volumeButtonContainer.setOnClickListener {
            switchVolumeContainer(true, true)
        }

        bindingLocal.sourceText.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener { openSourceDetails() }
        }

        // Touching the volume view may open the casting screen. Committed changes go to
        // applyZoneChanges, and mute toggles only redraw the mute glyph.
        bindingLocal.volumeView.setMultipleZoneVolumesListener(object :
            MultipleZonesVolumeView.VolumeChangeListener {
            override fun onInteractionStarted() {
                openCastingScreen()
            }

            override fun onInteractionEnded() {}

            override fun onVolumesChanged(zoneIdsToVolumes: SparseIntArray, finished: Boolean) {}

            override fun onVolumesCommitted(
                zonesToAdjustVolume: SparseIntArray,
                zonesToMute: ArrayList<Int>,
                zonesToUnmute: ArrayList<Int>,
            ) {
                applyZoneChanges(zonesToAdjustVolume, zonesToMute, zonesToUnmute)
            }

            override fun onMuteChanged(zoneDeviceIds: ArrayList<Int>, muted: Boolean) {
                updateMuteGlyph()
            }
        })

        cardAudioLayoutBinding = bindingLocal
        // Clearing the cached response makes the next hasData call accept the first cached
        // response as new data.
        lastResponse = null
    }

    override fun onDashboardShown() {
        super.showCard()
    }

    override fun onDashboardHidden() {
        super.hideCard()
    }

    /**
     * Any request error this card receives hides the whole card.
     */
    override fun <T : WebRequest<*>> onRequestError(request: T?, httpException: HttpException2?) {
        onDashboardHidden()
    }

    override fun onExtraDataReceived(extraData: Bundle?) {
        // A null bundle gives null here, so nothing is redrawn. A bundle without the key defaults
        // to true and triggers a redraw.
        if (extraData?.getBoolean(EXTRA_SHOULD_UPDATE_VIEW, true) == true) {
            refreshPlayback(false)
        }
    }

    override fun <T : ResponseBase> onResponseReceived(response: T?, extraData: Bundle?) {
        // Handle only if it's valid for us
        if (response is GetAudioControllersResponse) {
            // Whether the card was already loaded is captured before the response is handled. A
            // timestamp below is recorded only for this already-loaded case.
            val wasPartialResponse = dashboardCard.isLoaded()

            // Once the card is loaded, a response without a zoned controller is not drawn. The
            // fragment host is notified instead.
            if (dashboardCard.isLoaded() && !AudioUiHelper.hasZonedController(response)) {
                notifyFragmentHost()
            } else {
                lastResponse = response
                refreshContent()
                restoreIncrementalMetric(extraData)
            }

            if (wasPartialResponse && isAttachedToWindow) {
                DashboardTimer.recordTimestamp()
            }
        }
    }

    /**
     * Install the new Response Data in the layout.
     */
    override fun refreshContent() {
        // Collect data displayed by the layout.
        AudioUiHelper.collectAudioItems(lastResponse, sources, zones, null)

        // Update Selected items
        selectedZone = null
        // The zone id stored earlier by updateZoneUi through setTypeIndex, so the selection
        // survives refreshes.
        val zoneId =
            dashboardHost.getTypeIndex(AudioZoneItem::class.java)

        // The first zone is always taken, and later zones replace it only when their deviceId
        // matches. For example, with zones 5, 7 and 9 and a stored id of 7, the result is 7. A
        // stored id of 3 keeps 5, and an empty list leaves the selection null.
        for (zone in zones) {
            if (selectedZone != null && zoneId != zone.deviceId) {
                continue
            }

            selectedZone = zone
        }

        // Draws the zone UI and starts polling as a first load before the card is shown.
        refreshPlayback(true)

        // Update dashboard
        onDashboardShown()

        // Records a timestamp only for the first load. Already-loaded cards record theirs in
        // onResponseReceived.
        if (!dashboardCard.isLoaded()) {
            DashboardTimer.recordTimestamp()
        }
    }

    override fun refreshCard() {
        super.refreshCard()
        // Built for the application's current customer id, with forceServerError taken from
        // whether the card's cache is valid.
        val request = GetAudioControllersRequest(
            alarmApplication.customerId,
            suppressServerErrorMessage = true,
            forceServerError = dashboardCard.isCacheValid()
        )
        request.listener = MwsRequest(
            request, alarmApplication,
            createIncrementalMetricBundle()
        )
        sendRequest(request)
    }

    override fun isRequestHandled(requestClass: String): Boolean {
        // Matches by canonical class name, so only the controllers request counts as handled here.
        return GetAudioControllersRequest::class.java.canonicalName == requestClass
    }

    override fun usesLayoutHost(): Boolean {
        return false
    }

    /**
     * Releases accessibility, detaches the volume listener and forces the volume container's
     * timeout before the base class tears down.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        cardAudioLayoutBinding.volumeView.releaseAccessibility()
        cardAudioLayoutBinding.volumeView.setMultipleZoneVolumesListener(null)
        cardAudioLayoutBinding.volumeContainer.forceTimeout()

        super.onDestroy(owner)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dashboardCard.onCardDetached()
    }

    /**
     * Returns false when nothing is cached and true for the first cached response. After that it
     * returns true only when the cached response is unequal to the previous one, and it always
     * stores the newest.
     */
    override fun hasData(): Boolean {
        val response: GetAudioControllersResponse =
            getCachedResponse(GetAudioControllersResponse::class.java)
                ?: return false

        val oldResponse = lastResponse

        if (oldResponse == null) {
            lastResponse = response
            return true
        }

        val hasChanged = oldResponse != response
        lastResponse = response
        return hasChanged
    }

    private fun applyZoneChanges(
        zonesToAdjustVolume: SparseIntArray,
        zonesToMute: ArrayList<Int>,
        zonesToUnmute: ArrayList<Int>
    ) {
        // The volume panel is switched back with animation before the requests are sent.
        switchVolumeContainer(false, true)
        var needPolling = false

        // Each request needs a selected source for its controller id. needPolling is set from the
        // change lists alone, so polling starts whenever either kind of change is non-empty.
        if (zonesToMute.isNotEmpty() || zonesToUnmute.isNotEmpty()) {
            selectedSource?.let { sendMuteChanges(it.controllerDeviceId, zonesToMute, zonesToUnmute) }
            needPolling = true
        }

        if (zonesToAdjustVolume.size() != 0) {
            selectedSource?.let { sendZoneVolumes(it.controllerDeviceId, zonesToAdjustVolume) }
            needPolling = true
        }

        if (needPolling) {
            pollingHelperLazy.value.start(true)
        }
    }

    /**
     * Does nothing when no source is selected, because the zone picker is scoped to that source's
     * controller.
     */
    private fun openZoneSelection() {
        selectedSource?.let { source ->
            openFragmentFromCard(
                SelectAudioZoneOrRoomFragment.create(false, source.controllerDeviceId),
                true
            )
        }
    }

    private fun sendMuteChanges(
        controllerId: Int,
        zoneIdsToMute: ArrayList<Int>,
        zoneIdsToUnmute: ArrayList<Int>
    ) {
        // Uses selectedCustomerId, not alarmApplication.customerId as refreshCard does.
        val request = MuteAudioZonesRequest(
            selectedCustomerId, controllerId, zoneIdsToMute, zoneIdsToUnmute, true
        )
        request.listener =
            MuteAudioZonesAction(request, alarmApplication, false)
        sendRequest(request)
    }

    private fun sendZoneVolumes(controllerId: Int, zoneIdsToVolumes: SparseIntArray) {
        val request = AdjustAudioVolumeRequest(
            selectedCustomerId, controllerId, zoneIdsToVolumes, true
        )
        request.listener =
            AdjustVolumeAction(request, alarmApplication, false)
        sendRequest(request)
    }

    /**
     * The volume view's text shows while the whole group is muted. The play-status mute glyph
     * needs both a muted group and playback in progress.
     */
    private fun updateMuteGlyph() {
        cardAudioLayoutBinding.volumeView.apply {
            val muted = isGroupMuted
            setTextVisibility(if (muted) View.VISIBLE else View.INVISIBLE)
            cardAudioLayoutBinding.playStatusMuteGlyph.visibility =
                if (muted && playing) View.VISIBLE else View.GONE
        }
    }

    private fun togglePlayback() {
        // An unpowered selected zone opens the source details instead of sending a play command.
        selectedZone?.let {
            if (!it.isPowered) {
                openSourceDetails()
                return
            }
        }

        // Sends PAUSE while playing and PLAY otherwise. It does nothing when no source is
        // selected.
        selectedSource?.let {
            sendPlayState(it, if (playing) SourcePlayStateEnum.PAUSE else SourcePlayStateEnum.PLAY)
        }
    }

    private fun openCastingScreen() {
        selectedSource?.let {
            // Opens the casting screen only for sources that support it, keyed by the source's
            // unique id.
            if (it.supportsCastingScreen()) {
                val fragment = AudioCastingFragment.newInstance(it.uniqueId)
                openFragmentFromCard(fragment, true)
            }
        }
    }

    private fun openSourceDetails() {
        val resultBundle = Bundle()
        // Passes EXTRA_START_EXPANDED as false through the fragment results before the card's
        // fragment opens.
        resultBundle.putBoolean(EXTRA_START_EXPANDED, false)
        setFragmentResults(resultBundle)
        openFragmentFromCard(dashboardCard.getFragment(), true)
    }

    private fun sendPlayState(source: AudioSourceItem, playState: SourcePlayStateEnum) {
        // The play-state request targets exactly one remote source, the selected one.
        val sources = arrayListOf(source.remoteSourceId)
        val request = ChangeSourcePlayStateRequest(
            selectedCustomerId, source.controllerDeviceId, sources, playState, true
        )

        request.listener = ChangeSourcePlayStateAction(request, alarmApplication)
        sendRequest(request)
    }

    private fun updatePlayingState(state: Boolean) {
        playing = state
        cardAudioLayoutBinding.playBarsView.setPlaying(playing)
        // The button needs permission, and then either a controllable source or an unpowered zone.
        // The unpowered case is allowed because togglePlayback opens the details screen for it.
        val enabled = hasPermission(AudioFeaturesRequirementCheck())
                && ((selectedSource?.isControllable == true) || selectedZone?.isPowered == false)

        cardAudioLayoutBinding.playPauseGlyph.setImageResource(
            AudioUiHelper.getPlaybackIconRes(
                selectedZone,
                selectedSource
            )
        )

        cardAudioLayoutBinding.playPauseContainer.contentDescription =
            getStringRes(AudioUiHelper.getPlaybackActionText(selectedZone, selectedSource))

        cardAudioLayoutBinding.playPauseContainer.isEnabled = enabled
        cardAudioLayoutBinding.playPauseGlyph.isEnabled = enabled

        // Uses the zone's own mute flag. updateZoneUi calls updateMuteGlyph right after this,
        // which sets the glyph again from the group mute state.
        cardAudioLayoutBinding.playStatusMuteGlyph.visibility =
            if (selectedZone?.isMuted == true && state) View.VISIBLE else View.GONE
    }

    private fun switchVolumeContainer(show: Boolean, withAnim: Boolean) {
        volumeShown = show

        // When showing, volumeContainer is passed as the fade source and contentContainer as the
        // target, and hiding swaps them. The fade takes 300 ms when animated and is instant
        // otherwise.
        val fromView =
            if (show) cardAudioLayoutBinding.volumeContainer else cardAudioLayoutBinding.contentContainer
        val toView =
            if (show) cardAudioLayoutBinding.contentContainer else cardAudioLayoutBinding.volumeContainer

        TextBlinkUtils.crossFade(
            fromView,
            toView,
            View.INVISIBLE,
            if (withAnim) 300 else 0
        )

        // While shown, the volume container listens and receives the activity's touch events.
        // Hiding clears the observer.
        cardAudioLayoutBinding.volumeContainer.setListening(show)
        activity.touchEventObserver = if (show) cardAudioLayoutBinding.volumeContainer else null
    }

    private fun refreshPlayback(isFirstLoad: Boolean) {
        // Enabling the volume view depends only on the audio feature permission.
        cardAudioLayoutBinding.volumeView.isEnabled =
            hasPermission(AudioFeaturesRequirementCheck())
        updateZoneUi()
        // Reading value here builds the polling controller if needed. Polling starts, passing
        // along the first-load flag, when audio features are supported, and stops otherwise.
        pollingHelperLazy.apply {
            if (AudioUiHelper.supportsAudioFeatures(alarmApplication)) {
                value.start(isFirstLoad)
            } else {
                value.stop()
            }
        }
    }

    /**
     * Updates the selected source from the selected zone and refreshes the card views.
     */
    private fun updateZoneUi() {
        // Computed from the zone before the source is resolved. A missing zone counts as
        // unpowered.
        val powered = selectedZone?.isPowered == true

        // Update cached
        selectedZone?.apply {
            // Reassigned only when a zone is selected. With no zone, selectedSource keeps its
            // previous value.
            selectedSource =
                AudioUiHelper.findSourceById(sources, controllerDeviceId, remoteSourceId)
            dashboardHost.setTypeIndex(
                AudioZoneItem::class.java,
                deviceId
            )
        }

        // Refresh zones
        val selectedZones: MutableList<AudioZoneState> = mutableListOf()

        // Collects every zone that plays the selected source. The volume view and the selector
        // text's count both use this list.
        selectedSource?.let { source ->
            // Get all zones for selected source
            for (zone in zones) {
                if (AudioUiHelper.isSameSource(zone, source)) {
                    selectedZones.add(AudioZoneState(zone))
                }
            }
        }

        selectedSource?.let { source ->
            cardAudioLayoutBinding.noSourceText.visibility = View.INVISIBLE
            cardAudioLayoutBinding.contentContainer.visibility = View.VISIBLE
            // Source details and the volume button appear only for a powered zone.
            cardAudioLayoutBinding.sourceMetadataContainer.visibility =
                if (powered) View.VISIBLE else View.GONE
            cardAudioLayoutBinding.volumeButtonContainer.visibility =
                if (powered) View.VISIBLE else View.GONE

            if (powered) {
                AudioUiHelper.bindFavoriteViews(
                    context,
                    source,
                    cardAudioLayoutBinding.sourceText,
                    cardAudioLayoutBinding.contentCreatorText,
                    cardAudioLayoutBinding.sourceGlyph,
                    false
                )
            } else {
                // An unpowered zone shows a prompt to press play and the default thumbnail in
                // place of the source details.
                cardAudioLayoutBinding.sourceText.setText(R.string.audio_zone_off_press_play)
                cardAudioLayoutBinding.sourceGlyph.setImageResource(R.drawable.audio_default_thumb)
            }

            TextBlinkUtils.blink(
                1000L,
                cardAudioLayoutBinding.sourceText,
                cardAudioLayoutBinding.contentCreatorText
            )

            cardAudioLayoutBinding.volumeView.apply {
                bindSpeakers(selectedZones, cardAudioLayoutBinding.volumeContainer)
                setSpeakerClickable(true)
            }
            // Playback shows as active only when the zone is powered and the source reports
            // playing.
            updatePlayingState(powered && source.isPlaying)
            updateMuteGlyph()
            // Re-applies the remembered panel state without animation, so a redraw does not change
            // which panel is visible.
            switchVolumeContainer(volumeShown, false)
        } ?: run {
            // Display no selected source descriptor
            cardAudioLayoutBinding.noSourceText.visibility = View.VISIBLE
            // With no source, both the content and volume containers are hidden and only the
            // no-source text stays visible.
            cardAudioLayoutBinding.contentContainer.visibility = View.INVISIBLE
            cardAudioLayoutBinding.volumeContainer.visibility = View.INVISIBLE
        }

        // The selector label is built from the source, the zone and the number of zones sharing
        // that source.
        cardAudioLayoutBinding.selector.text.text = AudioUiHelper.getSourceDisplayName(
            context,
            selectedSource,
            selectedZone,
            selectedZones.size
        )
    }

    companion object {
        private const val SELECTOR_TEXT_SIZE_SP = 16f
        /**
         * Written by openSourceDetails. The other key is read in onExtraDataReceived.
         */
        private const val EXTRA_START_EXPANDED = "EXTRA_START_EXPANDED"
        private const val EXTRA_SHOULD_UPDATE_VIEW = "EXTRA_SHOULD_UPDATE_VIEW"
    }
}
