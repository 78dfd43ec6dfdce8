/*
 * Declares the view side of a panic-message card: the presenter can set its message text or
 * dismiss the card.
 */
package com.lorvirio.alarmmobile.android.feature.standalonepanic.ui.view

import com.lorvirio.alarmmobile.android.feature.standalonepanic.presenter.PanicMessageCardPresenter
import app.capability.MvpView

interface PanicMessageCardView : MvpView<PanicMessageCardPresenter> {
    fun setMessageText(message: String)
    fun dismiss()
}
