/*
 * Drives a daily-summary card through the state machine held in cardState. View callbacks,
 * lifecycle events and web-service results each route to a private handle method that checks the
 * current state, updates what the view shows and whether it can be clicked, starts, stops or
 * pauses the DSManager player, and then moves to a new state through setCardState. Summary,
 * shareable-link and other requests go out through model, the DailySummaryRequestApi built in
 * createComponent, and their results come back through showWebServiceResult. previousDayOffset,
 * playlistLoaded and hasMoreContent are shared between requests, responses, share actions and
 * dialogs, and are reset on refresh, attach and initialization. onStop and onStart pause and
 * resume playback and reapply any card state that was saved while no view was attached.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.presenter

import activity.ActivityLevel
import android.os.Bundle
import android.view.View
import app.capability.DeviceCapabilities
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityDailySummaryCardLayout
import com.lorvirio.alarmmobile.android.feature.dailysummary.ui.fragment.CardDailySummaryView
import com.lorvirio.alarmmobile.android.feature.dailysummary.ui.fragment.DaySelectionListener
import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetDailySummaryActivityLevelResponse
import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetDailySummaryResponse
import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetShareableLinkForDailySummaryResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.dailysummary.DSManager
import com.lorvirio.alarmmobile.dailysummary.listeners.DSErrorListener
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import app.dailysummary.DailySummaryProvider
import app.dailysummary3.DailySummaryRequestApi
import app.dailysummary3.DailySummaryRequestBuilderImpl
import app.dailysummary3.DailySummaryRequestSender
import dailysummaryutil.AnalyticsLogger
import com.lorvirio.alarmmobile.android.feature.dailysummary.common.DailySummaryUtils
import dailysummaryview.DailySummaryViewProperties
import app.dailysummary.webservice.GetDailySummaryRequest
import app.http.HttpException2
import java.io.File
import app.util4.Logger2
import app.torvavio.RequestClient
import app.resources2.DrawableResources
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import dashboard5.DashboardTimer
import app.util2.RtlHelper
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

@Suppress("TooManyFunctions", "LargeClass")
class CardDailySummaryPresenterImpl(
    application: AlarmAppContract?,
    iMultiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val dsManagerFactory: DailySummaryProvider,
    private val analyticsLogger: AnalyticsLogger,
    private val dailySummaryUtils: DailySummaryUtils = object : DailySummaryUtils {
        /**
         * Each override in this default object forwards to the interface's own default
         * implementation through super, so the default behaves exactly as DailySummaryUtils itself
         * defines.
         */
        override fun shouldUseMediaStore(): Boolean = super.shouldUseMediaStore()
        override fun isExternalStorageMounted(): Boolean = super.isExternalStorageMounted()
        override fun createFile(
            parent: String,
            child: String
        ): File = super.createFile(parent, child)

        override fun shouldShareVideoAsLink(): Boolean = super.shouldShareVideoAsLink()
        override fun getFileName(): String = super.getFileName()
    },
    private val supportsIncrementalLoad: Boolean
) :
    AlarmPresenterImpl<CardDailySummaryView, DailySummaryRequestApi>(
        application,
        iMultiSystemAccessManager,
        requestProcessor
    ),
    CardDailySummaryPresenter {

    // The amount to decrease the date by from 0 (current day).
    private var previousDayOffset = 0
    // Becomes true only when the view's initDsPlayer callback runs, and is reset whenever a new
    // DSManager is taken. It decides whether a summary response initializes the player or replaces
    // or prepends its playlist.
    private var playlistLoaded = false
    // Set in handleExpandFinished and cleared in handleCollapsed, whatever the state is. It tells
    // handlePlaylistProcessed whether to start playing at once, and limits onRequestError to an
    // expanded card.
    private var expanded = false
    // Written by handlePause and read once by handleResume, so playback resumes after a stop only
    // if it was actually playing when paused.
    private var wasPlayingBeforePause = false
    // Replaced on each initialization after the previous manager is released. It stays null until
    // handleInitialize or handleInitializeInActivity has run, so every earlier player call is
    // skipped.
    private var dsManager: DSManager? = null
    // Accumulated with OR across summary responses, so once it is true it stays true until a
    // refresh or a new attach resets it. It controls whether download and share are shown.
    private var hasMoreContent = false

    // the view may not be available when the card is refreshed, so its state is applied on the next start
    private var stateBeforeStop: CardState? = null

    // Changed only through setCardState, so every transition is logged.
    private var cardState: CardState = CardState.CARD_STATE_INITIAL
    // Taken from DailySummaryViewProperties in attachView and true otherwise. It is passed with
    // every summary request.
    private var animateExpand = true

    // IDLE means collapsed with nothing loaded. LOADING and LOADING_PREVIOUS_DAY wait for a
    // playlist, READY has one but is not playing, and REFRESHING waits for onReady to return to
    // IDLE. INITIAL is left only through initialization.
    enum class CardState {
        CARD_STATE_INITIAL,
        CARD_STATE_IDLE,
        CARD_STATE_LOADING,
        CARD_STATE_PLAYING,
        CARD_STATE_ERROR,
        CARD_STATE_READY,
        CARD_STATE_LOADING_PREVIOUS_DAY,
        CARD_STATE_REFRESHING
    }

    // Allowed only while PLAYING. It moves back one day by raising previousDayOffset, disables the
    // controls, stops the player and requests that day's summary. The response is then prepended
    // to the playlist because the state is LOADING_PREVIOUS_DAY.
    private fun handleGoToPreviousDay(forceServerError: Boolean) {
        Logger2.logVerbose("goToPreviousDayAction")
        when (cardState) {
            CardState.CARD_STATE_IDLE -> return
            CardState.CARD_STATE_PLAYING -> {
                analyticsLogger.logEvent("Highlights_Previous_Day_Pressed")
                setCardState(CardState.CARD_STATE_LOADING_PREVIOUS_DAY)
                // The offset is raised before the request is built, so the request asks for the
                // new day. For example, starting at 0, two presses request offsets 1 and then 2.
                previousDayOffset += 1
                view?.apply {
                    setPreviousDayClickable(false)
                    setDSPlayerClickable(false)
                    showDsRetry()
                    setPlayerOverlayVisibility(View.INVISIBLE)
                    setDSButtonsClickable(false)
                }

                // The current playback is stopped before the request is sent, so nothing plays
                // while the earlier day loads.
                dsManager?.stop()

                model?.doGetDailySummaryRequest(
                    host.customerId,
                    previousDayOffset,
                    helper?.isAvailable() == true,
                    animateExpand,
                    supportsIncrementalLoad,
                    forceServerError
                )
            }
            else -> Logger2.logVerbose("Can't goToPreviousDay in state: $cardState")
        }
    }

    // From IDLE this starts loading through loadWithOptions, with isIDLEnabled passed as its
    // suppressServerErrorMessage argument. From READY it shows the loaded player. From either
    // loading state it only re-shows the matching loading or details view and does not send
    // another request.
    private fun handleExpand(
        isIDLEnabled: Boolean,
        forceServerError: Boolean
    ) {
        Logger2.logVerbose("expandAction")
        when (cardState) {
            CardState.CARD_STATE_IDLE -> {
                setCardState(CardState.CARD_STATE_LOADING)
                view?.apply {
                    setMainHeaderClickable(false)
                    setPlayerVisibility(View.INVISIBLE)
                    setPlayerOverlayVisibility(View.INVISIBLE)
                    showLoader()
                    setCardVisible2(true)
                }
                analyticsLogger.logEvent("Highlights_Expand_Card")
                loadWithOptions(isIDLEnabled, forceServerError)
            }
            CardState.CARD_STATE_READY -> {
                view?.apply {
                    setMainHeaderClickable(false)
                    setPlayerVisibility(View.VISIBLE)
                    setPlayerOverlayVisibility(View.VISIBLE)
                    setCardVisible2(true)
                    hideProgress()
                    val viewProperties = viewProperties
                    // Details are shown when there are no view properties or they report that no
                    // summary is available.
                    if (viewProperties == null || !viewProperties.isSummaryAvailable) {
                        showDsDetails()
                    }
                }
                analyticsLogger.logEvent("Highlights_Expand_Card")
            }
            CardState.CARD_STATE_LOADING -> {
                view?.apply {
                    setMainHeaderClickable(false)
                    setPlayerVisibility(View.INVISIBLE)
                    setPlayerOverlayVisibility(View.INVISIBLE)
                    showLoader()
                    setCardVisible2(true)
                }
                analyticsLogger.logEvent("Highlights_Expand_Card")
            }
            CardState.CARD_STATE_LOADING_PREVIOUS_DAY -> {
                view?.apply {
                    setMainHeaderClickable(false)
                    setPlayerVisibility(View.VISIBLE)
                    setPlayerOverlayVisibility(View.INVISIBLE)
                    setCardVisible2(true)
                    showDsDetails()
                }
                analyticsLogger.logEvent("Highlights_Expand_Card")
            }
            // These states are left unchanged and only logged.
            CardState.CARD_STATE_REFRESHING,
            CardState.CARD_STATE_PLAYING,
            CardState.CARD_STATE_ERROR,
            CardState.CARD_STATE_INITIAL -> Logger2.logVerbose("Can't expand in state: $cardState")
        }
    }

    // Reached through onPlayListEmpty. expanded is set before the state check, so it becomes true
    // even in the states that are rejected here.
    private fun handleExpandFinished() {
        Logger2.logVerbose("expandFinishedAction")
        expanded = true
        when (cardState) {
            CardState.CARD_STATE_IDLE,
            CardState.CARD_STATE_REFRESHING,
            CardState.CARD_STATE_PLAYING,
            CardState.CARD_STATE_INITIAL -> Logger2.logVerbose("Can't finishExpand in state: $cardState")
            // A playlist that finished processing before the expansion ended leaves the card in
            // READY. This branch then starts it, which completes the LOADING to READY to PLAYING
            // path.
            CardState.CARD_STATE_READY -> {
                setCardState(CardState.CARD_STATE_PLAYING)
                view?.apply {
                    setMainHeaderClickable(true)
                    setPreviousDayClickable(true)
                }
                // Playback starts at position 0, not where it last stopped.
                dsManager?.play(0)
            }
            CardState.CARD_STATE_LOADING,
            CardState.CARD_STATE_LOADING_PREVIOUS_DAY -> {
                view?.setMainHeaderClickable(true)
            }
            CardState.CARD_STATE_ERROR -> {
                view?.setupErrorViewState()
            }
        }
    }

    // Reached through hideLoading. A playing card goes back to READY with its playlist kept, so a
    // later expand can show it again without a new request. A loading card is only hidden and
    // keeps its state.
    private fun handleCollapse() {
        Logger2.logVerbose("collapseAction")
        when (cardState) {
            CardState.CARD_STATE_PLAYING -> {
                setCardState(CardState.CARD_STATE_READY)
                view?.apply {
                    enableDsControls()
                    setMainHeaderClickable(false)
                    setCardVisible2(false)
                    // This call sits inside view?.apply, so the player is stopped only when a view
                    // is attached.
                    dsManager?.stop()
                    updateKeepScreenOn(false)
                }
            }
            CardState.CARD_STATE_LOADING_PREVIOUS_DAY, CardState.CARD_STATE_LOADING -> {
                view?.setCardVisible2(false)
            }
            else -> Logger2.logVerbose("Can't collapse in state: $cardState")
        }
    }

    // Reached through onServerError. It clears expanded and resets the card's visible parts for
    // most states. Only PLAYING changes state, moving back to READY after the player is stopped.
    private fun handleCollapsed() {
        Logger2.logVerbose("collapsedAction")
        expanded = false
        when (cardState) {
            CardState.CARD_STATE_IDLE,
            CardState.CARD_STATE_READY,
            CardState.CARD_STATE_REFRESHING,
            CardState.CARD_STATE_LOADING_PREVIOUS_DAY,
            CardState.CARD_STATE_LOADING -> {
                view?.apply {
                    analyticsLogger.logEvent("Highlights_Card_Collapsed")
                    setMainHeaderClickable(true)
                    setPreviousDayClickable(true)
                    hideLoader()
                    hideDsDetails()
                    hideProgress()
                    showErrorPlaceholder()
                    setHeaderVisibility(View.GONE)
                    setPlayerVisibility(View.GONE)
                    setPlayerOverlayVisibility(View.GONE)
                }
            }
            CardState.CARD_STATE_PLAYING -> {
                setCardState(CardState.CARD_STATE_READY)
                dsManager?.stop()
                view?.apply {
                    analyticsLogger.logEvent("Highlights_Card_Collapsed")
                    setMainHeaderClickable(true)
                    setPreviousDayClickable(true)
                    hideLoader()
                    hideDsDetails()
                    hideProgress()
                    showErrorPlaceholder()
                    setHeaderVisibility(View.GONE)
                }
            }
            CardState.CARD_STATE_ERROR,
            CardState.CARD_STATE_INITIAL -> Logger2.logVerbose("Can't be collapsed in state: $cardState")
        }
    }

    // Keep-screen-on is cleared before the state check, so this happens even when the error is
    // ignored. Because ERROR is in the ignored group, repeated errors after the first change
    // nothing else.
    private fun handleError() {
        view?.updateKeepScreenOn(false)
        Logger2.logVerbose("errorAction")
        when (cardState) {
            CardState.CARD_STATE_IDLE,
            CardState.CARD_STATE_READY,
            CardState.CARD_STATE_REFRESHING -> {
                // In these states the card may be collapsed, so it is made visible to show the
                // error.
                setCardState(CardState.CARD_STATE_ERROR)
                view?.setupErrorViewState()
                view?.setCardVisible2(true)
            }
            CardState.CARD_STATE_PLAYING -> {
                setCardState(CardState.CARD_STATE_ERROR)
                dsManager?.stop()
                view?.setupErrorViewState()
            }
            CardState.CARD_STATE_LOADING,
            CardState.CARD_STATE_LOADING_PREVIOUS_DAY -> {
                setCardState(CardState.CARD_STATE_ERROR)
                view?.setupErrorViewState()
            }
            CardState.CARD_STATE_ERROR,
            CardState.CARD_STATE_INITIAL -> Logger2.logVerbose("Can't handle error in state: $cardState")
        }
    }

    // Keep-screen-on is switched on and the event is logged in every state. Only a PLAYING card
    // also swaps its header for the player.
    private fun handleEventSelected() {
        analyticsLogger.logEvent("Highlights_Event_Selected")
        view?.apply {
            updateKeepScreenOn(true)
            if (cardState == CardState.CARD_STATE_PLAYING) {
                setHeaderVisibility(View.INVISIBLE)
                setPlayerVisibility(View.VISIBLE)
            } else {
                Logger2.logVerbose("Can't eventSelectedAction in state: $cardState")
            }
        }
    }

    // Keep-screen-on is released and the event is logged in every state. Only a PLAYING card shows
    // the header again and re-enables the buttons for replay or other actions.
    private fun handlePlaylistCompleted() {
        analyticsLogger.logEvent("Highlights_Timeline_Completed")
        view?.apply {
            updateKeepScreenOn(false)
            if (cardState == CardState.CARD_STATE_PLAYING) {
                setHeaderVisibility(View.VISIBLE)
                setDSButtonsClickable(true)
                setPlayerVisibility(View.INVISIBLE)
            } else {
                Logger2.logVerbose("Can't playlistEndedAction in state: $cardState")
            }
        }
    }

    // Called with expanded, so the outcome depends on whether the expand animation has finished.
    // If it has, the card goes straight to PLAYING. If not, it waits in READY until
    // handleExpandFinished starts playback. Any other state only logs.
    private fun handlePlaylistProcessed(animationExpanded: Boolean) {
        Logger2.logVerbose("processedAction")
        when (cardState) {
            CardState.CARD_STATE_LOADING_PREVIOUS_DAY -> {
                view?.apply {
                    setHeaderVisibility(View.GONE)
                    setPlayerVisibility(View.VISIBLE)
                    setPreviousDayClickable(true)
                    showDsContent()

                    // For example, a previous-day playlist that arrives while expanded is true
                    // starts playing at once with the overlay shown.
                    if (animationExpanded) {
                        setCardState(CardState.CARD_STATE_PLAYING)
                        dsManager?.play(0)
                        setPlayerOverlayVisibility(View.VISIBLE)
                    } else {
                        setCardState(CardState.CARD_STATE_READY)
                    }
                }
            }
            CardState.CARD_STATE_LOADING -> {
                view?.apply {
                    setHeaderVisibility(View.GONE)
                    setPlayerVisibility(View.VISIBLE)
                    setPlayerOverlayVisibility(View.VISIBLE)
                    hideLoader()
                    hideProgress()

                    val viewProperties = viewProperties
                    if (viewProperties == null || !viewProperties.isSummaryAvailable) {
                        showDsDetails()
                    }

                    if (animationExpanded) {
                        setPreviousDayClickable(true)
                        setCardState(CardState.CARD_STATE_PLAYING)
                        dsManager?.play(0)
                    } else {
                        setCardState(CardState.CARD_STATE_READY)
                    }
                }
            }
            else -> Logger2.logVerbose("Can't be processed in state: $cardState")
        }
    }

    // Reached through onSummaryDisplayed. The view is updated for the current state before the
    // state becomes REFRESHING, because applyCardStateView does nothing for REFRESHING.
    private fun handleRefreshCard() {
        Logger2.logVerbose("refreshCardAction")
        if (cardState == CardState.CARD_STATE_PLAYING) {
            dsManager?.stop()
        }

        // With no view attached, the state is saved so onStart can apply its view changes later.
        if (view == null) {
            stateBeforeStop = cardState
        } else {
            applyCardStateView(cardState)
        }
        when (cardState) {
            CardState.CARD_STATE_IDLE,
            CardState.CARD_STATE_READY,
            CardState.CARD_STATE_PLAYING,
            CardState.CARD_STATE_LOADING_PREVIOUS_DAY,
            CardState.CARD_STATE_LOADING,
            CardState.CARD_STATE_ERROR -> {
                setCardState(CardState.CARD_STATE_REFRESHING)
            }
            CardState.CARD_STATE_REFRESHING,
            CardState.CARD_STATE_INITIAL -> Logger2.logVerbose("Can't handle refreshCard in state: $cardState")
        }

        // The offset and the share flag are reset in every state, including the ignored ones, so
        // the next load asks for the current day.
        previousDayOffset = 0
        hasMoreContent = false
    }

    // Disables the header and previous-day clicks for every state except REFRESHING and INITIAL.
    // For the playing and loading states it also hides the card, and PLAYING also restores the
    // controls and releases keep-screen-on.
    private fun applyCardStateView(cardState: CardState) {
        when (cardState) {
            CardState.CARD_STATE_IDLE,
            CardState.CARD_STATE_READY -> {
                view?.apply {
                    setMainHeaderClickable(false)
                    setPreviousDayClickable(false)
                }
            }
            CardState.CARD_STATE_REFRESHING,
            CardState.CARD_STATE_INITIAL -> {
                Logger2.logVerbose("Can't handle refreshCardView in state: $cardState")
            }
            CardState.CARD_STATE_PLAYING -> {
                view?.apply {
                    enableDsControls()
                    updateKeepScreenOn(false)
                    setCardVisible2(false)
                    setMainHeaderClickable(false)
                    setPreviousDayClickable(false)
                }
            }
            CardState.CARD_STATE_LOADING_PREVIOUS_DAY,
            CardState.CARD_STATE_LOADING,
            CardState.CARD_STATE_ERROR -> {
                view?.apply {
                    setCardVisible2(false)
                    setMainHeaderClickable(false)
                    setPreviousDayClickable(false)
                }
            }
        }
    }

    // Reached through onDialogDismissed. Only a PLAYING card restarts from position 0.
    private fun handleReplay() {
        Logger2.logVerbose("playlistEndedAction")
        analyticsLogger.logEvent("Highlights_Replay_Pressed")
        if (cardState == CardState.CARD_STATE_PLAYING) {
            dsManager?.play(0)
            view?.apply {
                setHeaderVisibility(View.INVISIBLE)
                setPlayerVisibility(View.VISIBLE)
            }
        } else {
            Logger2.logVerbose("Can't replayAction in state: $cardState")
        }
    }

    // Reached through onStart and onNoData. The wasPlayingBeforePause flag is cleared after use,
    // so one pause leads to at most one resume.
    private fun handleResume() {
        if (cardState == CardState.CARD_STATE_PLAYING) {
            view?.updateKeepScreenOn(true)
            if (wasPlayingBeforePause) {
                dsManager?.resume()
                wasPlayingBeforePause = false
            }
        }
    }

    private fun handlePause() {
        if (cardState == CardState.CARD_STATE_PLAYING) {
            // For example, if the user had paused playback before onStop, isPlaying is false, so
            // the next onStart keeps the player paused.
            wasPlayingBeforePause = dsManager?.isPlaying ?: false
            dsManager?.pause()
        }
        view?.updateKeepScreenOn(false)
    }

    // Merges a summary response into the player and updates the content flag, then always sets
    // skip and download/share visibility, even after an error.
    private fun handleDailySummaryResponse(dailySummaryResponse: GetDailySummaryResponse) {
        view?.onDashboardShown()

        // The ready flag counts only while the offset does not exceed highlightCount. With
        // highlightCount 3, offset 2 can set hasMoreContent, while offset 4 leaves it as it was.
        if (previousDayOffset <= dailySummaryResponse.highlightCount) {
            hasMoreContent = hasMoreContent || dailySummaryResponse.isReady
        }

        // A summary counts only when the login succeeded and the list is non-empty. Anything else
        // takes the error path.
        if (dailySummaryResponse.didSeamlesslyLogin && !dailySummaryResponse.summary.isNullOrEmpty()) {
            val summary = dailySummaryResponse.summary
            // A loaded player gets the earlier day prepended while going back, or a full
            // replacement otherwise. An unloaded player is initialized by the view, and nothing
            // happens if no DSManager exists yet.
            if (playlistLoaded) {
                if (cardState == CardState.CARD_STATE_LOADING_PREVIOUS_DAY) {
                    dsManager?.prependPlaylist(summary)
                } else {
                    dsManager?.setPlayList(summary)
                }
            } else if (dsManager != null) {
                // playlistLoaded turns true only when the view calls back, so responses that
                // arrive before that also go through initDsPlayer.
                view?.initDsPlayer(dsManager!!, summary) { playlistLoaded = true }
            }
        } else {
            handleError()
        }

        view?.setSkipVisible(dailySummaryResponse.hasVideo)

        view?.setDownloadShareVisible(hasMoreContent)
    }

    // A null level hides the icon. Any other level shows the error placeholder and then the bars
    // drawable for that level.
    private fun applyActivityLevel(dsActivityLevel: ActivityLevel?) {
        view?.apply {
            if (dsActivityLevel == null) {
                hideActivityIcon()
            } else {
                showErrorPlaceholder()
                when (dsActivityLevel) {
                    ActivityLevel.ACTIVITY_LOW -> showActivityIcon(DrawableResources.activity_bars_low)
                    ActivityLevel.ACTIVITY_MEDIUM -> showActivityIcon(DrawableResources.activity_bars_med)
                    ActivityLevel.ACTIVITY_HIGH -> showActivityIcon(DrawableResources.activity_bars_high)
                }
            }
        }
    }

    // The single place where cardState changes, so each transition is logged with its old and new
    // state.
    private fun setCardState(newCardState: CardState) {
        Logger2.logVerbose("Moving from state: $cardState to $newCardState")
        cardState = newCardState
    }

    // Sends a summary request with a fixed true flag and the given bundle. Unlike loadWithOptions,
    // it does not pass previousDayOffset.
    override fun loadSummary(forceServerError: Boolean, incrementalBundleTag: Bundle?) {
        model?.doGetDailySummaryRequestWithBundle(
            host.customerId,
            true,
            forceServerError,
            incrementalBundleTag
        )
    }

    override fun updateIdleState(isIDLEnabled: Boolean, forceServerError: Boolean) = handleExpand(isIDLEnabled, forceServerError)

    fun isExpanded() = expanded

    // Passes the current day offset to the listener's onDaysBackChanged.
    override fun showSummaryDialog(dailySummaryDialogShower: DaySelectionListener) {
        analyticsLogger.logEvent("Highlights_Download")
        dailySummaryDialogShower.onDaysBackChanged(previousDayOffset)
    }

    // The public callbacks below only route to the private handlers, for example onSummaryReady
    // pauses and onSummaryDisplayed refreshes the card.
    override fun onSummaryReady() = handlePause()

    override fun onSummaryDisplayed() = handleRefreshCard()

    override fun onDialogDismissed() = handleReplay()

    override fun onEventStarted(index: Int) {
    }

    override fun onEventEnded(index: Int) {
    }

    override fun onPlayListEnded() = handlePlaylistCompleted()

    // Both playlist callbacks feed the expand and processing handshake: either one can arrive
    // first, and the pair moves the card to PLAYING.
    override fun onPlayListEmpty() = handleExpandFinished()

    override fun onPlayListProcessed() = handlePlaylistProcessed(expanded)

    override fun onPlayListStarted() {
        view?.updateKeepScreenOn(true)
    }

    override fun onPausePressed() {
        analyticsLogger.logEvent("Highlights_Pause_Pressed")
        view?.updateKeepScreenOn(false)
    }

    override fun onPlayPressed() {
        analyticsLogger.logEvent("Highlights_Play_Pressed")
        view?.updateKeepScreenOn(true)
    }

    override fun onEventSelected() = handleEventSelected()

    override fun onScrollStarted() {
        analyticsLogger.logEvent("Highlights_Timeline_Scrolled")
    }

    override fun onNoData() = handleResume()

    // Playback is paused after the base class handles the stop.
    override fun onStop() {
        super.onStop()
        handlePause()
    }

    // A state saved while no view was attached is applied once and then cleared, before playback
    // may resume.
    override fun onStart() {
        super.onStart()
        stateBeforeStop?.let { applyCardStateView(it) }
        stateBeforeStop = null
        handleResume()
    }

    // A retry starts over: the manager is replaced and the card goes back to IDLE.
    override fun onRetry() = handleInitialize()

    override fun onError(errorCode: DSErrorListener.ErrorCode, index: Int) {
        Logger2.logInfo("Error during playlist processing or playback, Error Code: $errorCode")
        handleError()
    }

    override fun onServerError() = handleCollapsed()

    // Passes the current day offset to the listener's onDaysBackSelected.
    override fun setDialogShower(dailySummaryDialogShower: DaySelectionListener) {
        analyticsLogger.logEvent("Highlights_Share")
        dailySummaryDialogShower.onDaysBackSelected(previousDayOffset)
    }

    // Either requests a shareable link for the current offset and disables the controls until
    // handleShareableLink re-enables them, or asks the view for share permission.
    override fun refreshSummary() {
        if (dailySummaryUtils.shouldShareVideoAsLink()) {
            analyticsLogger.logEvent("Highlights_Share")
            model?.doGetShareableLinkForDailySummaryRequest(host.customerId, previousDayOffset)
            view?.disableDsControls()
        } else {
            view?.requestSharePermission()
        }
    }

    // Reads the cached summary response from host. When there is none or its text is null, the
    // dialog gets an empty string. The dialog is shown only while a view is attached.
    override fun onLoadCancelled() {
        analyticsLogger.logEvent("Highlights_Make_Better")
        view?.apply {
            val dailySummaryResponse = host.getResponse(GetDailySummaryResponse::class.java)
            showBetterDialog(dailySummaryResponse?.text.orEmpty())
        }
    }

    // The old manager is released before a new one is taken, and playlistLoaded is reset so the
    // next summary goes through initDsPlayer. The card ends in IDLE with its player hidden.
    private fun handleInitialize() {
        Logger2.logVerbose("initializeAction")
        dsManager?.release()
        dsManager = dsManagerFactory.dailySummaryManager
        playlistLoaded = false
        view?.apply {
            setMainHeaderClickable(true)
            setPreviousDayClickable(false)
            showDsContent()
            setPlayerVisibility(View.GONE)
            adjustDsLayoutForOrientation()
            setPlayerOverlayVisibility(View.GONE)
            setHeaderVisibility(View.GONE)
            hideProgress()
            showCardContainer()
            hideDsDetails()
            hideLoader()
        }
        setCardState(CardState.CARD_STATE_IDLE)
    }

    // The activity version skips IDLE. It enters LOADING, shows the loader and sends a request
    // with both options false.
    private fun handleInitializeInActivity() {
        Logger2.logVerbose("initializeActionInActivity")
        dsManager?.release()
        dsManager = dsManagerFactory.dailySummaryManager
        playlistLoaded = false
        setCardState(CardState.CARD_STATE_LOADING)
        view?.apply {
            setPreviousDayClickable(false)
            showDsContent()
            hideProgress()
            hideDsDetails()
            setHeaderVisibility(View.GONE)
            setPlayerVisibility(View.INVISIBLE)
            setPlayerOverlayVisibility(View.INVISIBLE)
            showLoader()
            setCardVisible2(true)
        }
        analyticsLogger.logEvent("Highlights_Expand_Card")
        loadWithOptions(false, false)
    }

    // Reached through onReady. It ends a refresh by returning REFRESHING to IDLE with the header
    // and previous-day clicks enabled. Any other state only logs.
    private fun handleCardRefreshed() {
        Logger2.logVerbose("cardRefreshedAction")
        when (cardState) {
            CardState.CARD_STATE_REFRESHING -> {
                view?.apply {
                    setMainHeaderClickable(true)
                    setPreviousDayClickable(true)
                    showDsContent()
                    setPlayerOverlayVisibility(View.GONE)
                    setPlayerVisibility(View.GONE)
                    setHeaderVisibility(View.GONE)
                    hideProgress()
                }
                setCardState(CardState.CARD_STATE_IDLE)
            }
            else -> Logger2.logVerbose("Can't handle cardRefreshed in state: $cardState")
        }
    }

    // The offset and animation flag are read from the passed properties before super.attachView.
    // Other property types give offset 0 and animation true. hasMoreContent is cleared after
    // attaching.
    override fun attachView(
        view: CardDailySummaryView?,
        viewProperties: DeviceCapabilities?
    ) {
        previousDayOffset = if (viewProperties is DailySummaryViewProperties) {
            viewProperties.previousDayOffset
        } else {
            0
        }
        animateExpand = if (viewProperties is DailySummaryViewProperties) {
            viewProperties.animateExpand
        } else {
            true
        }
        super.attachView(view, viewProperties)
        hasMoreContent = false
    }

    // On an activity layout, each resume reinitializes the card and reloads it from the helper's
    // offset, or from 0 when there is none. A card without incremental load applies the activity
    // level from the cached dashboard response instead.
    override fun onViewResumed() {
        super.onViewResumed()
        when {
            this.isActivityLayout() -> {
                previousDayOffset = viewProperties?.previousDayOffset ?: 0
                handleInitializeInActivity()
            }
            !supportsIncrementalLoad -> {
                applyActivityLevel(host.getResponse(GetDashboardResponse::class.java)?.alarmSystem)
            }
        }
    }

    // The activity flow is chosen only by the view's runtime type.
    private fun isActivityLayout(): Boolean = view is ActivityDailySummaryCardLayout

    // Clears keep-screen-on and releases the manager after the base detach.
    override fun detach() {
        super.detach()
        view?.updateKeepScreenOn(false)
        dsManager?.release()
    }

    // Only a failed summary request on an expanded card tells the view the dashboard is hidden.
    // Other failures are ignored here.
    override fun <T : WebRequest<*>> onRequestError(
        request: T?,
        httpException: HttpException2?
    ) {
        if (isExpanded() && request is GetDailySummaryRequest) {
            view?.onDashboardHidden()
        }
    }

    // Completes a pending refresh. The dashboard timestamp is recorded here only when incremental
    // load is off, because the incremental path records it on the activity-level response instead.
    override fun onReady() {
        super.onReady()
        handleCardRefreshed()
        if (!supportsIncrementalLoad) {
            DashboardTimer.recordTimestamp()
        }
    }

    // Dispatches on the response type. Dashboard responses set the activity level only without
    // incremental load. Activity-level responses are used only with incremental load, and in both
    // cases not on an activity layout.
    override fun <T : ResponseBase> showWebServiceResult(
        response: T?,
        extraData: Bundle?
    ) {
        if (response is GetDashboardResponse) {
            if (!supportsIncrementalLoad && !isActivityLayout()) {
                applyActivityLevel(response.alarmSystem)
            }
        } else if (response is GetDailySummaryActivityLevelResponse) {
            if (supportsIncrementalLoad && !isActivityLayout()) {
                applyActivityLevel(response.activityLevel)
                extraData?.let { view?.handleExtraData(it) }
                if (isAttached) {
                    DashboardTimer.recordTimestamp()
                }
            }
            // else: do nothing
        } else if (response is GetDailySummaryResponse) {
            // A summary response is used unless incremental load is on, its summary is null and
            // the layout is not RTL. For example, with incremental load and a null summary on an
            // LTR layout, the view is refreshed instead.
            if (!supportsIncrementalLoad || response.summary != null || RtlHelper.isRtl()) {
                handleDailySummaryResponse(response)
            } else {
                view?.refresh()
            }
        } else if (response is GetShareableLinkForDailySummaryResponse) {
            handleShareableLink(response)
        }
    }

    // The link is shared only while PLAYING, and the controls disabled by refreshSummary are
    // re-enabled only then. A null link or title becomes an empty string.
    private fun handleShareableLink(response: GetShareableLinkForDailySummaryResponse) {
        if (cardState == CardState.CARD_STATE_PLAYING) {
            view?.apply {
                enableDsControls()
                shareHighlights(
                    response.shareableLink.orEmpty(),
                    response.linkTitle.orEmpty()
                )
            }
        }
    }

    // The public overrides here route to the previous-day, download-permission and collapse
    // handlers.
    override fun showServerError(forceServerError: Boolean) = handleGoToPreviousDay(forceServerError)

    override fun showLoading() {
        view?.requestDownloadPermission()
    }

    override fun hideLoading() = handleCollapse()

    // Requests the summary for the current previousDayOffset, together with the helper's
    // availability and animateExpand.
    override fun loadWithOptions(suppressServerErrorMessage: Boolean, forceServerError: Boolean) {
        model?.doGetDailySummaryRequest(
            host.customerId,
            previousDayOffset,
            helper?.isAvailable() == true,
            animateExpand,
            suppressServerErrorMessage,
            forceServerError
        )
    }

    // Wires the request sender to host, the request processor and this presenter as its receiver,
    // with a request builder bound to the current customer ID.
    override fun createComponent(): DailySummaryRequestApi {
        return DailySummaryRequestSender(
            host,
            mRequestProcessor,
            this,
            DailySummaryRequestBuilderImpl(host.customerId)
        )
    }

    // Null whenever the helper is missing or is not DailySummaryViewProperties.
    protected val viewProperties: DailySummaryViewProperties?
        get() = helper as? DailySummaryViewProperties

    companion object
}
