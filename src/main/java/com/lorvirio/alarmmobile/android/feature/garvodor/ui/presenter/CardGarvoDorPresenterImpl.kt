/*
 * Drives the card dashboard: it works out an overlay state from cached or fresh card responses and
 * then sends cards, sample cards or loading state to the view. Startup and resume pass cached data
 * through applyCachedData, which either shows sample cards under an overlay or starts a fetch.
 * Fetch results arrive in showWebServiceResult, which first updates the overlay source. It then
 * either calls applyCardResponse or schedules a refetch through the one-second debouncer when a
 * full refresh is flagged. Every path reads the same mutable overlay source, and failures hide
 * loading while errors mark the dashboard hidden.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.ui.presenter

import android.os.Bundle
import android.view.View
import app.baa.dashboard.CardDataApi
import app.baa.dashboard.CardDataServiceImpl
import app.chart.CardGroup
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaCardGroup
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.view.CardGarvoDorView
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDashboardCardDataResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import app.dashboard3.DashboardCardSource
import app.dashboard3.DashboardModule
import app.dashboard3.ToggleableCardSource
import app.http.HttpException2
import app.util4.Logger2
import app.overlay2.OverlayState
import app.permissions.gates.CompositeAccessGate
import app.torvavio.RequestClient
import app.security.WebRequest
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.threading.MainThreadExecutor
import app.threading.MainThreadHandler2
import app.util3.ControlVisibilityTimer
import dashboard5.CardVisibility
import app.common.Unit2
import app.webservice.coroutine.ResponseBase

/**
 * dashboardToggles may be null; it is handed to the overlay source as is, and onResume treats null
 * the same as card 46 being unavailable.
 */
class CardGarvoDorPresenterImpl(
    private val dashboardToggles: CardVisibility?,
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val baaInjector: DashboardModule = DashboardModule(application.context),
    mvpHandler: MainThreadExecutor = MainThreadHandler2(),
    private val selectedGroupId: Int? = null,
) : AlarmPresenterImpl<CardGarvoDorView, CardDataApi>(application, msaManager, requestProcessor),
    CardGarvoDorPresenter {

    // Delays full refreshes by one second before fetching the card data again
    private val refreshDebouncer = ControlVisibilityTimer(
        mvpHandler,
        object : ControlVisibilityTimer.DebounceListener<Unit2> {
            // Nothing happens when a refresh is queued; only the debounced callback acts.
            override fun onScheduled(scheduledValue: Unit2) {
            }

            override fun onDebounce(value: Unit2) {
                // Refetches through triggerFetch, which does nothing if no view is attached by
                // then.
                this@CardGarvoDorPresenterImpl.triggerFetch()
            }
        },
        1000L
    )

    private var overlayResolver: DashboardCardSource = ToggleableCardSource(
        application,
        dashboardToggles
    )

    /**
     * Holds the last mapped cards from a NO_OVERLAY response with a non-empty selection; it is
     * written only there.
     */
    private var cards: List<CardGroup> = emptyList()

    /**
     * Resets the view to empty with loading shown, then resolves cached state with no response, so
     * the NO_OVERLAY branch always starts a fetch. Update mode set to false here is switched back
     * on when showWebServiceResult handles a card response.
     */
    override fun onReady() {
        view?.showNoCards()
        view?.setLoadingVisibility(View.VISIBLE)
        applyCachedData(null)
        view?.onDashboardShown()
        view?.setUpdateMode(false)
    }

    private fun updateEmptyState() {
        // Reached only from refreshCards on OVERLAY_NO_RULES: if the composite gate passes, the
        // view shows loading; otherwise it shows retry.
        if (hasPermission(CompositeAccessGate())) {
            view?.showLoadingIndicator()
        } else {
            view?.showRetry()
        }
    }

    // Narrows the response to the selected group, if one was given and is present
    private fun findSelectedGroup(cardResponse: BaaDashboardCardDataResponse?): List<BaaCardGroup>? {
        val allCards = cardResponse?.cardsList
        // The list comes back unchanged when it is null or empty or no group is selected. Example:
        // groups with ids 3 and 7 and selectedGroupId 7 give [group 7], while selectedGroupId 9
        // falls back to both groups.
        if (allCards.isNullOrEmpty() || selectedGroupId == null) return allCards
        return allCards.find { it.id == selectedGroupId }?.let { listOf(it) } ?: allCards
    }

    private fun mapToCardItems(cardsList: List<BaaCardGroup>?): List<CardGroup> {
        // Groups that the state store maps to null are dropped, and a null list becomes an empty
        // one.
        return cardsList
            ?.mapNotNull { baaInjector.cardStateStore(it) }
            ?: emptyList()
    }

    private fun buildCardItems(): List<CardGroup> {
        // Builds the sample groups shown under the no-rules and no-permission overlays, dropping
        // any the state store maps to null.
        return baaInjector.textFormatter.createSampleCardGroups().mapNotNull { baaInjector.cardStateStore(it) }
    }

    private fun triggerFetch() {
        // Returns early without a view, because the request needs the view's own hasCards result.
        val currentView = view ?: return
        model?.fetchCardData(
            mAlarmApplication.customerId,
            null,
            true,
            currentView.hasCards()
        )
    }

    /**
     * Asks the overlay source to judge cached data. Unlike applyCardResponse, every overlay branch
     * here also sets loading visibility, and a null state only logs.
     */
    private fun applyCachedData(cachedBaaData: BaaDashboardCardDataResponse?) {
        when (overlayResolver.createCardModel(cachedBaaData, overlayClickButton = false, shouldGetCachedResponse = true)) {
            null -> {
                Logger2.logError("Unexpected null BaaOverlayType")
            }
            OverlayState.OVERLAY_NO_RULES -> {
                view?.setLoadingVisibility(View.GONE)
                view?.setCards(buildCardItems())
                view?.clearCards()
            }
            OverlayState.OVERLAY_NO_PERMISSION -> {
                view?.setLoadingVisibility(View.GONE)
                view?.setCards(buildCardItems())
                view?.hideCards()
            }
            OverlayState.NO_OVERLAY -> {
                // With no cached response there is nothing to show, so loading stays visible and a
                // fetch starts; its result comes back through showWebServiceResult.
                if (cachedBaaData == null) {
                    view?.setLoadingVisibility(View.VISIBLE)
                    triggerFetch()
                } else {
                    view?.setLoadingVisibility(View.GONE)
                    applyCardResponse(cachedBaaData)
                }
            }
        }
    }

    /**
     * Builds the card data component from the app, the request processor and this presenter.
     */
    override fun createComponent(): CardDataApi {
        return CardDataServiceImpl(mAlarmApplication, mRequestProcessor, this)
    }

    /**
     * Resolves the overlay for a live response rather than a cached one. A null state just shows
     * the card area, and NO_OVERLAY with a null or empty selection does the same without replacing
     * the list. onDashboardShown runs after every branch.
     */
    fun applyCardResponse(cardResponse: BaaDashboardCardDataResponse?) {
        when (overlayResolver.createCardModel(cardResponse, overlayClickButton = false, shouldGetCachedResponse = false)) {
            null -> {
                view?.showCards()
            }
            OverlayState.OVERLAY_NO_RULES -> {
                view?.setCards(buildCardItems())
                view?.clearCards()
            }
            OverlayState.OVERLAY_NO_PERMISSION -> {
                view?.setCards(buildCardItems())
                view?.hideCards()
            }
            OverlayState.NO_OVERLAY -> {
                val selectedCards = findSelectedGroup(cardResponse)
                if (selectedCards.isNullOrEmpty()) {
                    view?.showCards()
                } else {
                    cards = mapToCardItems(selectedCards)
                    view?.setCards(cards)
                }
            }
        }
        view?.onDashboardShown()
    }

    override fun <T : WebRequest<*>> onRequestError(request: T, httpException: HttpException2) {
        // Only marks the dashboard hidden; loading visibility is left as it was, unlike in
        // onRequestFailed.
        view?.onDashboardHidden()
    }

    /**
     * Reflects the overlay source's enabled flag, not whether any cards were received.
     */
    override fun hasCards(): Boolean = overlayResolver.isCardEnabled

    override fun refreshCards() {
        // With the click flag set and no response, null or NO_OVERLAY restart from onReady,
        // NO_RULES checks permission, and NO_PERMISSION leaves the view as is.
        when (overlayResolver.createCardModel(null, overlayClickButton = true, shouldGetCachedResponse = false)) {
            null, OverlayState.NO_OVERLAY -> {
                onReady()
            }
            OverlayState.OVERLAY_NO_RULES -> {
                updateEmptyState()
            }
            OverlayState.OVERLAY_NO_PERMISSION -> {
                // no action
            }
        }
    }

    override fun <T : WebRequest<*>> onRequestFailed(request: T, httpException: HttpException2) {
        // Base handling runs first, then loading is hidden and the card area shown, so the view
        // does not stay in its loading state.
        super.onRequestFailed(request, httpException)
        view?.setLoadingVisibility(View.GONE)
        view?.showCards()
    }

    override fun onResume() {
        super.onResume()
        // Cached data is applied again only when the toggles are null or report card 46 as
        // unavailable.
        if (!(dashboardToggles?.isCardAvailable(46) ?: false)) {
            applyCachedData(mAlarmApplication.getCachedResponse(BaaDashboardCardDataResponse::class.java))
        }
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle?) {
        super.showWebServiceResult(response, extraData)

        if (response is BaaDashboardCardDataResponse) {
            // The overlay source gets each card response before either branch works out an overlay
            // from it.
            overlayResolver.updateResponse(response)

            // A response flagged full_refresh_needed is not displayed; instead a refetch is
            // scheduled through the one-second debouncer.
            if (extraData?.getBoolean("full_refresh_needed") == true) {
                refreshDebouncer.schedule(Unit2)
            } else {
                applyCardResponse(response)
                view?.setLoadingVisibility(View.GONE)
                // Any saved view state in extraData is restored only after the new cards are set.
                extraData?.let { view?.restoreState(it) }
            }
            // Update mode turns on in both branches.
            view?.setUpdateMode(true)
        }
    }

    companion object
}
