package app.messaging.ui

import androidx.compose.runtime.Composable
import app.messaging.ui2.InternalMessagingInAppUI
import com.salesforce.android.smi.ui.a_2

@Composable
public fun MessagingInAppUi(
    uiClient: a_2,
    onExit: () -> Unit,
) {
    // Forwards both arguments unchanged.
    InternalMessagingInAppUI(uiClient, onExit)
}
