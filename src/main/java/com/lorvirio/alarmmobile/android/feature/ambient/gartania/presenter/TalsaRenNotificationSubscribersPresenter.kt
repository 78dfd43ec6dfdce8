/*
 * Presenter contract for the notification subscribers screen; it ties its view to
 * NotificationSubscribersApi and adds nothing to BasePresenter.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.view.TalsaRenNotificationSubscribersView

import app.caregiver.NotificationSubscribersApi
import app.mvp.BasePresenter

interface TalsaRenNotificationSubscribersPresenter : BasePresenter<TalsaRenNotificationSubscribersView, NotificationSubscribersApi>
