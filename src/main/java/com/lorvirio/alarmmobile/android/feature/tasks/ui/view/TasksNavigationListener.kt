/*
 * Declares the navigation callbacks the tasks screens use to open a web view, notifications or
 * scenes.
 */
package com.lorvirio.alarmmobile.android.feature.tasks.ui.view

import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum

interface TasksNavigationListener {
    fun launchEmberWebViewFragment(item: WebViewItemEnum, deviceId: String)

    fun launchNotificationsFragment()

    fun launchScenesFragment()
}
