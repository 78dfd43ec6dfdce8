package com.lorvirio.alarmmobile.android.feature.matter.ui.view

import com.lorvirio.alarmmobile.android.feature.matter.presenter.CreateSessionIdPresenter
import viewcontract.ViewContextProvider
import views.CommonView

interface CreateSessionIdView : ViewContextProvider<CreateSessionIdPresenter>, CommonView {

    /**
     * Takes a string resource id, not literal text, for the message.
     */
    fun showMessage(stringResId: Int)
}
