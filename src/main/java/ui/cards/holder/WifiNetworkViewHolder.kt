/*
 * Binds one Wi-Fi network row: the name, a lock icon, a frequency band icon, a signal icon, and a
 * description built from the security, stored state and device count. Taps on the row go to the
 * item's handler, which is read from a field at tap time, so a recycled holder follows its latest
 * bind. The divider is hidden on the last row of a section, in the same way the base class rounds
 * only the outer corners.
 */
package ui.cards.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import video.torridex.wifi.WifiSecurityMode
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem
import app.ui.binding2.WifiNetworkItemBinding2
import app.resources2.DrawableResources
import app.resources2.PluralIds
import app.resources2.StringResources
import app.wifi.provision.WifiNetworkSectionItem.WifiNetworkItem

class WifiNetworkViewHolder(
    private val binding: WifiNetworkItemBinding2
) : BaseCardViewHolder<WifiNetworkItem>(binding.root, binding.root) {

    companion object

    private var clickAction: (() -> Unit)? = null

    init {
        binding.root.setOnClickListener { clickAction?.invoke() }
    }

    fun bind(item: WifiNetworkItem) {
        this.clickAction = item.onClicked
        val wifiNetworkListItem = item.wifiNetworkListItem
        // The description is built first because its string and plural lookups need the root
        // view's context.
        val description = wifiNetworkListItem.buildDescription(binding.root.context)

        with(binding) {
            wifiNetworkName.text = item.wifiNetworkListItem.wifiName
            securedNetworkImage.visibility =
                if (item.wifiNetworkListItem.encryption?.requireAuth == true) View.VISIBLE else View.INVISIBLE
            frequencyBandImage.bindFrequencyBand(item.wifiNetworkListItem.frequencyBandEnum)
            signalStrength.bindSignalStrength(item.wifiNetworkListItem.networkStrength)
            networkDescription.bindDescription(wifiNameConstraintModifier, description)
        }
    }

    fun updateDividerVisibility(itemPositionInSection: Int, sectionSize: Int) {

        // A sectionSize of 0 gives -1, which matches no position, so the divider stays visible.
        val isLastItem = itemPositionInSection == sectionSize - 1

        binding.wifiNetworkDivider.visibility = if (isLastItem) View.GONE else View.VISIBLE
    }

    private fun WifiNetworkListItem.buildDescription(context: Context): String {
        val isSecuredNetwork = this.encryption?.requireAuth == true
        val unsecuredNetworkDescription = context.getString(StringResources.wifi_provisioning_unsecured_network_description)
        val devicesOnNetwork = this.devicesOnNetwork
        // The order of cases matters. An open network, where encryption is null or requireAuth is
        // not true, always gets the unsecured text. A secured network with isStoredWifi false gets
        // "". Otherwise a positive count picks the plural, so 3 gives the quantity-3 form with 3
        // filled in. A count of 0 gives "".
        return when {
            isSecuredNetwork.not() -> unsecuredNetworkDescription
            this.isStoredWifi == false -> ""
            devicesOnNetwork >= 1 -> context.resources.getQuantityString(
                PluralIds.select_wifi_network_devices_on_network_description,
                devicesOnNetwork,
                devicesOnNetwork
            )
            else -> ""
        }
    }

    /**
     * An empty description hides the text and the passed companion view together. Otherwise both
     * are shown.
     */
    private fun TextView.bindDescription(modifier: View, data: String) {
        when (data.isEmpty()) {
            true -> {
                this.visibility = View.GONE
                modifier.visibility = View.GONE
            }
            false -> {
                this.visibility = View.VISIBLE
                this.text = data
                modifier.visibility = View.VISIBLE
            }
        }
    }

    private fun ImageView.bindFrequencyBand(frequencyBandEnum: WifiSecurityMode) {
        val iconRes = frequencyBandEnum.frequencyBandIcon
        // -1 means there is no icon. INVISIBLE keeps the slot, so the icons stay aligned across
        // rows.
        when (iconRes != -1) {
            true -> {
                this.visibility = View.VISIBLE
                this.setImageResource(iconRes)
            }
            false -> this.visibility = View.INVISIBLE
        }
    }

    private fun ImageView.bindSignalStrength(signalStrength: Int) {
        val iconRes = signalStrength.signalStrengthIcon

        when (iconRes != -1) {
            true -> {
                this.visibility = View.VISIBLE
                this.setImageResource(iconRes)
            }
            false -> this.visibility = View.INVISIBLE
        }
    }

    private val WifiSecurityMode.frequencyBandIcon
        get() : Int = when (this) {
            WifiSecurityMode.None -> -1
            WifiSecurityMode.TwoPointFourGHz -> DrawableResources.icn_wifi_2_4_ghz
            WifiSecurityMode.FiveGHz -> DrawableResources.icn_wifi_5_ghz
        }

    /**
     * The ranges are inclusive: 80..100 gives excellent, 66..79 good and 1..65 poor. For example,
     * 70 gives good. A value of 0, a negative value or anything above 100 keeps -1, and the icon
     * is hidden.
     */
    private val Int.signalStrengthIcon: Int
        get() {
            var signalResId = -1 // -1 = None

            when (this) {

                in 80..100 -> signalResId = DrawableResources.icn_signal_strength_excellent
                in 66..79 -> signalResId = DrawableResources.icn_signal_strength_good
                in 1..65 -> signalResId = DrawableResources.icn_signal_strength_poor
            }

            return signalResId
        }
}
