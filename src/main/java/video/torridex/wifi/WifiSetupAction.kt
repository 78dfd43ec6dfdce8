package video.torridex.wifi

import android.os.Bundle

/**
 * A sealed class containing actions of the Wi-Fi setup flow.
 */
sealed class WifiSetupAction {
    /**
     * An action that navigates to the screen indicated by the destination.
     * @property destinationScreen The screen to route to.
     * @property extraInformation Any extra information required for the flow.
     */
    class NavigateAction(val destinationScreen: String?, val extraInformation: Bundle? = null)
        : WifiSetupAction()
}
