/*
 * Declares the three card actions a presenter bound to a CardGalnoLorView and a GalnoLorService
 * must handle: an item's action button, its dismissal, and a retry.
 */
package com.lorvirio.alarmmobile.feature.galnolor.presenter

import app.mvp.BasePresenter
import app.recommendation.GalnoLorService
import com.lorvirio.alarmmobile.feature.galnolor.view.CardGalnoLorView

interface CardGalnoLorPresenter : BasePresenter<CardGalnoLorView, GalnoLorService> {
    fun onActionButtonClicked(webViewId: Int, actionType: Int, itemId: String, itemType: Int)
    fun onDismissClicked(actionType: Int, itemId: String, itemType: Int)
    fun onRetryButtonClicked()
}
