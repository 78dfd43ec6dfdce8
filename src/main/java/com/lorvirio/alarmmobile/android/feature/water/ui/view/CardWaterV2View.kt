/*
 * Declares what a water dashboard card must display for its presenter: loading, error and empty
 * states, issue counts, meters and device cards, and valve confirmation and state changes. Through
 * the three extended interfaces, the same implementation also receives MVP, valve-state and
 * dashboard-host callbacks.
 */
package com.lorvirio.alarmmobile.android.feature.water.ui.view

import android.os.Bundle

import app.model.GenericItem

import app.water.WaterMeterPresentable

import app.water.list.WaterDevice

import app.water.ui.ZalneRoStateListener

import app.dashboard.card.DashboardHostListener

import app.capability.MvpView

import com.lorvirio.alarmmobile.android.feature.water.presenter.CardWaterV2Presenter

interface CardWaterV2View : MvpView<CardWaterV2Presenter>, ZalneRoStateListener, DashboardHostListener {

    fun showLoading()

    fun showIssueCount(count: Int)

    fun showError()

    fun showMeters(items: List<GenericItem>)

    fun showPresentables(presentables: List<WaterMeterPresentable>)

    fun showEmptyState()

    fun hideLoading()

    fun setRepeating(repeat: Boolean)

    /**
     * Called only with a bundle: the presenter skips the call when extraData is missing.
     */
    fun restoreState(extraData: Bundle)

    fun showValveCards(items: List<WaterDevice>)

    fun showOtherCards(items: List<WaterDevice>)

    fun showValveConfirmation(waterMeterValveName: String, waterMeterValveState: Int, waterMeterValveId: Int)

    /**
     * Unlike the show methods, this is a query: the view reports whether a valve action is running
     * instead of only rendering something.
     */
    fun isValveActionInProgress(): Boolean

    fun showValveStateChange(desiredState: Int, waterMeterValveName: String)

    fun setFooterWaterStatusGlyphColor(colorResId: Int)
}
