/*
 * Declares what a standalone-panic card view renders for its presenter: the full list of panic
 * items, and separately the single panic item that was touched last.
 */
package com.lorvirio.alarmmobile.android.feature.standalonepanic.ui.view

import com.lorvirio.alarmmobile.android.feature.standalonepanic.presenter.StandalonePanicCardPresenter
import com.lorvirio.alarmmobile.android.webservice.response.PanicItem
import app.capability.MvpView

interface StandalonePanicCardView : MvpView<StandalonePanicCardPresenter> {
    fun showPanicItems(panicItems: ArrayList<PanicItem>)
    fun showLastTouchedPanicItem(lastTouchedPanicItem: PanicItem)
}
