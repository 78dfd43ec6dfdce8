/*
 * Holds one page of a paged Wi-Fi card by placing that page's own view inside the holder's root
 * layout.
 */
package app.wifi2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.WifiCardBinding
import app.wifi.card.NetworkCardBase

class WifiPageViewHolder(private val binding: WifiCardBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindPage(page: NetworkCardBase) {
        // Clearing first leaves exactly one page view in the root, and onBind runs only once that
        // view is attached.
        binding.root.removeAllViews()
        binding.root.addView(page.view, 0)
        page.onBind()
    }

}
