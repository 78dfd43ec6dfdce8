/*
 * Hosts a full-screen Nami pairing flow that requests camera permission through a use case whose
 * callback fills a Compose view with the pairing screen. The session code and room ID come from
 * fragment arguments set by newInstance. onStart hides the action bar and asks for permission
 * unless the compose view already carries tag 0x1, which the callback sets once content is shown.
 * Confirming opens the added-devices fragment, and cancelling finishes this one. Activity results
 * are routed back into the permission use case.
 */
package com.lorvirio.alarmmobile.optional.ui.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.compose.material.Surface
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.R
import barcode.R as BarcodeR
import com.lorvirio.alarmmobile.android.databinding.NamiPairingFlowHostFragmentBinding
import com.lorvirio.alarmmobile.android.feature.nami.ui.fragment.NamiSuccessfullyAddedDevicesFragment
import com.lorvirio.alarmmobile.core.util.androidpermission.PermissionRequestUseCase
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import composeui.NamiPairingScreen
import composeui.ThemeHelper
import design.R as DesignR
import permissions.PermissionRationale
import com.lorvirio.alarmmobile.android.util.viewBinding

class NamiPairingFlowHostFragment : AlarmFragment(R.layout.nami_pairing_flow_host_fragment) {

    private val namiPairingFlowHostFragmentBinding by viewBinding(NamiPairingFlowHostFragmentBinding::bind)

    /**
     * Rationale shown with the camera permission request, using the barcode camera text and an
     * okay button.
     */
    private val permissionRationale = PermissionRationale(
        BarcodeR.string.barcode_camera_permission_rationale,
        DesignR.string.okay
    )

    /**
     * The trailing lambda is what the use case runs to show the pairing screen; the fragment is
     * passed in three roles the use case needs.
     */
    private val cameraPermissionRequestUseCase =
        PermissionRequestUseCase(this, this, this, permissionRationale) {
            val context = requireRootView().context
            // Copies the current configuration but forces non-night mode, so the theme and colors
            // below resolve to light values even when the device is in dark mode.
            val config = Configuration(resources.configuration).apply {
                uiMode = Configuration.UI_MODE_NIGHT_NO
            }
            val lightThemeContext = context.createConfigurationContext(config)
            namiPairingFlowHostFragmentBinding.composeViewPermissionCanceled.apply {
                setContent {
                    ThemeHelper.ProvideTheme(lightThemeContext) {
                        Surface(
                            color = ThemeHelper.resolveColor(lightThemeContext, DesignR.color.background_surface),
                            contentColor = ThemeHelper.resolveColor(lightThemeContext, DesignR.color.text_primary)
                        ) {
                            // A missing argument falls back to an empty string rather than null.
                            NamiPairingScreen(
                                arguments?.getString(PAIRING_SESSION_CODE) ?: "",
                                arguments?.getString(PAIRING_ROOM_ID) ?: "",
                                onConfirm = { goToNextScreen() },
                                onCancel = { finishFragment() }
                            )
                        }
                    }
                }
                // Marks the view as filled so a later onStart does not request permission again
                // and rebuild the screen.
                tag = 0x1
            }
        }

    private fun goToNextScreen() {
        // Navigate to success fragment
        val successFragment = NamiSuccessfullyAddedDevicesFragment()
        startNewFragment(successFragment, true)
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    /**
     * Forwards results to the permission use case, passing a callback that closes this fragment.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        cameraPermissionRequestUseCase.onActivityResult(alarmActivity, requestCode, resultCode) {
            finishFragment()
        }
    }

    override fun isFullscreen(): Boolean {
        return true
    }

    override fun shouldHideBottomNavigation(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
        alarmActivity.supportActionBar?.hide()

        // Without this tag check, every return to the started state would re-run the permission
        // request over an already shown screen.
        if (namiPairingFlowHostFragmentBinding.composeViewPermissionCanceled.tag != 0x1) {
            cameraPermissionRequestUseCase.requestPermission(alarmActivity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Disposes the composition when the view leaves the window, so Compose state does not
        // outlive the fragment's view.
        namiPairingFlowHostFragmentBinding.composeViewPermissionCanceled.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
    }

    companion object {
        private const val PAIRING_SESSION_CODE = "NamiSessionCode"
        private const val PAIRING_ROOM_ID = "NamiRoomId"
        /**
         * Stores both values under the same keys the pairing screen reads them back with.
         */
        fun newInstance(namiSessionCode: String, namiRoomId: String): NamiPairingFlowHostFragment {
            return NamiPairingFlowHostFragment().apply {
                arguments = Bundle().apply {
                    putString(PAIRING_SESSION_CODE, namiSessionCode)
                    putString(PAIRING_ROOM_ID, namiRoomId)
                }
            }
        }
    }
}
