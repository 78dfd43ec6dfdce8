package com.lorvirio.alarmmobile.android.feature.galmenia.presenter

import com.lorvirio.alarmmobile.android.feature.galmenia.ui.view.WalletView
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

/**
 * Presenter interface for the wallet view.
 * MVP Presenter in the MVP pattern.
 */
public interface WalletPresenter : BasePresenter<WalletView, LoginCommandHandler> {
    /**
     * Updates the view based on whether account setup data is stored.
     */
    public fun refresh()
    public fun onWalletClicked()
}
