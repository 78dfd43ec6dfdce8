/*
 * Declares what a dashboard gates card can display, such as gate state, errors, gate and sensor
 * item lists, extra data and progress, for its CardGatesPresenter to call. By extending
 * DashboardHostListener, the same view also receives the dashboard host callbacks.
 */
package com.lorvirio.alarmmobile.android.feature.gates.ui.view

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.gates.presenter.CardGatesPresenter

import app.capability.MvpView

import app.dashboard.card.DashboardHostListener

import app.dashboard.items.SensorListItem

import app.gate.GateItem

interface CardGatesView : MvpView<CardGatesPresenter>, DashboardHostListener {
    /**
     * Both phrases are given; the card layout announces the one that desiredState picks.
     */
    fun showGateState(desiredState: Int, openPhrase: String, closedPhrase: String)
    fun showError()
    /**
     * The boolean is passed straight through, and the implementation decides what repeating means
     * for the card.
     */
    fun setRepeating(repeat: Boolean)
    fun showGateItems(gateItems: List<GateItem>)
    fun showPresentables(presentables: List<SensorListItem>)

    fun showPresentable(gate: SensorListItem)

    fun showExtraData(extraData: Bundle?)
    fun hideProgress()
    fun updateGates(incrementalUpdate: Boolean)
}
