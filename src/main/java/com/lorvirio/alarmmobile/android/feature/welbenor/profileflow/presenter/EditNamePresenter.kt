/*
 * Declares the presenter contract for editing a profile's first and last name, backed by a
 * WelbenorClient model and an EditNameView.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter

import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.EditNameView
import app.mvp.BasePresenter

interface EditNamePresenter : BasePresenter<EditNameView, WelbenorClient> {
    fun saveName(firstName: String, lastName: String)
    fun isNameValid(): Boolean
    fun updateName(firstName: String, lastName: String)
}
