/*
 * Holds the inflated card binding and sets its text from a string resource id, resolved against
 * the root view's context.
 */
package app.activity.ui

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.WifiNetworkCardInfoItemBinding

import androidx.core.content.ContextCompat

class ActivityCardViewHolder(private val binding: WifiNetworkCardInfoItemBinding) : RecyclerView.ViewHolder(
    binding.root
) {
    fun bindCardInfo(wifiNetworkCardInfo: Int) {
        binding.wifiNetworkCardInfo.text = ContextCompat.getString(binding.root.context, wifiNetworkCardInfo)

    }
}
