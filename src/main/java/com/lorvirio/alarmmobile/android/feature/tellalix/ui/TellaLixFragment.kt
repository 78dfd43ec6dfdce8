package com.lorvirio.alarmmobile.android.feature.tellalix.ui

import app.requests.RequestHandler
import app.ui.card.CardItem
import com.lorvirio.alarmmobile.android.feature.tellalix.presenter.TellaLixPresenter
import com.lorvirio.alarmmobile.android.view.CommandDeviceView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

// TODO: Implement TellaLixFragment for CX-50616
class TellaLixFragment :
    AlarmMvpFragment<RequestHandler, CommandDeviceView<TellaLixPresenter>, TellaLixPresenter>(),
    CommandDeviceView<TellaLixPresenter> {
    /**
     * Shows the state of the command device held by this screen. TellaLixCard.getFragment creates
     * a new instance each time.
     */
    override fun showDeviceState(presentable: CardItem<*>?) {
        TODO("Not yet implemented, will implement in CX-50616")
    }

    override fun updateCommandState(
        desiredState: Int,
        hasPermissions: Boolean,
        shouldHideDisabledButtons: Boolean,
    ) {
        TODO("Not yet implemented, will implement in CX-50616")
    }

    /**
     * Returns null whatever newTellaLixPresenter builds, so no presenter is attached through this
     * method.
     */
    override fun createPresenter(): TellaLixPresenter? {
        newTellaLixPresenter()
        return null
    }

    override fun onCommandComplete() {
        TODO("Not yet implemented, will implement in CX-50616")
    }

    fun newTellaLixPresenter(): TellaLixPresenter {
        TODO("Not yet implemented, will implement in CX-50616")
    }
}
