/*
 * Presenter contract for the card dashboard, binding its view to the card data API and adding a
 * card check and refresh.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.ui.presenter

import app.baa.dashboard.CardDataApi
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.view.CardGarvoDorView
import app.mvp.BasePresenter

interface CardGarvoDorPresenter : BasePresenter<CardGarvoDorView, CardDataApi> {

    fun hasCards(): Boolean

    fun refreshCards()

}
