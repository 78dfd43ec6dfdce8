/*
 * Binds ActivityHistoryView to the shared base presenter. Application, filter provider, store and
 * request client are passed straight through, with defaults for the store and the client.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryPresenterImpl
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryView
import activityhistory2.ActivityFilterView

/**
 * Adds no members of its own, so every behavior comes from BaseActivityHistoryPresenterImpl.
 */
class ActivityHistoryPresenterImpl(
    application: AlarmAppContract,
    filtersProvider: ActivityFilterView,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()
) : BaseActivityHistoryPresenterImpl<ActivityHistoryView>(
    application,
    msaManager,
    requestProcessor,
    filtersProvider
), ActivityHistoryPresenter {

}
