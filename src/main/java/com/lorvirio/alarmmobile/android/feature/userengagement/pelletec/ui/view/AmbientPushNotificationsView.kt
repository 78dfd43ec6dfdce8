/*
 * Contract for AmbientPushNotificationsPresenter that also extends ClickListener. Besides its
 * display calls, it offers two Boolean queries the presenter can make about push permission and
 * notification state.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientPushNotificationsPresenter
import app.notifications.ui.ClickListener

interface AmbientPushNotificationsView : MvpView<AmbientPushNotificationsPresenter>, ClickListener {
	fun isPushAllowed(): Boolean

	fun isNotificationsEnabled(): Boolean

	fun showPushPrompt()
	fun setPushEnabled(isPushNotificationEnabled: Boolean)
	fun showLoading(isLoading: Boolean)
}
