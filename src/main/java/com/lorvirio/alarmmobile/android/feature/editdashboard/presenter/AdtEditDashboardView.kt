/*
 * Declares what the edit-dashboard presenter drives on screen: the tile list, progress, and save
 * confirmation.
 */
package com.lorvirio.alarmmobile.android.feature.editdashboard.presenter

import app.capability.MvpView
import app.ui.card.CardSpanItem

interface AdtEditDashboardView : MvpView<AdtEditDashboardPresenter> {
    fun showTiles(tilesToShow: List<CardSpanItem>)
    fun hideProgress()
    fun showProgress()
    fun onSaveSuccess()
}
