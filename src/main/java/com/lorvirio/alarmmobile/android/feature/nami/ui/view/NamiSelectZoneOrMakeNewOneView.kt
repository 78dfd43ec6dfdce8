package com.lorvirio.alarmmobile.android.feature.nami.ui.view

import com.lorvirio.alarmmobile.android.feature.nami.presenter.NamiSelectZoneOrMakeNewOnePresenter
import app.capability.MvpView

/**
 * View to allow user to select an existing zone or name a new one
 */
interface NamiSelectZoneOrMakeNewOneView
    : MvpView<NamiSelectZoneOrMakeNewOnePresenter> {
    fun showContent()
    // Items are untyped, so each element must be a row type the view knows how to render.
    fun showZones(namiZoneRowItem: List<Any>)
    // Used in place of showZones when the list of zones is empty.
    fun showNoZones()
    fun setCreateButtonEnabled(enabled: Boolean)
    fun setLoading(isLoading: Boolean)

    /**
     * Navigates to the name sensing zone screen to allow naming a new or existing zone
     */
    fun navigateToNameSensingZoneFragment(zoneId: String? = null)

    /**
     * Starts the sensing session for the given room
     */
    fun startRoomSession(roomId: String, sessionCode: String)
}
