package com.lorvirio.alarmmobile.android.presenter.doorbell

import android.os.Bundle

import app.doorbell.events.DoorbellEvents
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.fragment.DoorbellSelectionView

/**
 * Presenter interface to get a list of available doorbell settings options.
 */
interface DoorbellSelectionPresenter :
    BasePresenter<DoorbellSelectionView, DoorbellEvents> {

    /**
     * Asks the presenter to refresh the doorbell list.
     */
    fun refreshDoorbellList(results: Bundle?)

    /**
     * Asks the presenter to request the types of doorbells.
     */
    fun requestDoorbellTypes()

    /**
     * Called when a doorbell or camera is selected.
     */
    fun onCameraSelected(position: Int)
}
