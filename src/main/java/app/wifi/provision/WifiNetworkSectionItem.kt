package app.wifi.provision

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.res.PaletteColors
import app.resources2.ColorResources
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem

/**
 * Sealed class representing the various types of `items` that populate the `Select Wi-Fi Network` list.
 *
 * Each subclass represents a different type of item in the list, such as headers, buttons, Wi-Fi network items,
 * inline alerts, or loading information.
 */
sealed class WifiNetworkSectionItem {

    /**
     * Represents the header of each Wi-Fi network section.
     *
     * @property titleResId Resource ID for the title string.
     * @property action Optional action to be executed when the header is interacted with.
     *
     * @see [Action]
     */
    data class Header(
        @StringRes val titleResId: Int,
        val action: Action? = null
    ) : WifiNetworkSectionItem() {

        /**
         * Represents an optional action associated with the header.
         *
         * @property actionTitleResId Optional resource ID for the action title.
         * @property actionIconResId Optional resource ID for the action icon.
         * @property actionTitleColor Color for the action title text.
         * @property actionIconColor Color for the action icon.
         * @property onClicked Lambda function to execute when the action is clicked.
         */
        data class Action(
            @StringRes val actionTitleResId: Int? = null,
            @DrawableRes val actionIconResId: Int? = null,
            @ColorRes val actionTitleColor: Int = PaletteColors.gray_80,
            @ColorRes val actionIconColor: Int = actionTitleColor,
            val onClicked: () -> Unit
        )
    }

    /**
     * Represents a button item in the Wi-Fi network list.
     *
     * @property titleResId Resource ID for the title of the button.
     * @property textColor Text color of the button, defaulting to the accent color.
     * @property onClicked Lambda function to execute when the button is clicked.
     */
    data class Button(
        @StringRes val titleResId: Int,
        val textColor: Int = ColorResources.branding_accent,
        val onClicked: () -> Unit
    ) : WifiNetworkSectionItem()

    /**
     * Represents an incompatible Wi-Fi network item, indicating that it cannot be connected to.
     *
     * @property wifiNetworkListItemName The name of the incompatible Wi-Fi network.
     */
    data class IncompatibleWifiNetworkItem(
        val wifiNetworkListItemName: String
    ) : WifiNetworkSectionItem()

    /**
     * Represents a compatible Wi-Fi network item in the list.
     *
     * @property wifiNetworkListItem The Wi-Fi network item to be displayed.
     * @property onClicked Lambda function to execute when the Wi-Fi network is clicked.
     */
    data class WifiNetworkItem(
        val wifiNetworkListItem: WifiNetworkListItem,
        val onClicked: () -> Unit
    ) : WifiNetworkSectionItem()

    /**
     * Represents an inline alert item to display informational messages in the list.
     *
     * @property inlineAlertMessage Resource ID for the inline alert message.
     */
    data class InlineAlert(
        @StringRes val inlineAlertMessage: Int
    ) : WifiNetworkSectionItem()

    /**
     * Represents an informational message or loading indicator in the list.
     *
     * @property showLoading Whether to display a loading spinner.
     * @property informationTextId Optional resource ID for an informational message.
     */
    data class Information(
        val showLoading: Boolean,
        @StringRes val informationTextId: Int?
    ) : WifiNetworkSectionItem()
}
