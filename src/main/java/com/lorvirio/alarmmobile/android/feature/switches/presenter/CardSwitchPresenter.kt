package com.lorvirio.alarmmobile.android.feature.switches.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.switches.ui.view.CardSwitchView
import app.mvp.BasePresenter
import switchbuttons.SwitchButtons
import switches2.SwitchesApi

/**
 * Used for: Displaying a list of switches on the dashboard card.
 */
interface CardSwitchPresenter : BasePresenter<CardSwitchView, SwitchesApi>, SwitchButtons.SwitchButtonListener {
    /**
     * Update switches from cache.  Return whether or not the cached data changed
     */
    fun updateSwitchesFromCache(): Boolean
    /**
     * When the user dismisses the dashboard card
     */
    fun onDismissClicked()
    /**
     * Handles callback for when you have no cache
     * @param incrementalBundleTag The incremental bundle.
     * @param clientId The unique identifier for the system being used.
     * @param forceServerError Force api call to return server error.
     */
    fun onCacheEmpty(incrementalBundleTag: Bundle, clientId: Int, forceServerError: Boolean)
}
