/*
 * Connects the tasks dashboard card to navigation and dialog results. Each TasksNavigationListener
 * method pushes a new fragment through dashboardFragment.startNewFragment. onDialogFinished turns
 * a finished dialog into an analytics event and a presenter call. The presenter comes from the
 * MvpDashboardCardDelegate base, built from presenterFactory, and calls on it are skipped while it
 * is null.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import android.content.Intent

import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.MvpDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.notifications.ui.view.CytaFenFragment
import com.lorvirio.alarmmobile.android.feature.tasks.businessobject.FeatureEnum
import com.lorvirio.alarmmobile.android.feature.tasks.presenter.GartaViaPresenter
import com.lorvirio.alarmmobile.android.feature.tasks.ui.view.TasksNavigationListener
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.fragment.ActionSetsFragment
import com.lorvirio.alarmmobile.android.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions
import com.lorvirio.alarmmobile.android.util.MvpPresenterFactory
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

/**
 * tag picks out this card's dialog results; when tag is null no non-null targetCard can equal it,
 * so onDialogFinished ignores every result.
 */
class TasksDashboardCardDelegate(
    alarmApplication: AlarmApplication,
    private val dashboardFragment: DashboardFragment,
    presenterFactory: MvpPresenterFactory<GartaViaPresenter>,
    private val tag: String?
) : MvpDashboardCardDelegate<GartaViaPresenter>(alarmApplication, presenterFactory), TasksNavigationListener {

    override fun launchEmberWebViewFragment(webViewItem: WebViewItemEnum, title: String) {
        dashboardFragment.startNewFragment(EmberWebViewFragment.newInstance(webViewItem.value, title, true), true)
    }

    override fun launchNotificationsFragment() {
        dashboardFragment.startNewFragment(CytaFenFragment(), true)
    }

    override fun launchScenesFragment() {
        dashboardFragment.startNewFragment(ActionSetsFragment.newInstance(), true)
    }

    /**
     * A result is handled only when the tag matches, the request code is 10018 and the intent
     * carries a Bundle under "extra_args"; any result code other than 0 or 1, such as -1, falls
     * through the when and does nothing.
     */
    override fun onDialogFinished(requestCode: Int, resultCode: Int, intent: Intent?, targetCard: String) {
        if (targetCard != tag) {
            return
        }

        intent?.extras?.getBundle("extra_args")?.let {
            if (requestCode == 10018) {
                // Bundle.getInt returns 0 when the key is absent, so a missing feature still
                // reaches FeatureEnum.fromInt as 0.
                val feature = FeatureEnum.fromInt(it.getInt("EXTRA_FEATURE_ENUM"))

                // Result 0 marks the task complete, result 1 runs the task's action
                when (resultCode) {
                    0 -> {
                        ADCAnalyticsUtilsActions.feature(
                            "Task_List",
                            "Dashboard",
                            "Mark_Task_Complete"
                        )
                        presenter?.onTaskMarkedCompleted(feature)
                    }
                    1 -> {
                        ADCAnalyticsUtilsActions.feature(
                            "Task_List",
                            "Dashboard",
                            "Complete_Task"
                        )

                        // Passes this delegate, which as a TasksNavigationListener exposes the
                        // three launch methods above.
                        presenter?.onTaskActionSelected(this, feature)
                    }
                }
            }
        }
    }
}
