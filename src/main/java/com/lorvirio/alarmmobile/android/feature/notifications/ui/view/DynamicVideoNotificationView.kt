/*
 * Callbacks the dynamic video notification presenter uses to route the user to playback, a
 * snapshot, a live camera, VelnoDex, a message, or closing.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.Snapshot

interface DynamicVideoNotificationView : MvpView<Any> {
    fun openBraleRio(eventId: String)
    fun showSnapshot(snapshot: Snapshot)
    fun openLandscapeCamera(deviceId: Int)
    fun closeScreen()
    fun openVelnoDex(deviceId: Int)
    fun showMessage(messageId: Int)
}
