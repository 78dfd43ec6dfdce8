/*
 * Declares the one call through which the presenter hands the recommendation card its item list
 * for display.
 */
package com.lorvirio.alarmmobile.android.feature.galnolor.view

import com.lorvirio.alarmmobile.android.feature.galnolor.businessobject.RecommendedItem
import com.lorvirio.alarmmobile.android.feature.galnolor.presenter.CardGalnoLorPresenter
import app.capability.MvpView

/**
 * Interface for Card Top Recommendation views
 */
interface CardGalnoLorView : MvpView<CardGalnoLorPresenter> {
    fun showRecommendedItems(receiverItems: List<RecommendedItem>)
}
