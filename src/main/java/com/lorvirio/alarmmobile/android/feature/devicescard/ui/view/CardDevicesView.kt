/*
 * View contract through which the presenter hands over a list of card tiles for display.
 */
package com.lorvirio.alarmmobile.android.feature.devicescard.ui.view

import com.lorvirio.alarmmobile.android.feature.devicescard.presenter.CardDevicesPresenter
import app.capability.MvpView

interface CardDevicesView : MvpView<CardDevicesPresenter> {
    fun showCardTiles(cardTiles: List<Any>)
}
