package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter

import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryPresenter

/** The activity history screen's presenter: the base activity history presenter as it is. */
interface ActivityHistoryPresenter : BaseActivityHistoryPresenter
