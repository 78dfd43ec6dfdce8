package com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.presenter

import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryTimelinePresenter
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.view.EnterpriseActivityHistoryTimelineView

/**
 * Timeline presenter of the enterprise (system group) activity history; the shared timeline
 * contract bound to its own view.
 */
interface EnterpriseActivityHistoryTimelinePresenter :
    BaseActivityHistoryTimelinePresenter<EnterpriseActivityHistoryTimelinePresenter, EnterpriseActivityHistoryTimelineView>
