/*
 * Turns the stored dashboard card settings response into sorted card tiles and pushes them to the
 * devices card view. The layout first calls updateResponse with its cached response, and later
 * onReady triggers updateCards, which rebuilds the tiles through the card registry. Clearing the
 * stored response on detach and on onResume6 means the next updateResponse call accepts even an
 * equal response again.
 */
package com.lorvirio.alarmmobile.android.feature.devicescard.presenter

import androidx.compose.runtime.internal.StabilityInferred
import cardcache.DashboardCardCache
import cardcache.DashboardCardCacheImpl
import app.model4.DashboardCardSettings
import com.lorvirio.alarmmobile.android.feature.devicescard.ui.view.CardDevicesView
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import dashboard5.DashboardTimer
import app.dashboard.card.ToggleDashboardCard
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.util2.DashboardCardRegistry
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2
import quararel.CardTile

@StabilityInferred(parameters = 0)
class CardDevicesPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val dashboardCardCache: DashboardCardCache = DashboardCardCacheImpl
) : AlarmPresenterImpl<CardDevicesView, LoginCommandHandler>(application, msaManager, requestProcessor), CardDevicesPresenter {

    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()

    /**
     * Null until updateResponse accepts a response, and reset to null on detach and onResume6.
     */
    private var settingsResponse: GetDashboardCardSettingsResponse? = null
    /**
     * Reused across refreshes, so its contents change in place rather than the list being
     * replaced.
     */
    private var cardItems: ArrayList<CardTile> = ArrayList()

    /**
     * With no stored response the previous tiles are kept, and they are still sorted and sent to
     * the view again.
     */
    private fun updateCards() {
        settingsResponse?.let { settings ->
            cardItems.run {
                clear()
                addAll(buildCardItems(settings.cardSettings))
            }
        }
        // The sort uses CardTile's own ordering, which is applied after the indexes are assigned
        // in buildCardItems.
        cardItems.sort()
        view?.showCardTiles(cardItems)
    }

    fun buildCardItems(cards: List<DashboardCardSettings>): List<CardTile> {
        return DashboardCardRegistry
            .buildCardFragments(cards, mAlarmApplication, mMsaManager, dashboardCardCache)
            .mapIndexed { index: Int, pair: Pair<ToggleDashboardCard, AlarmFragment> ->
                val (card, fragment) = pair
                CardTile(
                    card.getTitleResId(),
                    card.getCardType(),
                    fragment,
                    index
                )
            }
    }

    // Returns true when a new, different response was stored
    override fun updateResponse(newResponse: GetDashboardCardSettingsResponse?): Boolean {
        // For example, passing null returns false, and passing an equal response twice returns
        // true and then false, unless a reset happens in between.
        return if (newResponse != null && newResponse != settingsResponse) {
            settingsResponse = newResponse
            true
        } else {
            false
        }
    }

    override fun detach() {
        super.detach()
        settingsResponse = null
    }

    override fun onResume6() {
        super.onResume6()
        // Forgetting the response on resume makes the next hasData check report fresh data again.
        settingsResponse = null
    }

    override fun onReady() {
        super.onReady()

        // Tiles are rebuilt from whatever response is stored at this moment.
        updateCards()
        DashboardTimer.recordTimestamp()
    }
}
