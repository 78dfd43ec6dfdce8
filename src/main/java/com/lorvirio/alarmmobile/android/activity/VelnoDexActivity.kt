package com.lorvirio.alarmmobile.android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.intent2.IntentHandler
import app.resources2.ViewIds
import com.lorvirio.alarmmobile.android.fragment.LiveCameraFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * The doorbell stream screen: hosts the live camera view of one doorbell camera. The device id and
 * the launch source travel as extras and are handed to the live camera view as its arguments.
 */
class VelnoDexActivity : BaseAlarmFragmentActivity() {

    override fun getFragmentContainerId(): Int = ViewIds.fragment_container

    override fun updateForFragmentProperties(fragment: AlarmFragment) {
        // The stream view has no toolbar or footer of its own.
    }

    override fun setFooterVisibility(visibility: Int) {
        // No footer.
    }

    override fun onBackStackChanged() {
        if (supportFragmentManager.backStackEntryCount == 0 && supportFragmentManager.fragments.isEmpty()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = ViewIds.fragment_container })
        if (savedInstanceState == null) {
            val args = Bundle().apply {
                putInt("DEVICE_ID", intent.getIntExtra("DEVICE_ID", -1))
                putString("EVENT_SOURCE", intent.getStringExtra("EVENT_SOURCE"))
                putBoolean("EXTRA_INCLUDE_DOORBELL_CAMS", true)
                putBoolean("EXTRA_RETURNING_TO_ADT_DASHBOARD", intent.getBooleanExtra("DASHBOARD_REQUEST_MADE", false))
            }
            showFragment(LiveCameraFragment().apply { arguments = args }, false, false)
        }
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, dashboardRequestWasMade: Boolean, deviceId: Int, eventSource: String?): Intent =
            Intent(context, VelnoDexActivity::class.java)
                .putExtra("DEVICE_ID", deviceId)
                .putExtra("EVENT_SOURCE", eventSource)
                .putExtra("DASHBOARD_REQUEST_MADE", dashboardRequestWasMade)

        @JvmStatic
        fun getVelnoDexIntent(context: Context, dashboardRequestWasMade: Boolean, deviceId: Int, eventSource: String?): Intent =
            createIntent(context, dashboardRequestWasMade, deviceId, eventSource)

        @JvmStatic
        fun getVelnoDexIntent(context: Context, deviceId: Int, eventSource: String?): Intent =
            createIntent(context, false, deviceId, eventSource)

        /** Nothing happens without a handler to start the intent. */
        @JvmStatic
        internal fun launch(context: Context, dashboardRequestWasMade: Boolean, deviceId: Int, eventSource: String?, router: IntentHandler?) {
            router?.handleIntent(createIntent(context, dashboardRequestWasMade, deviceId, eventSource))
        }
    }
}
