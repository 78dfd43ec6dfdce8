/*
 * Adds a time zone pill to the shared activity history screen. Each updateTitle first refreshes
 * the pill. The pill either hides the time zone menu item or shows the short name of the zone in
 * the second toolbar title, using the system group's stored zone or the device zone when none is
 * stored. The hide flag starts true and changes only through setHideTimeZonePill.
 * openTimeZonePicker asks the view to show the zone list.
 */
package com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryPresenterImpl
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.view.EnterpriseActivityHistoryView
import app.core2.AlarmAppContract
import app.module.DependencyFactory
import activityhistory2.ActivityFilterView
import app.ambient.data.SystemGroupStore as MsaManager
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerImpl
import app.ambient.data2.SessionManager2 as DefaultRequestProcessor
import app.torvavio.RequestClient as RequestProcessor
import java.util.Date
import java.util.TimeZone

@StabilityInferred(parameters = 0)
class EnterpriseActivityHistoryPresenterImpl(
    application: AlarmAppContract,
    filtersProvider: ActivityFilterView,
    msaManager: MsaManager = MsaManagerImpl(),
    requestProcessor: RequestProcessor = DefaultRequestProcessor(),
    dependencyProvider: DependencyFactory = DependencyFactory(),
) : BaseActivityHistoryPresenterImpl<EnterpriseActivityHistoryView>(
    application,
    msaManager,
    requestProcessor,
    filtersProvider,
), EnterpriseActivityHistoryPresenter {

    private val config = dependencyProvider
    private var hideTimeZonePill: Boolean = true

    private fun getTimeZoneDisplayName(): String {
        val serverTimezoneId = config.createInfoProvider().getTimezone(mMsaManager.getSystemGroupId())
        val timeZone = if (serverTimezoneId.isNotEmpty()) {
            TimeZone.getTimeZone(serverTimezoneId)
        } else {
            TimeZone.getDefault()
        }

        // The daylight flag is taken at the current moment, so in an English locale a US Pacific
        // zone reads PDT in summer and PST otherwise.
        return timeZone.getDisplayName(timeZone.inDaylightTime(Date()), TimeZone.SHORT)
    }

    override fun updateTitle(isFullscreen: Boolean) {
        refreshTimeZonePill()
        super.updateTitle(isFullscreen)
    }

    /**
     * Returns null both when no view is attached and when the attached view is not an
     * EnterpriseActivityHistoryView.
     */
    override fun getView(): EnterpriseActivityHistoryView? = super.getView() as? EnterpriseActivityHistoryView

    fun refreshTimeZonePill() {
        if (hideTimeZonePill) {
            getView()?.hideTimezoneMenuItem()
        } else {
            val timeZoneName = getTimeZoneDisplayName()
            getView()?.setToolbarTitle2(timeZoneName)
        }
    }

    override fun openTimeZonePicker() {
        getView()?.showTimezones()
    }

    /**
     * Only stores the flag; the toolbar changes on the next refreshTimeZonePill or updateTitle
     * call.
     */
    override fun setHideTimeZonePill(hideTimeZonePill: Boolean) {
        this.hideTimeZonePill = hideTimeZonePill
    }
}
