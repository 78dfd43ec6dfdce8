/*
 * Handles the buttons and cancellation of the Google Play services resolve dialog by saving the
 * never-show-again choice and telling the view how to close. Skip and cancel both close with
 * result 125, while resolve first stages the store launch and then closes with 124. Only skip and
 * resolve write the preference; cancel leaves it unchanged.
 */
package com.lorvirio.alarmmobile.android.feature.securityproviderupdate.presenter

import com.lorvirio.alarmmobile.presentation.feature.securityproviderupdate.presenter.GooglePlayServicesResolvePresenter
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.securityproviderupdate.ui.GooglePlayServiceResolveView
import com.lorvirio.alarmmobile.android.feature.securityproviderupdate.util.SharedPreferenceHelper
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClient
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClientImpl
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenterImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient

class GooglePlayServicesResolvePresenterImpl(application: AlarmApplication?,
                                             msaManager: IMultiSystemAccessManager,
                                             requestProcessor: RequestClient,
                                             private val sharedPreferenceHelperImpl: SharedPreferenceHelper)
    : AlarmPresenterImpl<GooglePlayServiceResolveView, AlarmNoClient>(
    application, msaManager, requestProcessor),
    GooglePlayServicesResolvePresenter {

    override fun createClient(): AlarmNoClientImpl {
        // Builds the client from the inherited application and request processor plus this
        // presenter.
        return AlarmNoClientImpl(mAlarmApplication, mRequestProcessor, this)
    }

    override fun dialogCanceled() {
        getView()?.exitDialog(125)
    }

    override fun skipButtonPressed(neverShowAgain: Boolean) {
        sharedPreferenceHelperImpl.updateNeverShowGooglePlayServicesWarning(neverShowAgain)
        getView()?.exitDialog(125)
    }

    override fun resolveButtonPressed(neverShowAgain: Boolean) {
        // Saving the choice and staging the launch both happen before exitDialog, so the intent is
        // already in the dialog's arguments when the result is sent.
        sharedPreferenceHelperImpl.updateNeverShowGooglePlayServicesWarning(neverShowAgain)
        getView()?.prepareGooglePlayStoreLaunch()
        getView()?.exitDialog(124)
    }
}
