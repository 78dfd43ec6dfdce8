/*
 * Base class for the wallet screens: it creates a WalletPresenter and implements the WalletView
 * callbacks that move to another screen, and subclasses such as CredentialsErrorFragment supply
 * their own layout and the remaining callbacks. showCredentialList pushes a web view fragment onto
 * the activity host. hideLoading restarts login in a fresh task for account setup and then
 * finishes the current activity.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.ui.fragment

import android.content.Intent
import accountsetup.AccountSetupRepositoryProvider
import app.ambient.data.SystemGroupStoreDelegate
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity
import com.lorvirio.alarmmobile.android.feature.galmenia.presenter.WalletPresenter
import com.lorvirio.alarmmobile.android.feature.galmenia.presenter.WalletPresenterImpl
import com.lorvirio.alarmmobile.android.feature.galmenia.ui.view.WalletView
import com.lorvirio.alarmmobile.android.fragment.LocalUrlWebViewBasicFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.controller.LoginCommandHandler
import app.resources2.StringResources

abstract class WalletFragment :
    AlarmMvpFragment<LoginCommandHandler, WalletView, WalletPresenter>(),
    WalletView {

    override fun showCredentialList() {
        activityHost.showFragment(
            LocalUrlWebViewBasicFragment.newInstanceWithOrientation(
                "https://answers.example/@go/cid/SubscriberAccessControlGalmeNia",
                StringResources.wallet_title,
                -1,
                false,
                false
            ), true, false
        )
    }

    override fun hideLoading() {
        // Start login in a fresh task for account setup from the credentials screen
        startActivity(
            Intent(
                context,
                LoginActivity::class.java
            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra(
                "EXTRA_LAUNCH_LOGIN_FROM_CREDENTIALS", true
            ).putExtra("EXTRA_ACCOUNT_SETUP", true)
        )
        // Skipped when the fragment is no longer attached to an activity.
        activity?.finish()
    }

    override fun getTitleId(): Int = StringResources.wallet_title

    override fun getTitleResId(): Int = StringResources.menu_wallet

    /**
     * Each fragment instance gets its own presenter, built from the application, a new
     * SystemGroupStoreDelegate and an account setup repository provider.
     */
    override fun createPresenter(): WalletPresenter = WalletPresenterImpl(
        alarmApplication,
        SystemGroupStoreDelegate(),
        AccountSetupRepositoryProvider(alarmApplication.context)
    )

    companion object Factory
}
