/*
 * Routes a dialog's finished result to one of several optional collaborators. A result code of 0
 * reads the "EXTRA_ARGS" bundle and checks, in turn, a target customer id, a target system group
 * id and a web view code. It acts only on the first id that differs from
 * TransitionToNativeView.defaultId. Any other result code only calls onLayoutChanged on the
 * collapser. Every collaborator is nullable, and safe calls skip a missing one without error.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.delegate

import android.content.Intent

import com.lorvirio.alarmmobile.android.feature.msa.businessobject.SwitchingSystemFrom
import app.customer2.SystemGroupSwitcher
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.SystemSwitcher
import app.bridge.action.EmberNativeViewTransition as TransitionToNativeView
import com.lorvirio.alarmmobile.android.menu.view.WebViewLauncher
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions
import app.util2.BundleUtils
import ui.sheet.LayoutListenerHost as SpinnerSwipeViewCollapser

class OnDialogFinishedDelegate(private val resultCode: Int, private val intent: Intent) {
    fun handleResultCode(
        systemSwitcherDependent: SystemSwitcher?,
        systemGroupSwitcherDependent: SystemGroupSwitcher?,
        collapser: SpinnerSwipeViewCollapser?,
        webViewLauncher: WebViewLauncher?
    ) {
        if (resultCode == 0) {
            val extraArgs = intent.getBundleExtra("EXTRA_ARGS")
            // A missing key yields defaultId, which the next check treats as "no customer chosen".
            val targetCustomerId = BundleUtils.getIntOrDefault(extraArgs, "TARGET_CUSTOMER_ID", TransitionToNativeView.defaultId)

            if (targetCustomerId != TransitionToNativeView.defaultId) {
                ADCAnalyticsUtilsActions.feature("Multi_System_Access", "Dashboard", "Switch_Systems_Dropdown")
                // Switching customers takes precedence, so the group id and the web view code are
                // never read in this case.
                systemSwitcherDependent?.switchSystem(targetCustomerId, BundleUtils.newBundle("KEY_SWITCHING_SYSTEM_FROM", SwitchingSystemFrom.BOTTOM_SHEET_MENU))
            } else {
                val targetSystemGroupId = BundleUtils.getIntOrDefault(extraArgs, "TARGET_SYSTEM_GROUP_ID", TransitionToNativeView.defaultId)

                if (targetSystemGroupId != TransitionToNativeView.defaultId) {
                    systemGroupSwitcherDependent?.onSystemGroupSelected(targetSystemGroupId, BundleUtils.newBundle("KEY_SWITCHING_SYSTEM_FROM", SwitchingSystemFrom.BOTTOM_SHEET_MENU))
                } else {
                    // The web view code is read only when neither a customer id nor a group id was
                    // set.
                    val webViewCode = BundleUtils.getIntOrDefault(extraArgs, "TARGET_WEB_VIEW", TransitionToNativeView.defaultId)
                    // -2 identifies the manage linked systems web view
                    if (webViewCode == -2) {
                        // The collapser runs before the web view launches, matching the collapse
                        // done on the non-zero result path.
                        collapser?.onLayoutChanged()
                        webViewLauncher?.launchManageLinkedSystemsWebView()
                    }
                }
            }
        } else {
            collapser?.onLayoutChanged()
        }
    }

    companion object
}
