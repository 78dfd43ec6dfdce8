/*
 * Routes the result of a system-switching screen to one of several nullable callbacks, reading its
 * targets from the intent's "extra_args" bundle. Result code 1 is a selection: a locked-unit
 * description shows a suspended dialog and stops; otherwise a customer id, then a system group id,
 * then a web-view target are checked in that order, each compared with
 * EmberNativeViewTransition.defaultId to mean "not given". Result code 2 calls flush on
 * pelreRelMSAItemNavigation, and any other code only calls onLayoutChanged on collapser. Every
 * callback is invoked with ?., so a null one is simply skipped.
 */
package app.systemswitch

import android.content.Intent
import android.content.res.Resources
import app.analytics5.PendoAnalytics
import app.bridge.action.EmberNativeViewTransition
import app.ambient.data.MenuType
import app.callbacks.Flushable
import app.dialog.DialogDismissListener
import app.dialog.DialogListener
import app.presentation.callbacks.PanelCallbacks
import systems.CustomerCallback
import systems.SystemGroupCallback
import app.util2.BundleUtils
import dialogs.DialogFactory
import ui.sheet.LayoutListenerHost

/**
 * Handles activity results for system and system group switching.
 */
class SystemSwitchResultHandler(
    private val resultCode: Int,
    private val intent: Intent,
    private val dialogDisplayer: DialogDismissListener,
    private val dialogListener: DialogListener,
    private val resources: Resources
) {
    /**
     * Processes the activity result and delegates to the appropriate
     * component based on the result code and content.
     */
    fun handleResult(
        systemSwitcher: CustomerCallback?,
        systemGroupSwitcher: SystemGroupCallback?,
        collapser: LayoutListenerHost?,
        linkedSystemViewLauncher: PanelCallbacks?,
        pelreRelMSAItemNavigation: Flushable?
    ) {
        when (resultCode) {
            1 -> {
                // getBundleExtra returns null when the extra is absent; that same possibly-null
                // bundle is handed to every lookup below.
                val bundle = intent.getBundleExtra("extra_args")
                // A missing TARGET_CUSTOMER_ID reads as defaultId, which the check further down
                // treats as no customer chosen.
                val targetCustomerId = BundleUtils.getIntOrDefault(
                    bundle,
                    "TARGET_CUSTOMER_ID",
                    EmberNativeViewTransition.defaultId
                )

                // Check if a locked unit description was provided
                val lockedUnitDescription = BundleUtils.getStringOrDefault(
                    bundle,
                    "LOCKED_UNIT_DESCRIPTION",
                    null
                )

                // The lock check runs before any id check, so a present description blocks the
                // switch even when a customer or group id is also set.
                if (lockedUnitDescription != null) {
                    // Show dialog if the system is locked

                    dialogDisplayer.onDialogDismissed(
                        DialogFactory.createLinkedSystemsSuspendedDialog(dialogListener, resources, lockedUnitDescription)
                    )
                    // Returning here skips the analytics event and every switcher call.
                    return
                }

                // The customer id wins over the group id, which is read only when no customer id
                // was given; with customer 7 and group 9 both set, only onCustomerSelected2(7,
                // ...) runs.
                if (targetCustomerId != EmberNativeViewTransition.defaultId) {
                    // This event is tracked even when systemSwitcher is null, since the tracking
                    // call itself is not guarded.
                    PendoAnalytics.trackLocationEvent(
                        "Multi_System_Access",
                        "Dashboard",
                        "Switch_Systems_Dropdown"
                    )

                    // Handle system selection
                    systemSwitcher?.onCustomerSelected2(
                        targetCustomerId,
                        BundleUtils.createSerializableBundle(
                            "KEY_SWITCHING_SYSTEM_FROM",
                            MenuType.BOTTOM_SHEET_MENU
                        )
                    );
                }
                else {
                    val systemGroupId = BundleUtils.getIntOrDefault(
                        bundle,
                        "TARGET_SYSTEM_GROUP_ID",
                        EmberNativeViewTransition.defaultId
                    )

                    // Reached only when no customer id was set.
                    if (systemGroupId != EmberNativeViewTransition.defaultId) {
                        // Handle system group selection
                        systemGroupSwitcher?.onSystemGroupSelected(
                            systemGroupId,
                            BundleUtils.createSerializableBundle(
                                "KEY_SWITCHING_SYSTEM_FROM",
                                MenuType.BOTTOM_SHEET_MENU
                            )
                        )
                    } else {
                        // Check if we should navigate to linked systems WebView
                        val targetWebView = BundleUtils.getIntOrDefault(
                            bundle,
                            "TARGET_WEB_VIEW",
                            EmberNativeViewTransition.defaultId
                        )

                        // Only a TARGET_WEB_VIEW of exactly -2 opens the linked-systems panel; any
                        // other value leaves this branch doing nothing.
                        if (targetWebView == -2) {
                            // The layout change is requested before the panel is shown; each call
                            // is skipped on its own if its receiver is null.
                            collapser?.onLayoutChanged()
                            linkedSystemViewLauncher?.showPanel()
                        }
                    }
                }
            }

            2 -> {
                pelreRelMSAItemNavigation?.flush()
            }

            else -> {
                // Any other code, for example Activity.RESULT_OK (-1) or RESULT_CANCELED (0), ends
                // up here.
                collapser?.onLayoutChanged()
            }
        }
    }

    companion object
}
