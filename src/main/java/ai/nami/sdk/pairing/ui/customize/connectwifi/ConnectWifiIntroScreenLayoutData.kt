package ai.nami.sdk.pairing.ui.customize.connectwifi

import androidx.compose.runtime.Composable

/**
 * Data class containing customization parameters for the Connect WiFi Intro screen.
 * Provides a customizable composable function for the intro screen.
 */
data class ConnectWifiIntroScreenLayoutData(
    /**
     * Custom layout composable for WiFi connectivity instructions.
     *
     * @param onContinueClicked Callback when user taps the continue button
     * @param isGenerationTwo Device generation flag
     * @param deviceCategory Device type name
     * @param onBackPressed Callback for back press
     */
    val customLayout: @Composable (
        onContinueClicked: () -> Unit,
        isGenerationTwo: Boolean,
        deviceCategory: String,
        onBackPressed: () -> Unit
    ) -> Unit
)
