/*
 * Drives a card that lists recommended items. On refresh it resets the action buttons, then reuses
 * a GetGalnoLorCardInfoResponse cached by the application if that response has items, or else
 * fetches one through the model that createComponent builds. showRecommendations hides the card
 * when the list is empty. Otherwise it swaps the buttons and shows the list, then removes each
 * item that has expired or whose web view id maps to ScreenId.NOT_SET. Removing an invalid item or
 * dismissing one also clears the cached response, and request errors only tell the view the
 * dashboard is hidden.
 */
package com.lorvirio.alarmmobile.feature.galnolor.presenter

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import dashboard5.DashboardTimer
import app.http.HttpException2
import app.recommendation.RecommendationRequestBuilder
import app.recommendation.GalnoLorRemote
import app.recommendation.GalnoLorService
import app.torvavio.RequestClient
import app.screen2.ScreenId
import app.security.WebRequest
import app.util4.DateUtils2
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.feature.galnolor.view.CardGalnoLorView
import com.lorvirio.alarmmobile.model.shared.webservice.error.RequestException
import com.lorvirio.alarmmobile.model.galnolor.business.RecommendedItem
import com.lorvirio.alarmmobile.model.galnolor.webservices.response.GetGalnoLorCardInfoResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import coroutines.DefaultDispatcherProvider
import coroutines.DispatcherProvider
import kotlinx.coroutines.launch

/**
 * The store, request client and dispatcher provider default to SystemGroupStoreDelegate,
 * SessionManager2 and DefaultDispatcherProvider, so callers can pass other instances; all four
 * arguments go straight to AlarmPresenterImpl.
 */
class CardGalnoLorPresenterImpl internal constructor(application: AlarmAppContract,
                                                              msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
                                                              requestProcessor: RequestClient = SessionManager2(),
                                                              coroutinesDispatchersProvider: DispatcherProvider =
                                                                      DefaultDispatcherProvider()) :
        AlarmPresenterImpl<CardGalnoLorView, GalnoLorService>(application, msaManager,
                requestProcessor, coroutinesDispatchersProvider),
        CardGalnoLorPresenter {

    companion object

    /**
     * An empty list hides the whole card and skips every other step. Otherwise the primary action
     * is hidden, the secondary action is shown, and the full list goes to the view before
     * processItems filters it, so invalid items are sent and then removed one by one. The
     * timestamp is recorded only while the presenter is attached.
     */
    private fun showRecommendations(response : GetGalnoLorCardInfoResponse) {
        when {
            response.recommendedItems.isEmpty() -> this@CardGalnoLorPresenterImpl.view?.hideCardFromHost()
            else -> {
                this@CardGalnoLorPresenterImpl.view?.setPrimaryActionVisible(false)
                this@CardGalnoLorPresenterImpl.view?.setSecondaryActionVisible(true)
                this@CardGalnoLorPresenterImpl.view?.showRecommendations(response.recommendedItems)
                processItems(response.recommendedItems)
                this.view?.onDashboardShown()
                if (isAttached) { DashboardTimer.recordTimestamp() }
            }
        }
    }

    /**
     * Parses the item's GMT XML date string and returns true when that moment lies before the
     * current time, meaning the expiry has passed.
     */
    private fun isExpired(itemExpirationDate: String): Boolean {
        return DateUtils2.isBeforeDate(DateUtils2.parseGmtXmlDate(itemExpirationDate), DateUtils2.now())
    }

    private fun processItems(items: List<RecommendedItem>) {
        for (item in items) {
            showItemIfValid(item.expirationDateUtc, item.itemId, item.webViewId)
        }
    }

    /**
     * An item is removed if either check fails: its expiry has passed, or its webViewId maps to
     * ScreenId.NOT_SET. Each removal clears the cached response again, so three bad items mean
     * three clears.
     */
    fun showItemIfValid(itemExpirationDate: String, itemId: String, webViewId: Int) {
        if (isExpired(itemExpirationDate) || ScreenId.fromValue(webViewId) === ScreenId.NOT_SET) {
            this.view?.removeItem(itemId)
            mAlarmApplication.clearResponses(GetGalnoLorCardInfoResponse::class.java)
        }
    }

    /**
     * The model is a GalnoLorRemote that receives this presenter together with the application,
     * the request processor and a RecommendationRequestBuilder over the store.
     */
    override fun createComponent(): GalnoLorService {
        return GalnoLorRemote(mAlarmApplication, mRequestProcessor, this,
                RecommendationRequestBuilder(mMsaManager))
    }

    /**
     * Every failed request is handled the same way, and neither the request nor the exception is
     * inspected.
     */
    override fun <T : WebRequest<*>> onRequestError(request: T, httpException: HttpException2) {
        view?.onDashboardHidden()
    }

    override fun onActionButtonClicked(webViewId: Int, actionType: Int, itemId: String, itemType: Int) {
        // Power outage items open their own screen instead of a web view
        if (itemType == 4) {
            this.view?.openGalreNex()
            return
        }

        // The action runs in the background, and the web view opens at once without waiting for
        // the call to finish or succeed.
        presenterScope.launch {
            model?.performRecommendedItemAction(actionType, itemId, itemType)
        }
        view?.openWebView(webViewId, itemId)
    }

    /**
     * Sends the same server action as the action button, but removes the item locally and drops
     * the cached response at once, without waiting for the result.
     */
    override fun onDismissClicked(actionType: Int, itemId: String, itemType: Int) {
        presenterScope.launch {
            model?.performRecommendedItemAction(actionType, itemId, itemType)
        }
        mAlarmApplication.clearResponses(GetGalnoLorCardInfoResponse::class.java)
        view?.removeItem(itemId)
    }

    /**
     * Always fetches fresh card info and ignores the cache. Success goes through
     * showRecommendations, while an error only runs the callback if one is given.
     */
    override fun onRetryButtonClicked() {
        presenterScope.launch {
            model?.getGalnoLorCardInfo()?.handle(
                    object : CoroutineResponse.SuccessHandler<GetGalnoLorCardInfoResponse> {
                        override suspend fun handle(response: GetGalnoLorCardInfoResponse) {
                            showRecommendations(response)
                        }
                    },
                    object : CoroutineResponse.ErrorHandler {
                        override suspend fun handle(e: RequestException, callback: (() -> Unit)?) {
                            callback?.invoke()
                        }
                    })
        }
    }

    /**
     * The buttons are first reset to primary shown and secondary hidden, and showRecommendations
     * flips them back only if items arrive. The cache is used only when it holds at least one
     * item; a null response, a null list or an empty list all fall through to a fetch.
     */
    override fun doRefreshCalled() {
        super.doRefreshCalled()
        this.view?.setPrimaryActionVisible(true)
        this.view?.setSecondaryActionVisible(false)
        val response: GetGalnoLorCardInfoResponse? =
                mAlarmApplication.getResponse(GetGalnoLorCardInfoResponse::class.java)
        if (response != null && response.recommendedItems != null &&
                response.recommendedItems.isNotEmpty()) {
            showRecommendations(response)
        } else {
            presenterScope.launch {
                model?.getGalnoLorCardInfo()?.handle(
                        object : CoroutineResponse.SuccessHandler<GetGalnoLorCardInfoResponse> {
                            override suspend fun handle(response: GetGalnoLorCardInfoResponse) {
                                showRecommendations(response)
                            }
                        },
                        object : CoroutineResponse.ErrorHandler {
                            override suspend fun handle(e: RequestException, callback: (() -> Unit)?) {
                                callback?.invoke()
                            }
                        })
            }
        }
    }

}
