/*
 * Defines the screen callbacks a WalletPresenter drives to toggle loading and switch between
 * empty, success, wallet and credential-list displays.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.galmenia.presenter.WalletPresenter

interface WalletView: MvpView<WalletPresenter> {
    fun showLoading()
    fun showEmptyState()
    fun showSuccess()
    fun hideLoading()
    fun showWallet()
    fun showCredentialList()
}
