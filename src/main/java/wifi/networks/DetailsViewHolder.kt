/*
 * Fills a basic settings row with one detail's label as title and its value as subtitle, for use
 * by AdvancedDetailsAdapter. Unlike the presentable holders, it does not keep the bound item.
 */
package wifi.networks

import android.view.View
import app.ui.binding2.BasicSettingsLayoutBinding
import wifi.presentation.WiFiNetworkDetailsTextPresentable

class DetailsViewHolder(itemView: View) : BaseWifiViewHolder<WiFiNetworkDetailsTextPresentable>(itemView) {

    private val binding = BasicSettingsLayoutBinding.bind(itemView)

    /**
     * Set up displays for WIFI details
     */
    fun bindDetails(
        presentable: WiFiNetworkDetailsTextPresentable
    ) {

        binding.settingsTitle.text = presentable.label
        binding.settingsSubtitle.text = presentable.value

    }
}
