/*
 * A composable entry point that passes the UI client and exit callback straight to
 * InternalMessagingInAppUI.
 */
package app.messaging.ui

import androidx.compose.runtime.Composable
import app.messaging.ui2.InternalMessagingInAppUI
import com.salesforce.android.smi.ui.AccessControlDashboardCard

@Composable
public fun MessagingInAppUi(
    uiClient: AccessControlDashboardCard,
    onExit: () -> Unit,
) {
    InternalMessagingInAppUI(uiClient, onExit)
}
