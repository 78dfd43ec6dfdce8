/*
 * Presenter contract for the panic-message card: the view calls loadMessages to fill its text and
 * onDismiss to close it.
 */
package com.lorvirio.alarmmobile.android.feature.standalonepanic.presenter

import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.standalonepanic.ui.view.PanicMessageCardView
import panic.list.PanicMessageView

interface PanicMessageCardPresenter : BasePresenter<PanicMessageCardView, PanicMessageView> {
    fun onDismiss()
    fun loadMessages()
}
