/*
 * Hosts the credentials flow, where GalmeNiaPresenter decides the state and showUiState shows one
 * child fragment for each GalmeNiaAction under a fixed tag. createPresenter builds the presenter
 * from repositories, the credentials store and device availability checks. Between onStart and
 * onStop a StateChangeReceiver is registered with this fragment as its listener, and each change
 * it reports makes the presenter retry. onStart passes an optional request token before it asks
 * for a refresh, and onResume reports where the screen was opened from. showRetry leaves the flow
 * for LoginActivity.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import accountsetup.CredentialsRepositoryProvider
import accountsetup.CredentialsStoreProvider
import accountsetup.TroubleshootRepositoryProvider
import app.ambient.data.SystemGroupStoreDelegate
import bluetooth.BluetoothAdapterStateChecker
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity
import com.lorvirio.alarmmobile.android.feature.galmenia.presenter.GalmeNiaAction
import com.lorvirio.alarmmobile.android.feature.galmenia.presenter.GalmeNiaPresenter
import com.lorvirio.alarmmobile.android.feature.galmenia.presenter.GalmeNiaPresenterImpl
import com.lorvirio.alarmmobile.android.feature.galmenia.ui.view.GalmeNiaView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.credentials.CredentialsStateManager
import app.galmenia.MobileCredentialRequests
import app.permission4.AuthFailureReason
import app.devicestatus.ErrorListener
import app.devicestatus.LocationAvailability
import app.devicestatus.NfcAvailability
import app.devicestatus.StateChangeReceiver
import app.devicestatus.StateListener
import galmenia.GalmeNiaParams
import app.doorbell.call2.NfcBleController
import bluetooth.permission.DefaultPermissionGate
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.ambient.data2.SessionManager2
import app.util2.BundleUtils

/**
 * Hosts one child fragment per GalmeNiaAction in credentials_fragment_child and forwards
 * child errors to the presenter.
 */
class CredentialsFragment :
    AlarmMvpFragment<MobileCredentialRequests, GalmeNiaView, GalmeNiaPresenter>(),
    GalmeNiaView,
    StateListener,
    ErrorListener {
    /**
     * Child fragments such as CredentialsErrorFragment reach this through their parentFragment
     * cast.
     */
    override fun onError(errorType: AuthFailureReason) {
        presenter.onError(errorType)
    }

    override fun showUiState(uiState: GalmeNiaAction) {
        // Drop the child shown for the previous state before adding the new one
        (childFragmentManager.findFragmentByTag(
            "CREDENTIALS_FRAGMENT"
        ))?.let {
            runOnUiThreadSafe {
                removeFragment(it)
            }
        }

        with(childFragmentManager.beginTransaction()) {
            // Used as an expression, so every GalmeNiaAction subtype must map to a child
            // fragment.
            when (uiState) {
                is GalmeNiaAction.Error -> CredentialsErrorFragment.newInstance(uiState.errorType)

                is GalmeNiaAction.ActionRequired -> ActionRequiredFragment.newInstance(uiState.actionType)

                is GalmeNiaAction.Idle -> CredentialsLoadingFragment.newInstance()

                is GalmeNiaAction.BadgeAvailable -> CredentialsActiveFragment.newInstance(
                    uiState.name,
                    uiState.position,
                    uiState.initials
                )
            }.let {
                // Replacing under the same tag leaves at most one tagged child, so the next call
                // finds it; commit schedules the transaction and does not run it at once.
                replace(
                    ViewIds.credentials_fragment_child,
                    it,
                    "CREDENTIALS_FRAGMENT"
                ).commit()
            }
        }
    }

    /**
     * Lazy, so onStart and onStop register and unregister the same receiver instance.
     */
    private val receiver by lazy { createReceiver(this) }

    /**
     * commitNow runs the removal at once instead of scheduling it like the replace in showUiState.
     */
    private fun removeFragment(it: Fragment) {
        with(childFragmentManager.beginTransaction()) {
            remove(it).commitNow()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The view returned by super is discarded, and this fragment's own container layout is
        // inflated instead.
        return inflater.inflate(LayoutIds.credentials_fragment_container, container, false)
    }

    override fun createPresenter(): GalmeNiaPresenter {
        val context = alarmApplication.context
        // One store instance goes both to GalmeNiaParams and to CredentialsStateManager, so both
        // work on the same store object.
        val credentialsStore = CredentialsStoreProvider(context).store
        return GalmeNiaPresenterImpl(
            GalmeNiaParams(
                alarmApplication,
                SystemGroupStoreDelegate(),
                SessionManager2(),
                CredentialsRepositoryProvider(context).repository,
                credentialsStore,
                TroubleshootRepositoryProvider(context).troubleshootRepository,
                CredentialsStateManager(
                    credentialsStore,
                    NfcAvailability(context),
                    BluetoothAdapterStateChecker(),
                    LocationAvailability(context),
                    DefaultPermissionGate(context)
                ),
                NfcBleController(alarmApplication.context),
                NfcAvailability(alarmApplication.context)
            )
        )
    }

    /**
     * Opens LoginActivity and finishes the host activity, without the task flags that
     * WalletFragment.hideLoading sets.
     */
    override fun showRetry() {
        startActivity(Intent(context, LoginActivity::class.java))
        activity?.finish()
    }

    /**
     * Called through the receiver, which gets this fragment as its StateListener in
     * createReceiver.
     */
    override fun onStateChanged() {
        presenter.onRetry()
    }

    private fun createReceiver(listener: StateListener): StateChangeReceiver {
        return StateChangeReceiver(listener)
    }

    override fun onStart() {
        super.onStart()

        // Nothing is registered when the fragment has no context, and RECEIVER_NOT_EXPORTED stops
        // other apps from sending broadcasts to this receiver.
        context?.let {
            ContextCompat.registerReceiver(
                it,
                receiver,
                receiver.getIntentFilter(),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }

        // The token reaches the presenter only when the argument holds a non-null value. This
        // happens before the refresh, so the presenter has it when it builds the screen state.
        BundleUtils.consumeString(
            arguments,
            "REQUEST_TOKEN_KEY"
        )?.also {
            presenter.onRequestToken(it)
        }

        // Runs on every start, so the state is rebuilt each time the screen comes back to the
        // foreground.
        presenter.onRefresh()
    }

    override fun onResume() {
        super.onResume()
        // newInstance stores the enum name, for example "DEEPLINK", and a missing argument becomes
        // "UNKNOWN", the name of OpenedFrom.UNKNOWN.
        presenter.onScreenOpened(
            arguments?.getString("SCREEN_OPENED_FROM_KEY") ?: "UNKNOWN"
        )
    }

    override fun onStop() {
        super.onStop()
        context?.unregisterReceiver(receiver)
    }

    companion object Factory {
        fun newInstance(
            requestToken: String? = null,
            screenOpenedFrom: OpenedFrom
        ): AlarmFragment {
            val fragment = CredentialsFragment()
            val bundle = Bundle()
            // A null token is stored as it is.
            bundle.putString("REQUEST_TOKEN_KEY", requestToken)
            bundle.putString("SCREEN_OPENED_FROM_KEY", screenOpenedFrom.name)
            fragment.arguments = bundle
            return fragment
        }
    }

    enum class OpenedFrom {
        LAUNCHER,
        DEEPLINK,
        WALLET_MENU,
        BLUETOOTH_NOTIFICATION,
        LOGOUT_FROM_APP,
        UNKNOWN;

        companion object {
            /**
             * Matches the constant name exactly and is case-sensitive, so "DEEPLINK" gives
             * DEEPLINK while "deeplink" gives UNKNOWN.
             */
            fun fromString(stringValue: String): OpenedFrom {
                return entries.find { it.name == stringValue } ?: UNKNOWN
            }
        }
    }
}
