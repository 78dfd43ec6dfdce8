package com.lorvirio.alarmmobile.android.feature.activityhistory.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryMediaPresenter

/**
 * The activity history media tab. It shows its layout only, so it takes no calls from its
 * presenter yet.
 */
interface ActivityHistoryMediaView : MvpView<ActivityHistoryMediaPresenter>
