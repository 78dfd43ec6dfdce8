/*
 * Declares the presence card's presenter contract: it ties the card view to a settings-refresh
 * component and adds a card-click action.
 */
package com.lorvirio.alarmmobile.android.feature.globalpresence.presenter

import com.lorvirio.alarmmobile.android.feature.globalpresence.ui.view.CardGlobalPresenceView
import app.mvp.BasePresenter
import app.settings.refresh.SettingsRefresh

interface CardGlobalPresencePresenter : BasePresenter<CardGlobalPresenceView, SettingsRefresh> {
    fun onCardClick()
}
