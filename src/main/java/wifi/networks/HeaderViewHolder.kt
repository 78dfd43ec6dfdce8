/*
 * Displays a section header's title and shows or hides its progress spinner, based on the bound
 * header presentable.
 */
package wifi.networks

import android.view.View
import app.ui.binding2.HeaderProgressBinding
import wifi.presentation.WiFiNetworkHeaderPresentable

/**
 * View holder for a list item header.
 */
class HeaderViewHolder(itemView: View) :
    PresentableViewHolder<WiFiNetworkHeaderPresentable>(itemView) {

    private val binding = HeaderProgressBinding.bind(itemView)

    /**
     * Bind to the UI.
     */
    fun bindHeader(itemPresentable: WiFiNetworkHeaderPresentable) {
        // Stored first so the reads below, and any later reader of presentable, see this item.
        this.presentable = itemPresentable
        binding.headerText.text = itemView.context.getString(presentable.titleRes)
        binding.progressBar.visibility = if (presentable.isProgressBarVisible) {
            View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so a hidden spinner takes no layout space.
            View.GONE
        }
    }
}
