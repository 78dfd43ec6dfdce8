/*
 * Switches the wallet view between states based on whether account setup data is stored and
 * whether the application reports permission granted. The command handler is a no-op, so
 * onWalletClicked only asks the view to open the credential list.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.presenter

import accountsetup.AccountSetupRepositoryProvider
import app.ambient.data.SystemGroupStore
import com.lorvirio.alarmmobile.android.feature.galmenia.ui.view.WalletView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract

/**
 * Implementation of the WalletPresenter interface.
 */
public class WalletPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    private val repositoryProvider: AccountSetupRepositoryProvider,
) : AlarmPresenterImpl<WalletView, LoginCommandHandler>(
    application,
    msaManager,
),
    WalletPresenter {

    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()

    /**
     * @return true if there are stored credentials
     */
    private fun hasCredentials(): Boolean = repositoryProvider.repository.getAccountSetupData() != null

    override fun onWalletClicked() {
        view?.showCredentialList()
    }

    /**
     * Refreshes the wallet state based on whether credentials exist.
     */
    override fun refresh() {
        // With stored data, only the loading indicator is hidden; without it, the wallet is shown.
        if (hasCredentials()) {
            view?.hideLoading()
        } else {
            view?.showWallet()
        }
    }

    override fun onResume() {
        super.onResume()
        // Stored data is checked before the permission flag, so it wins even when permission is
        // missing.
        when {
            hasCredentials() -> view?.showEmptyState()
            !mAlarmApplication.isPermissionGranted -> view?.showSuccess()
            else -> view?.showLoading()
        }
    }
}
