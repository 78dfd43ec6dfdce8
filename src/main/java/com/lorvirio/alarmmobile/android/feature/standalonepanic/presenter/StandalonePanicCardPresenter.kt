/*
 * Presenter contract for the standalone panic card: the layout reports touched panic items and
 * asks hasNewData whether it has data.
 */
package com.lorvirio.alarmmobile.android.feature.standalonepanic.presenter

import app.controller.LoginCommandHandler
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.standalonepanic.ui.view.StandalonePanicCardView
import com.lorvirio.alarmmobile.android.webservice.response.PanicItem

interface StandalonePanicCardPresenter : BasePresenter<StandalonePanicCardView, LoginCommandHandler> {
    fun onItemTouched(lastTouchedPanicItem: PanicItem)

    fun hasNewData(): Boolean
}
