/*
 * Lists detail rows, each a label and value, followed by one toggle button in the final position.
 * Only the first three detail rows are shown until the button is pressed. Each press flips a flag
 * shared by all rows, swaps the button text and rebinds every row, so visibility follows the flag.
 */
package wifi.networks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ui.binding2.AlarmButtonBinding
import wifi.presentation.WiFiNetworkDetailsTextPresentable

class AdvancedDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Any> = mutableListOf()
    private var showAdvanced: Boolean = false

    override fun getItemCount(): Int {
        // There is one extra slot for the toggle button: with 5 items the count is 6, and position
        // 5 is the button.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == items.size) {
            LayoutIds.wifi_advanced_settings_button
        } else {
            LayoutIds.basic_settings_layout
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DetailsViewHolder) {
            // Throws ClassCastException if an item is not a WiFiNetworkDetailsTextPresentable.
            var itemPresentable = items[position] as WiFiNetworkDetailsTextPresentable
            holder.bindDetails(itemPresentable)

            // Rows at positions 0, 1 and 2 always show; later rows show only while showAdvanced is
            // true.
            if (showAdvanced || position < 3) {
                holder.itemView.visibility = View.VISIBLE
                holder.itemView.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            } else {
                holder.itemView.visibility = View.GONE
                // Zero-size layout params together with GONE make a hidden row take no space in
                // the list.
                holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
        } else if (holder is AdvancedButtonViewHolder) {
            // Set what happens when button is clicked
            holder.binding.button.setOnClickListener {
                showAdvanced = !showAdvanced
                val string = if (showAdvanced) {
                    holder.binding.button.resources.getString(StringResources.wifi_network_hide_advanced_details)
                } else {
                    holder.binding.button.resources.getString(StringResources.wifi_network_show_advanced_details)
                }
                holder.binding.button.setText(string)
                // Rebinds all rows so the visibility check above runs again with the new flag
                // value.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == LayoutIds.wifi_advanced_settings_button) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.wifi_advanced_settings_button, parent, false)
            AdvancedButtonViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(LayoutIds.basic_settings_layout, parent, false)
            return DetailsViewHolder(itemView)
        }


    }

    inner class AdvancedButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: AlarmButtonBinding = AlarmButtonBinding.bind(itemView)
    }
}
