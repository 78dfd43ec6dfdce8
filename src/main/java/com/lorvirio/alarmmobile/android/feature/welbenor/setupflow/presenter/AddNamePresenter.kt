/*
 * Contract for the name step: saveName records the typed names and validates them, and submit
 * sends the stored profile.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter

import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.AddNameView
import app.mvp.BasePresenter

interface AddNamePresenter : BasePresenter<AddNameView, WelbenorClient> {

    fun saveName(firstName: String, lastName: String)

    fun submit()
}
