/*
 * Configures the shared categorized-filters presenter for enterprise history, supplying an
 * enterprise DependencyFactory by default. It always reports a time zone filter and takes that
 * zone from the info provider's value for the current system group. refreshRequest discards the
 * stored GetEnterpriseActivityHistoryResponse. createComponent builds a cached repository that
 * reads the request factories only when first needed.
 */
package com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryCategorizedFiltersPresenterImpl
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.webservices.GetEnterpriseActivityHistoryResponse
import app.core2.AlarmAppContract
import app.module.DependencyFactory
import activityhistory2.CategorizedActivityFiltersData
import activityhistory3.CachedActivityHistoryRepository
import app.ambient.data.SystemGroupStore as MsaManager
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerImpl
import app.ambient.data2.SessionManager2 as DefaultRequestProcessor
import app.torvavio.RequestClient as RequestProcessor
import java.util.TimeZone

@StabilityInferred(parameters = 0)
class EnterpriseActivityHistoryCategorizedFiltersPresenterImpl(
    application: AlarmAppContract,
    dependencyProvider: DependencyFactory = DependencyFactory(isEnterprise = true),
    msaManager: MsaManager = MsaManagerImpl(),
    requestProcessor: RequestProcessor = DefaultRequestProcessor(),
    categorizedFiltersData: CategorizedActivityFiltersData = CategorizedActivityFiltersData(),
) : ActivityHistoryCategorizedFiltersPresenterImpl(
    application,
    msaManager,
    requestProcessor,
    dependencyProvider,
    categorizedFiltersData,
) {
    private val filterProvider = dependencyProvider.createInfoProvider()
    /**
     * Resolved once on first access, so a zone changed later for the group is not seen by this
     * instance; an unrecognised id resolves to GMT.
     */
    override val timeZone: TimeZone by lazy {
        TimeZone.getTimeZone(filterProvider.getTimezone(mMsaManager.getSystemGroupId()))
    }

    fun hasTimeZoneFilter(): Boolean = true

    fun getSelectedTimeZone(): TimeZone = timeZone

    override fun refreshRequest() {
        mAlarmApplication.removeResponse(GetEnterpriseActivityHistoryResponse::class.java)
    }

    /**
     * The request factories are wrapped in lazy so they are read when the repository first uses
     * them rather than when it is built.
     */
    override fun createComponent(): CachedActivityHistoryRepository =
        CachedActivityHistoryRepository(
            mAlarmApplication,
            mRequestProcessor,
            this,
            mMsaManager,
            lazy { eventRequestFactory },
            lazy { filtersRequestFactory },
        )
}
