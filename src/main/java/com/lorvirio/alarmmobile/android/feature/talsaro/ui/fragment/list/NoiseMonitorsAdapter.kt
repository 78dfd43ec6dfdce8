/*
 * Binds noise-monitor rows into a RecyclerView and is used by both the dashboard card and the full
 * list fragment. Callers replace the rows with updateItems and must then notify the adapter
 * themselves. Each bound row reports taps to the ClickListener given at construction, passing that
 * row's device id.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.ui.fragment.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import compat.ContextColors
import app.ui.binding2.TalsaRoCardItemBinding
import app.talsaro.TalsaRoItemPresentable
import app.ui.tintDrawableFromResource

class NoiseMonitorsAdapter(
    private val clickListener: ClickListener
): RecyclerView.Adapter<NoiseMonitorsAdapter.ViewHolder>() {

    /**
     * The list is held by reference, not copied. It starts empty, so getItemCount is 0 before the
     * first update.
     */
    private var items: List<TalsaRoItemPresentable> = listOf()

    interface ClickListener {
        fun onMonitorClick(deviceId: Int)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView supplies positions below getItemCount, which is the size of items, so the
        // lookup stays in range.
        holder.bind(items[position], clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            TalsaRoCardItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun updateItems(sensorItems: List<TalsaRoItemPresentable>) {
        // There is no notify here; both callers follow this with notifyDataSetChanged.
        items = sensorItems
    }

    override fun getItemCount() = items.size

    inner class ViewHolder(private val binding: TalsaRoCardItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TalsaRoItemPresentable, clickListener: ClickListener) {
            val context = binding.root.context
            binding.apply {
                talsaRoName.text = item.name
                // GONE rather than INVISIBLE, so a hidden description takes up no row height; its
                // text is still set.
                talsaRoDescription.visibility = if (item.descriptionVisible) View.VISIBLE else View.GONE
                talsaRoDescription.text = item.description
                // statusResource is a string resource id, resolved against the row's own context.
                talsaRoStatus.text = context.resources.getString(item.statusResource)
                talsaRoStatus.setTextColor(ContextColors.getColor(context, item.statusColor))
                talsaRoGlyph.setImageResource(item.iconResource)
                talsaRoGlyph.tintDrawableFromResource(item.iconTint)

                // The listener is set again on every bind, so a recycled row reports the item it
                // now shows, not an earlier one.
                root.setOnClickListener {
                    onItemClick(clickListener, item, it)
                }
            }
        }
        private fun onItemClick(
            clickListener: ClickListener,
            item: TalsaRoItemPresentable,
            view: View
        ) {
            // Only the device id is passed on; the clicked view is ignored.
            clickListener.onMonitorClick(item.deviceId)
        }
    }
}
