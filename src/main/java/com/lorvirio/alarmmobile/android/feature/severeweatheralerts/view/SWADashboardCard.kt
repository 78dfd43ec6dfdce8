/*
 * Adds the severe weather alert card to the dashboard. The card takes its data from
 * GetWelleTroAlertResponse and reports data only for a successful response with a valid alert. Its
 * permission checker requires the mobile SWA capabilities. Each call to provideFragment,
 * createDelegate and createPresenter builds a new object. The presenter gets display strings read
 * from the application resources when it is created. Both the tag and the presenter key are taken
 * from CardSWALayout's class, which ties the card, its layout and its presenter to one name.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.view

import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.SwaDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import app.ambient.data.SystemGroupStoreDelegate
import app.alerts.CardSWAStrings
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.caregiver.util.SWAHelper
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.permission.SWAMobilePermissionChecker
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.presenter.CardSWAPresenter
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.presenter.CardSWAPresenterImpl
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.response.GetWelleTroAlertResponse
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.android.fragment.DashboardCard
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.util.MvpPresenterFactory
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.dialog.DialogListener

/**
 * Dashboard card that shows the current severe weather alert when a valid one has been received.
 */

class SWADashboardCard : DashboardCard(), MvpPresenterFactory<CardSWAPresenter> {

    /**
     * Lazy, so the helper is built the first time cardHasData needs it and then reused for later
     * responses.
     */
    private val swaHelper: SWAHelper by lazy { SWAHelper() }

    /**
     * Names the response class that supplies this card's data; it is the same type that
     * cardHasData accepts.
     */
    override val cardDataClass: Class<out BaseMwsResponse> = GetWelleTroAlertResponse::class.java

    /**
     * Returns a new checker on each call; it passes only when both the read capability and the
     * mobile manage capability are granted.
     */
    override fun getPermissionsChecker(): PermissionsChecker = SWAMobilePermissionChecker()

    /**
     * Provides the card layout fragment
     *
     * @param mainActivity the main activity
     * @param alarmApplication the alarm application
     * @param multiSystemAccessManager the multi-system access manager
     * @param fragmentManager the fragment manager
     */
    override fun provideFragment(mainActivity: MainActivity, alarmApplication: AlarmApplication, multiSystemAccessManager: IMultiSystemAccessManager, fragmentManager: FragmentManager): CardSWALayout {
        // mainActivity fills two separate CardSWALayout parameters, and each call gets a new
        // SWACardDescriptor.
        return CardSWALayout(mainActivity, mainActivity, alarmApplication, SWACardDescriptor())
    }

    /**
     * Uses the layout's canonical name rather than this card's, and the same value is handed to
     * the delegate in createDelegate.
     */
    override val tag: String get() {
        return CardSWALayout::class.java.canonicalName
    }

    /**
     * Always returns a new SWAFragment, never null, even though the return type is nullable.
     */
    override fun getFragmentToLaunch(): AlarmFragment? {
        return SWAFragment()
    }

    /**
     * The card has data only for a successful GetWelleTroAlertResponse whose alert passes
     * SWAHelper.alertIsValid. Any other response type, a failed response or an invalid alert gives
     * false.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        // The `is` check smart-casts the response so its success flag and alert data can be read;
        // a null response fails this check and returns false.
        if (response is GetWelleTroAlertResponse) {
            if (response.isSuccess &&
                    swaHelper.alertIsValid(response.welleTroAlertData.alertInfo)) {
                return true
            }
        }
        return false
    }

    /**
     * The fragment, dialog shower and dialog listener arguments are not used; the delegate
     * receives only the application, this card and the tag.
     */
    override fun createDelegate(alarmApplication: AlarmApplication, dashboardFragment: DashboardFragment, cardDialogShower: CardDialogShower, dialogListener: DialogListener): DashboardCardDelegate {
        return SwaDashboardCardDelegate(alarmApplication, this, tag)
    }

    override fun createPresenter(alarmApplication: AlarmApplication): CardSWAPresenter {
        // Despite its name, this holds the application context. The strings are read once here, so
        // a presenter keeps the text it was created with.
        val resources = alarmApplication.context

        // Each presenter gets its own new SystemGroupStoreDelegate and RequestProcessor instances.
        return CardSWAPresenterImpl(
                alarmApplication,
                SystemGroupStoreDelegate(),
                RequestProcessor(),
                CardSWAStrings(
                        silenceAlert = resources.getString(R.string.silence_alert),
                        alertSilenced = resources.getString(R.string.alert_silenced),
                        alertsSilencedUntil = resources.getString(R.string.alerts_silenced_until),
                        pauseAlerts4Hours = resources.getString(R.string.pause_alerts_4_hours),
                        alertsPausedUntil = resources.getString(R.string.alerts_paused_until),
                        warningIssuedOn = resources.getString(R.string.severe_weather_warning_issued),
                        warningUntil = resources.getString(R.string.severe_weather_warning_until)
                )
        )
    }

    /**
     * Uses simpleName, while the tag uses canonicalName of the same class. The two strings
     * therefore differ: "CardSWALayout" here against the package-qualified name in the tag.
     */
    override fun getPresenterKey(): String {
        return CardSWALayout::class.java.simpleName
    }

    override val cardTitleResource: Int get() {
        return R.string.severe_weather_alerts
    }

    /**
     * Both container ids are fixed integer literals returned by getters, not values looked up from
     * resources.
     */
    override val containerId: Int get() {
        return 2113929283
    }

    override val containerParentId: Int get() {
        return 2097152067
    }
}
