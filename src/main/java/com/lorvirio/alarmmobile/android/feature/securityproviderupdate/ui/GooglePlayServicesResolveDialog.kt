/*
 * Shows a cancelable dialog offering to update Google Play services, with a never-show-again
 * checkbox, and forwards each button press or cancellation to the presenter. The caller passes the
 * store launch intent in the arguments bundle that init creates. On request the dialog copies that
 * intent into a nested extra_args bundle, then sends the result code and dismisses. Resuming marks
 * the user as warned on the application.
 */
package com.lorvirio.alarmmobile.android.feature.securityproviderupdate.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.preference.PreferenceManager
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.presentation.feature.securityproviderupdate.presenter.GooglePlayServicesResolvePresenter
import com.lorvirio.alarmmobile.android.feature.securityproviderupdate.presenter.GooglePlayServicesResolvePresenterImpl
import com.lorvirio.alarmmobile.android.feature.securityproviderupdate.util.SharedPreferenceHelperImpl
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmMVPDialogFragment
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClient
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.commonui.view.AlarmCheckBox
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils

class GooglePlayServicesResolveDialog: AlarmMVPDialogFragment<AlarmNoClient, GooglePlayServiceResolveView,
        GooglePlayServicesResolvePresenter>(), GooglePlayServiceResolveView {

    /**
     * Null until setUpViews finds the checkbox; a null checkbox counts as unchecked in the button
     * handlers.
     */
    private var mNeverShowAgainCheckBox: AlarmCheckBox? = null

    override fun getContentLayoutResource(): Int {
        return R.layout.google_play_services_resolve_dialog
    }

    override fun getTitleStringResId(): Int {
        return 0
    }

    override fun hasFooterView(): Boolean {
        return false
    }

    /**
     * Runs at construction, so every instance, including those from newInstance, starts with these
     * defaults and a non-null arguments bundle.
     */
    init {
        val args = Bundle()
        args.putBoolean("custom_view", true)
        args.putBoolean("cancelable", true)
        args.putInt("request_code", 123)
        args.putInt(BaseAlarmDialogFragment.POSITIVE_BUTTON_RESOURCE_ID, R.string.google_play_services_update)
        args.putInt(BaseAlarmDialogFragment.NEGATIVE_BUTTON_RESOURCE_ID, R.string.google_play_services_dismiss)
        args.putInt("title_resource_id", R.string.update_google_play_service)
        arguments = args
    }

    override fun onResume() {
        super.onResume()
        // Raised on each resume, before any button is pressed, so the flag holds even if the user
        // just leaves.
        alarmApplication.setUserWarnedAboutGooglePlayServices(true)
    }

    override fun setUpViews(view: Dialog?) {
        super.setUpViews(view)
        val foreverSkipLayout = view?.findViewById<AlarmCheckBox>(R.id.forever_skip_checkbox)
        mNeverShowAgainCheckBox = foreverSkipLayout
    }

    override fun onCancel(dialog: DialogInterface) {
        // A back press or outside tap cancels, and the presenter then closes with 125 without
        // touching the preference.
        presenter.dialogCanceled()
    }

    override fun positiveButtonClicked() {
        presenter.resolveButtonPressed(mNeverShowAgainCheckBox?.isChecked ?: false)
    }

    override fun negativeButtonClicked() {
        presenter.skipButtonPressed(mNeverShowAgainCheckBox?.isChecked ?: false)
    }

    override fun exitDialog(result: Int) {
        // Sends the code before dismissing; on the resolve path the arguments already hold
        // extra_args by now.
        sendResult(result)
        dismiss()
    }

    override fun prepareGooglePlayStoreLaunch() {
        arguments?.let {
            // The typed getParcelable overload is used from Android 13 on, the untyped call
            // before. A missing intent yields null, which is still stored below.
            val googlePlayStoreIntent: Intent? = if (BaseVersionUtils.isVersionAtLeast13()) {
                it.getParcelable("launchIntent", Intent::class.java)
            } else {
                it.getParcelable("launchIntent")
            }

            val extraArgBundle = Bundle()
            extraArgBundle.putParcelable("launchIntent", googlePlayStoreIntent)

            // Nests the copy under extra_args in the same arguments bundle; launchIntent stays
            // there as well.
            it.putBundle("extra_args", extraArgBundle)
        }
    }

    /**
     * Builds fresh dependencies on each call, with the preference helper over the default shared
     * preferences.
     */
    override fun createPresenter(): GooglePlayServicesResolvePresenter {
        val application = alarmApplication
        val multiSystemAccessManager = MultiSystemAccessManager()
        val requestProcessor = RequestProcessor()
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(alarmApplication.context)
        val sharedPreferenceHelper = SharedPreferenceHelperImpl(sharedPreferences)
        return GooglePlayServicesResolvePresenterImpl(application, multiSystemAccessManager, requestProcessor,
            sharedPreferenceHelper)
    }

    companion object {

        fun newInstance(tag: String, googlePlayStoreIntent: Intent): GooglePlayServicesResolveDialog {
            val googlePlayServicesResolveDialog = GooglePlayServicesResolveDialog()
            // arguments is non-null here because init already set it, so these entries join the
            // defaults.
            googlePlayServicesResolveDialog.arguments?.apply {
                putString("tag", tag)
                putParcelable("launchIntent", googlePlayStoreIntent)
            }

            return googlePlayServicesResolveDialog
        }
    }
}
