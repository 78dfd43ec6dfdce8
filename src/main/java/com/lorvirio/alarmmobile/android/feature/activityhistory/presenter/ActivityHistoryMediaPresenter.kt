package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter

import app.controller.LoginCommandHandler
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryMediaView

/**
 * Presenter of the activity history media tab; it sends no requests.
 */
interface ActivityHistoryMediaPresenter : BasePresenter<ActivityHistoryMediaView, LoginCommandHandler>
