/*
 * Common contract for intercom views, binding each view to its matching presenter and card item
 * type and adding refresh.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.ui.view

import app.capability.MvpView
import app.ui.card.ToggleCardItem
import com.lorvirio.alarmmobile.android.feature.intercom.presenter.IntercomPresenter

interface IntercomView<V: IntercomView<V, PR, P>, PR: IntercomPresenter<V, PR, P>, P: ToggleCardItem<*, *>> : MvpView<PR> {
    fun refresh()
}
