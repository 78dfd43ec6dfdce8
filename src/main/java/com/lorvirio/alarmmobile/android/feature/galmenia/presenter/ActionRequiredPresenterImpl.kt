/*
 * Drives the action-required view from two checks: whether the account setup repository holds
 * data, and whether the application reports permission granted. The command handler is a no-op, so
 * each user action only calls one view method. refresh and onResume read the repository again on
 * every call instead of caching the answer.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.presenter

import accountsetup.AccountSetupRepositoryProvider
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import com.lorvirio.alarmmobile.android.feature.galmenia.ui.view.ActionRequiredView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract

/**
 * Implementation of the ActionRequiredPresenter.
 * Manages the business logic for when user action is required.
 */
public class ActionRequiredPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    private val accountSetupRepositoryProvider: AccountSetupRepositoryProvider = AccountSetupRepositoryProvider(application.context),
) : AlarmPresenterImpl<ActionRequiredView, LoginCommandHandler>(
    application,
    msaManager,
),
    ActionRequiredPresenter {

    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()

    /**
     * Reads the repository on every call, so setup data that is saved or cleared elsewhere is seen
     * at the next refresh or resume.
     */
    private fun hasCredentials(): Boolean = accountSetupRepositoryProvider.repository.getAccountSetupData() != null

    override fun onContinue() {
        view?.showError()
    }

    override fun onCancel() {
        view?.showDetails()
    }

    override fun refresh() {
        if (hasCredentials()) {
            view?.hideLoading()
        } else {
            view?.showRetry()
        }
    }

    override fun onHelp() {
        view?.navigateBack()
    }

    override fun onResume() {
        super.onResume()
        // Stored setup data is checked first, so with data present the empty state is shown even
        // when permission is not granted.
        when {
            hasCredentials() -> view?.showEmptyState()
            !mAlarmApplication.isPermissionGranted -> view?.showSuccess()
            else -> view?.showLoading()
        }
    }
}
