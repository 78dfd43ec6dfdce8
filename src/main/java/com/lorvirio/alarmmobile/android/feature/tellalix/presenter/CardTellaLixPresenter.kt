/*
 * Defines what a card view calls on its presenter: a refresh, and a device action carrying the
 * device id, an action sheet flag and a tag.
 */
package com.lorvirio.alarmmobile.android.feature.tellalix.presenter

import app.mvp.BasePresenter
import app.requests.RequestHandler
import com.lorvirio.alarmmobile.android.feature.tellalix.ui.view.CardTellaLixView

/**
 * The Presenter for [CardTellaLixLayout]
 */
interface CardTellaLixPresenter : BasePresenter<CardTellaLixView, RequestHandler> {
    fun refresh()

    fun onDeviceAction(
        deviceId: Int,
        shouldShowActionSheet: Boolean,
        tag: String,
    )
}
