/*
 * Hosts the messaging UI in an activity that draws edge to edge, then shows the default UI
 * client's Composable, whose exit callback finishes the activity.
 */
package com.salesforce.android.smi.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.messaging.ui.ColorRes

class MessagingInappActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light and dark scrims both use the navigation background color, so the bars look the
        // same in either theme.
        val systemBarStyle = SystemBarStyle.auto(
            lightScrim = getColor(ColorRes.smi_navigation_background),
            darkScrim = getColor(ColorRes.smi_navigation_background),
        )
        enableEdgeToEdge(systemBarStyle, systemBarStyle)
        val uiClient = AccessControlDashboardCard.getFactory().createDefaultUiClient()
        // With no client there is nothing to show, so the activity closes at once.
        if (uiClient == null) {
            finish()
        } else {
            setContent {
                uiClient.messagingInAppUi {
                    finish()
                }
            }
        }
    }
}
