/*
 * Feeds the recommendation card view from two sources: a response already cached in the
 * application, checked once the view is ready, and any GetGalnoLorCardInfoResponse delivered later
 * through showWebServiceResult. Both paths end in renderRecommendations, which passes the
 * response's item list to the attached view. The interactor this presenter creates receives the
 * presenter itself.
 */
package com.lorvirio.alarmmobile.android.feature.galnolor.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.feature.galnolor.view.CardGalnoLorView
import com.lorvirio.alarmmobile.android.feature.galnolor.webservice.response.GetGalnoLorCardInfoResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import interactor.TopRecommendationInteractor
import interactor.TopRecommendationInteractorImpl

/**
 * Implementation for card top recommendation presenters
 */
class CardGalnoLorPresenterImpl(application: AlarmApplication) : AlarmPresenterImpl<CardGalnoLorView, TopRecommendationInteractor>(application), CardGalnoLorPresenter {

    override fun onViewReady() {
        super.onViewReady()

        val cardInfoResponse = mAlarmApplication.getCachedResponse(GetGalnoLorCardInfoResponse::class.java)

        // The cached response is shown only when it has at least one item; a missing response,
        // missing card info or empty list leaves the view untouched.
        if (cardInfoResponse?.getCardInfo()?.recommendedItems?.isNotEmpty() == true) {
            renderRecommendations(cardInfoResponse)
        }
    }

    public override fun onViewDetached() {
        super.onViewDetached()
    }

    override fun <T : BaseResponse> showWebServiceResult(response: T?, extraData: Bundle?) {
        super.showWebServiceResult(response, extraData)

        // Unlike the cached path, a fresh response is rendered even when its list is empty.
        if (response is GetGalnoLorCardInfoResponse)
            renderRecommendations(response)
    }

    private fun renderRecommendations(response: GetGalnoLorCardInfoResponse) {
        // The safe call skips rendering when getView() yields null.
        getView()?.showRecommendedItems(response.getCardInfo().recommendedItems)
    }

    override fun createInteractor(): TopRecommendationInteractor {
        return TopRecommendationInteractorImpl(mAlarmApplication, mRequestProcessor, this)
    }
}
