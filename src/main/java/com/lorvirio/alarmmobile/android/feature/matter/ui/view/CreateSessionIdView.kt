package com.lorvirio.alarmmobile.android.feature.matter.ui.view

import com.lorvirio.alarmmobile.android.feature.matter.presenter.CreateSessionIdPresenter
import app.capability.MvpView
import views.CommonView

interface CreateSessionIdView : MvpView<CreateSessionIdPresenter>, CommonView {

    /**
     * Takes a string resource id, not literal text, for the message.
     */
    fun showMessage(stringResId: Int)
}
