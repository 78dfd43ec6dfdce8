/*
 * Binds an information card made of a progress bar and an optional message. Each part is shown or
 * hidden on its own, using GONE so a hidden part takes no space.
 */
package ui.cards.holder

import android.view.View
import android.widget.TextView
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar
import app.ui.binding2.LoadingCardBinding
import app.wifi.provision.WifiNetworkSectionItem.Information as InformationItem

class LoadingCardViewHolder(
    private val binding: LoadingCardBinding
) : BaseCardViewHolder<InformationItem>(binding.root, binding.root) {

    fun bind(item: InformationItem) {
        with(binding) {
            loadingBar.setLoading(item.showLoading)
            information.setInformationText(item.informationTextId)
        }
    }

    private fun BrandedProgressBar.setLoading(isLoading: Boolean) {
        this.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * A null id hides the text view. Any other value is set as a string resource.
     */
    private fun TextView.setInformationText(informationTextId: Int?) {
        when (informationTextId) {
            null -> this.visibility = View.GONE
            else -> {
                this.visibility = View.VISIBLE
                this.setText(informationTextId)
            }
        }
    }
}
