/*
 * Hosts the Nami SDK pairing flow in a Compose view inside an AlarmFragment. newInstance packs the
 * configuration into arguments and substitutes feature-flag values for the client id and base URL,
 * and startNamiFlow reads those arguments back into NamiSdkHost. onResume starts the flow once per
 * view: directly with settings shown, or else through the permission controller's callback after a
 * camera permission request. The compose view's tag records that the flow has started. A
 * successful pairing opens the success fragment, and the close button finishes this fragment.
 */
package com.lorvirio.alarmmobile.optional.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.nami.NamiHostConfigurationParams
import app.res.ColorRes
import app.res.StringRes
import app.resources2.LayoutIds
import app.barcode3.Strings
import app.ui.UiModeHelper
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.ui.permission.CameraPermissionRequestStringResources
import com.lorvirio.alarmmobile.android.databinding.NamiHostFragmentBinding
import com.lorvirio.alarmmobile.android.feature.nami.ui.fragment.NamiSuccessfullyAddedDevicesFragment
import com.lorvirio.alarmmobile.core.util.androidpermission.AndroidPermissionController
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import nami.config.NamiFeatureFlags
import nami.ui.host.NamiHostTheme
import nami.ui.host.NamiSdkHost
import nami.ui.host.colorFromResource

class NamiHostFragment : AlarmFragment(LayoutIds.nami_host_fragment) {
    override fun isRefreshable(): Boolean {
        return true
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun isFabVisible(): Boolean {
        return true
    }

    private val namiHostFragmentBinding: NamiHostFragmentBinding by viewBinding(NamiHostFragmentBinding::bind)
    /**
     * Rationale text and button label used when asking for camera permission.
     */
    private val cameraPermissionStringResources = CameraPermissionRequestStringResources(
        Strings.barcode_camera_permission_rationale,
        StringRes.okay
    )
    /**
     * The fragment is passed as all three owners, and the trailing lambda starts the flow without
     * settings once permission is granted.
     */
    private val androidPermissionController: AndroidPermissionController = AndroidPermissionController(
        this,
        this,
        this,
        cameraPermissionStringResources
    ) {
        startNamiFlow(shouldLaunchSettings = false)
    }

    private fun goToNextScreen() {
        // Given to the SDK as onPairSuccess.
        openFragment(NamiSuccessfullyAddedDevicesFragment(), true)
    }

    private fun startNamiFlow(shouldLaunchSettings: Boolean) {
        val composeView = namiHostFragmentBinding.composeView
        // setContent replaces any composition already set on this view.
        composeView.setContent {
            NamiHostTheme(composeView.context) {
                val backgroundSurface = composeView.context.colorFromResource(colorRes = ColorRes.background_surface)
                val textPrimary = composeView.context.colorFromResource(colorRes = ColorRes.text_primary)

                Surface(
                    modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing.exclude(WindowInsets.ime)),
                    color = backgroundSurface,
                    contentColor = textPrimary
                ) {
                    // Any missing argument becomes an empty string rather than null before it
                    // reaches the SDK.
                    val sessionCode = arguments?.getString("NamiSessionCode") ?: ""
                    val clientId = arguments?.getString("NamiClientId") ?: ""
                    val baseUrl = arguments?.getString("NamiBaseUrl") ?: ""
                    val countryCode = arguments?.getString("NamiCountryCode") ?: ""
                    NamiSdkHost(
                        namiSessionCode = sessionCode,
                        namiClientId = clientId,
                        namiBaseUrl = baseUrl,
                        namiCountryCode = countryCode,
                        showSettings = shouldLaunchSettings,
                        isDarkTheme = UiModeHelper.isContextInDarkMode(composeView.context),
                        applicationContext = alarmActivity.applicationContext,
                        onPairSuccess = ::goToNextScreen,
                        onCloseButtonClicked = ::finishFragment
                    )
                }
            }
        }
        // The tag marks the flow as started, so onResume does not start it again.
        composeView.tag = 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        namiHostFragmentBinding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not merely
            // when the view detaches.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The action bar is hidden on every resume, including resumes after the flow has started.
        alarmActivity.supportActionBar?.hide()
        // A fresh view has a null tag, so the first resume on each new view starts the flow, and
        // later resumes do nothing.
        if (namiHostFragmentBinding.composeView.tag != 1) {
            // With "ShouldLaunchSettings" set, the flow starts right away with settings enabled;
            // otherwise it starts from the camera permission callback.
            arguments?.getBoolean("ShouldLaunchSettings")?.let {
                if (it) {
                    startNamiFlow(shouldLaunchSettings = true)
                    // Returning here skips the camera permission request entirely.
                    return
                }
            }

            // The flow starts from the controller's callback, not from this call.
            androidPermissionController.requestPermission(alarmActivity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is forwarded without calling super, and the controller's fallback lambda
        // closes the fragment.
        androidPermissionController.handleDialogResult(
            alarmActivity,
            requestCode,
            resultCode
        ) {
            finishFragment()
        }
    }

    companion object {
        /**
         * Feature flags are read once, here, so changing them later does not affect an instance
         * that was already created.
         */
        fun newInstance(hostConfiguration: NamiHostConfigurationParams): NamiHostFragment = NamiHostFragment().apply {
            arguments = Bundle().apply {
                putString("NamiSessionCode", hostConfiguration.sessionCode)
                putString("NamiRoomId", hostConfiguration.roomId)
                putString(
                    "NamiClientId",
                    if (NamiFeatureFlags.useNamiTestClientId.get()) {
                        "YOUR_NAMI_TEST_CLIENT_ID"
                    } else {
                        hostConfiguration.clientId
                    }
                )
                putString("NamiCountryCode", hostConfiguration.countryCode)
                putString(
                    "NamiBaseUrl",
                    if (NamiFeatureFlags.useCustomBaseUrl.get()) {
                        NamiFeatureFlags.namiBaseUrl.get()
                    } else {
                        hostConfiguration.baseUrl
                    }
                )
                // onResume reads this to choose between starting at once with settings shown and
                // asking for camera permission first.
                putBoolean("ShouldLaunchSettings", hostConfiguration.shouldLaunchSettings)
            }
        }
    }
}
