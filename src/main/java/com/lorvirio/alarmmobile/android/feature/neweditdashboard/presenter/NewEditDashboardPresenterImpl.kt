/*
 * Drives the dashboard card editor by turning loaded card settings into selectable rows and
 * sending the resulting order and visibility back through the model. On resume, settings come from
 * the application's response cache, or else from a model request whose reply arrives in
 * showResultWithState. adapterItems and cachedResponse are the shared state: onCardSettingsLoaded
 * fills both, setItems can replace the rows, and saveChanges reads both through buildCardList. A
 * save reply closes the screen.
 */
package com.lorvirio.alarmmobile.android.feature.neweditdashboard.presenter

import app.adapter.model.AddRemoveItem
import items.AddRemoveModel
import app.core2.AlarmAppContract
import android.os.Bundle
import android.util.SparseIntArray
import cardcache.DashboardCardCache
import com.lorvirio.alarmmobile.android.feature.neweditdashboard.ui.view.NewEditDashboardView
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse
import com.lorvirio.alarmmobile.android.webservice.response.SetDashboardCardSettingsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.model4.DashboardCardSettings
import app.util2.DashboardCardRegistry
import dashboard2.DashboardSettingsClient
import dashboard2.DashboardSettingsService
import app.adapter.delegate.MixedItemListManager
import app.torvavio.RequestClient
import app.ambient.data.SystemGroupStore
import app.webservice.coroutine.ResponseBase

class NewEditDashboardPresenterImpl(
    private val alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val dashboardCardCache: DashboardCardCache,
) : AlarmPresenterImpl<NewEditDashboardView, DashboardSettingsService>(
    alarmApplication,
    msaManager,
    requestProcessor
), NewEditDashboardPresenter {

    /**
     * Current editor rows; it must be set by onCardSettingsLoaded or setItems before buildCardList
     * runs, or the lateinit access throws.
     */
    lateinit var adapterItems: MutableList<Any>
    /**
     * Last loaded settings, used to decide whether a load rebuilds the rows and to place hidden
     * cards when saving.
     */
    private var cachedResponse: GetDashboardCardSettingsResponse? = null

    override fun createComponent(): DashboardSettingsClient {
        return DashboardSettingsClient(this.mAlarmApplication, this.mRequestProcessor, this)
    }

    override fun onAddRemove(addRemoveModel: AddRemoveModel, addRemoveDelegate: MixedItemListManager) {
        addRemoveDelegate.toggleItemSelection(addRemoveModel)
    }

    /**
     * Starts from the collected cards. Each hidden card from the earlier response is then
     * inserted at its position in that response, or at the end when the list is shorter.
     */
    fun buildCardList(existingResponse: GetDashboardCardSettingsResponse?): ArrayList<DashboardCardSettings> {
        // size is taken before any appends, so only ids below the original card count are checked
        // for gaps.
        val updatedCards = collectSelectedCards()
        val size = updatedCards.size
        val selectedIds = SparseIntArray()
        for (card in updatedCards) {
            selectedIds.put(card.cardId, card.cardId)
        }
        // Example: collected ids 0, 2 and 5 give size 3, so id 1 is missing and a visible, not
        // hidden card 1 is appended.
        for (cardId in 0 until size) {
            if (selectedIds.get(cardId, -1) == -1) {
                updatedCards.add(DashboardCardSettings(cardId, true, false))
            }
        }
        if (existingResponse != null) {
            // index counts every card of the earlier response, hidden or not, so with [A, B
            // hidden, C] and two updated cards, B goes in at position 1.
            var index = 0
            for (card in existingResponse.cardSettings) {
                if (card.isHidden) {
                    updatedCards.add(
                        minOf(index, updatedCards.size),
                        DashboardCardSettings(card.cardId, card.isVisible, card.isHidden)
                    )
                }
                index++
            }
        }
        return updatedCards
    }

    /**
     * Only AddRemoveItem rows wrapping DashboardCardSettings are kept, and each card's isVisible
     * is overwritten in place with the row's selection.
     */
    private fun collectSelectedCards(): ArrayList<DashboardCardSettings> {
        val cards = ArrayList<DashboardCardSettings>()
        for (item in this.adapterItems) {
            if (item is AddRemoveItem<*>) {
                val card = item.item
                if (card is DashboardCardSettings) {
                    card.isVisible = item.isSelected
                    cards.add(card)
                }
            }
        }
        return cards
    }

    /**
     * Each resume rebuilds adapters and the list before any data is shown, so updateItems always
     * has a list to fill.
     */
    override fun onResume6() {
        super.onResume6()
        this.view?.setupAdapters()
        this.view?.setupRecyclerView()
        val cachedResponse = this.alarmApplication.getResponse(GetDashboardCardSettingsResponse::class.java)
        if (cachedResponse != null) {
            onCardSettingsLoaded(cachedResponse)
            this.view?.hideLoading()
        } else {
            this.view?.showLoading()
            // Without a cached response the cards are requested from the model, and the reply
            // later reaches showResultWithState.
            notifyLoadFailed()
        }
    }

    private fun notifyLoadFailed() {
        this.model?.requestCards(this.alarmApplication.customerId)
    }

    /**
     * Every reply ends loading; a load feeds onCardSettingsLoaded, while a save reply clears the
     * menu refresh mark set in saveChanges and closes the screen.
     */
    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        super.showResultWithState(response, extraData)
        this.view?.hideLoading()
        if (response is GetDashboardCardSettingsResponse) {
            onCardSettingsLoaded(response)
        } else if (response is SetDashboardCardSettingsResponse) {
            this.view?.unmarkMenuRefresh()
            this.view?.closeScreen()
        }
    }

    fun onCardSettingsLoaded(response: GetDashboardCardSettingsResponse) {
        // Rows are rebuilt only on first load or when the response is unequal to the cached one,
        // so a repeated resume with the same response keeps the current rows.
        if (!this::adapterItems.isInitialized || response != this.cachedResponse) {
            this.adapterItems = ArrayList()
            this.cachedResponse = response
            val availableCards = DashboardCardRegistry.filterAvailableCards(
                response.cardSettings,
                this.alarmApplication,
                this.mMsaManager,
                this.dashboardCardCache
            ).mapNotNull { card ->
                val cardItem = this.dashboardCardCache.get(card.cardId)
                // A card becomes a row only when the cache knows it and its isAvailableFor returns
                // false; every other card is dropped by mapNotNull.
                if (cardItem != null && !cardItem.isAvailableFor(this.alarmApplication)) {
                    AddRemoveItem(
                        cardItem.getTitleResId(),
                        cardItem.getCardType(),
                        card.isVisible,
                        item = card
                    )
                } else {
                    null
                }
            }
            this.adapterItems.addAll(availableCards)
        }
        this.view?.updateItems(this.adapterItems)
        this.view?.stopRefreshing()
    }

    override fun setItems(items: List<Any>) {
        this.adapterItems = items.toMutableList()
    }

    /**
     * The cards sent are the current rows' cards plus gap fillers and hidden cards from the cached
     * response, in the order buildCardList produces.
     */
    override fun saveChanges() {
        this.view?.setProgressVisible(true)
        this.view?.markMenuRefresh()
        val updatedCards = buildCardList(this.cachedResponse)
        val response = GetDashboardCardSettingsResponse()
        response.dashboardCardSettingsList = updatedCards
        this.model?.saveCardSettings(this.alarmApplication.customerId, updatedCards)
    }
}
