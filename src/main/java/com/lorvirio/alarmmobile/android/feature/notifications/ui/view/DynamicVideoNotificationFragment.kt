/*
 * Hosts a screen with no content of its own that acts on a dynamic video notification. The
 * presenter is built from the fragment arguments, decides the outcome and calls back through the
 * view methods. Those methods open a playback or snapshot fragment, launch a fullscreen live
 * camera or the VelnoDex activity, or show a message and clear filters. newInstance writes the
 * arguments that createPresenter reads back, so instances made any other way reach the presenter
 * with fallback values.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager
import app.intent.handler.IntentHandler
import app.permission9.PreloadPermissionCheck
import app.permissions.gates.StoriesAccessGate
import app.resources2.LayoutIds
import app.subscriptions.DynamicVideoNotificationProperties
import app.util2.BundleUtils
import com.lorvirio.alarmmobile.android.activity.VelnoDexActivity
import com.lorvirio.alarmmobile.android.activity.LandscapeFullscreenActivity
import com.lorvirio.alarmmobile.android.feature.notifications.presenter.DynamicVideoNotificationPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.Snapshot
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment.BraleRioExoPlaybackFragment
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment.SnapshotFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import videonotifications.DynamicVideoNotificationClient

class DynamicVideoNotificationFragment : AlarmMvpFragment<DynamicVideoNotificationClient, DynamicVideoNotificationView, Any>(),
    DynamicVideoNotificationView {

    companion object {
        /**
         * Packs the ids and story guid under the same key strings that createPresenter reads; a
         * key changed in only one place leaves the presenter with a fallback value.
         */
        fun newInstance(
            correlatedId: Long,
            deviceTypeId: Int,
            deviceId: Int,
            eventTypeId: Int,
            storyGuid: String
        ): DynamicVideoNotificationFragment {
            return DynamicVideoNotificationFragment().apply {
                setArguments(Bundle().apply {
                    putLong("EXTRA_CORRELATED_ID", correlatedId)
                    putInt("EXTRA_DEVICE_TYPE_ID", deviceTypeId)
                    putInt("EXTRA_DEVICE_ID", deviceId)
                    putInt("EXTRA_EVENT_TYPE_ID", eventTypeId)
                    putString("EXTRA_STORY_GUID", storyGuid)
                })
                prepareNewInstance()
            }
        }
    }

    /**
     * The -1 and empty-guid fallbacks apply only when there is no arguments bundle at all; with a
     * bundle present, Bundle.getLong and getInt return 0 for a missing key. Both permission checks
     * run once, when the presenter is created.
     */
    override fun createPresenter() = DynamicVideoNotificationPresenterImpl(
        this.alarmApplication,
        SystemGroupStoreDelegate(),
        SessionManager(),
        DynamicVideoNotificationProperties(
            getArguments()?.getLong("EXTRA_CORRELATED_ID") ?: -1,
            getArguments()?.getInt("EXTRA_DEVICE_TYPE_ID") ?: -1,
            getArguments()?.getInt("EXTRA_DEVICE_ID") ?: -1,
            getArguments()?.getInt("EXTRA_EVENT_TYPE_ID") ?: -1,
            getArguments()?.getString("EXTRA_STORY_GUID") ?: "",
        ),
        this.checkPermission(StoriesAccessGate()),
        hasPreloadingPermission = this.checkPermission(PreloadPermissionCheck())
    )

    /**
     * Wraps the single event id in a one-element list and tags playback with the "Actionable
     * Notification" source label.
     */
    override fun openBraleRio(eventId: String) {
        openFragment(BraleRioExoPlaybackFragment.newInstance(listOf(eventId), true, "Actionable Notification"), true)
    }

    override fun showSnapshot(snapshot: Snapshot) {
        openFragment(SnapshotFragment.newInstance(snapshot), true)
    }

    /**
     * Shows the string resource, then runs clearFilters, the same step closeScreen performs.
     */
    override fun showMessage(messageId: Int) {
        showResource(messageId)
        clearFilters()
    }

    override fun openLandscapeCamera(deviceId: Int) {
        // The bundle carries the device id, a flag limiting the view to one camera and the source
        // label; the handler is passed only if the hosting activity implements IntentHandler,
        // otherwise null.
        val cameraBundle = BundleUtils.createIntBundle("EXTRA_DEVICE_ID", deviceId).apply {
            putBoolean("LIMIT_TO_ONE_CAMERA", true)
            putString("EVENT_SOURCE", "Actionable Notification")
        }
        LandscapeFullscreenActivity.launch(
            getContext(),
            LandscapeFullscreenActivity.FullscreenLiveCameraFactory(),
            cameraBundle,
            true,
            false,
            alarmActivity as? IntentHandler
        )
    }

    override fun openVelnoDex(deviceId: Int) {
        // This casts to app.intent2.IntentHandler, a different type from the IntentHandler used
        // for the camera launch, so a host implementing only one of them passes null to the other
        // launch.
        VelnoDexActivity.launch(getContext(), false, deviceId, "Actionable Notification", alarmActivity as? app.intent2.IntentHandler)
    }

    override fun closeScreen() {
        clearFilters()
    }

    // Inflates an empty placeholder layout; this screen has no content of its own
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.empty_launch_fragment, container, false)
}
