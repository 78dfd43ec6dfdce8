/*
 * Shows the Play Services update prompt as a dialog fragment that is also its own presenter view.
 * The init block fills the arguments with the dialog setup, newInstance adds the tag and the store
 * intent to that same bundle, and createPresenter wires a presenter over the default shared
 * preferences. Button and cancel callbacks read the checkbox and hand off to the presenter, which
 * then calls back into forwardLaunchIntent and finishWithResult.
 */
package com.lorvirio.alarmmobile.presentation.feature.securityproviderupdate.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.preference.PreferenceManager
import com.lorvirio.alarmmobile.R
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment
import com.lorvirio.alarmmobile.presentation.feature.securityproviderupdate.binding.ResolveDialogBinding
import com.lorvirio.alarmmobile.presentation.feature.securityproviderupdate.presenter.GooglePlayServicesResolvePresenter
import com.lorvirio.alarmmobile.presentation.feature.securityproviderupdate.presenter.GooglePlayServicesResolvePresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmMVPDialogFragment
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.controller.LoginCommandHandler
import com.lorvirio.alarmmobile.android.feature.securityproviderupdate.util.SharedPreferenceHelperImpl as GooglePlayServicesPreferenceHelperImpl
import app.core2.AppHolder
import app.torvavio.RequestClient

class GooglePlayServicesResolveDialog :
    AlarmMVPDialogFragment<LoginCommandHandler, GooglePlayServiceResolveView, GooglePlayServicesResolvePresenter>(),
    GooglePlayServiceResolveView {
    /**
     * A getter, so each access calls AppHolder().getAppInstance() again instead of keeping one
     * instance.
     */
    private val alarmApp get() = AppHolder().getAppInstance()

    override fun createPresenter(): GooglePlayServicesResolvePresenter {
        val alarmApplication = alarmApp
        val msaManager: SystemGroupStore = SystemGroupStoreDelegate()
        val requestProcessor: RequestClient = SessionManager2()
        // The helper writes to the app-wide default preferences, so the never-show-again flag is
        // visible to any code reading that same file.
        val preferences =
            PreferenceManager.getDefaultSharedPreferences(alarmApp.context)
        val preferenceHelper = GooglePlayServicesPreferenceHelperImpl(preferences)
        return GooglePlayServicesResolvePresenterImpl(
            alarmApplication, msaManager, requestProcessor, preferenceHelper
        )
    }

    /**
     * Inflated once on first use, from inflateContent or a button callback;
     * LazyThreadSafetyMode.NONE relies on every access coming from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ResolveDialogBinding.inflate(layoutInflater) }

    override fun onNegativeButton() {
        presenter.onDismissClicked(binding.checkBox.isChecked)
    }

    override fun onPositiveButton() {
        presenter.onUpdateClicked(binding.checkBox.isChecked)
    }

    override fun onDestroy() {
        super.onDestroy()
        alarmApp.setAnalyticsEnabled(true)
    }

    /**
     * Cancel does not read the checkbox, so a back press or outside touch leaves the stored
     * never-show-again flag unchanged.
     */
    override fun onCancel(dialog: DialogInterface) {
        presenter.onCancelled()
    }

    override fun inflateContent(parent: ViewGroup): View =
        binding.root


    override fun getTitleResId(): Int = 0

    override fun shouldShowCloseButton() = false

    /**
     * Runs at construction, so arguments is already set when newInstance reaches it; newInstance
     * only adds keys to this bundle.
     */
    init {
        arguments = Bundle().apply {
            putBoolean("custom_view", true)
            putBoolean("cancelable", true)
            putInt("request_code", 123)
            putInt(BaseAlarmDialogFragment.positiveButtonKey, R.string.google_play_services_update)
            putInt(BaseAlarmDialogFragment.negativeButtonKey, R.string.google_play_services_dismiss)
            putInt("title_resource_id", R.string.update_google_play_service)
        }
    }

    override fun finishWithResult(resultCode: Int) {
        sendResult(resultCode)
        dismiss()
    }

    /**
     * Copies launchIntent into a nested bundle stored under extra_args; a null arguments bundle
     * adds nothing, and a missing intent stores a null entry.
     */
    override fun forwardLaunchIntent() {
        val args = arguments
        if (args != null) {
            val launchIntent = BundleCompat.getParcelable(args, "launchIntent", Intent::class.java)
            val bundle = Bundle()
            bundle.putParcelable("launchIntent", launchIntent)
            args.putBundle("extra_args", bundle)
        }
    }

    companion object {
        fun newInstance(tag: String, googlePlayStoreIntent: Intent): GooglePlayServicesResolveDialog {
            val dialog = GooglePlayServicesResolveDialog()
            val args = dialog.arguments
            args?.putString("tag", tag)
            dialog.arguments?.putParcelable("launchIntent", googlePlayStoreIntent)
            return dialog
        }
    }
}
