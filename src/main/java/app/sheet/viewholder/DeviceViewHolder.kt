/*
 * Holds a SimpleDeviceView that fills the width, wraps its content and implements
 * DividerDecoration.DividerExempt. Its vertical padding is 32 dp in portrait and 16 dp in any
 * other orientation.
 */
package app.sheet.viewholder

import android.content.res.Configuration
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.DisplayUnits
import app.ui.card.CardItem
import com.lorvirio.alarmmobile.commonui.view.DividerDecoration
import com.lorvirio.alarmmobile.commonui.view.SimpleDeviceView
import ui.adapters.BasePresenter

/**
 * A simple ViewHolder which adapts a [CardItem] into a [SimpleDeviceView]-based UI.
 */
class DeviceViewHolder(private val deviceView: SimpleDeviceView) :
    RecyclerView.ViewHolder(deviceView), DividerDecoration.DividerExempt {

    init {
        deviceView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val resources = itemView.resources
        val orientation = resources.configuration.orientation
        // The orientation is read once, at creation, so a holder keeps this padding until it is
        // created again.
        val marginPadding = when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> 32f
            else -> 16f
        }

        val pixels = DisplayUnits.dpToPixelsInt(marginPadding)

        deviceView.setPadding(0, pixels, 0, pixels)
    }

    fun <S> bind(item: CardItem<S>) {
        // Each bind creates a new presenter for the item, attaches it to the view and notifies it
        // to refresh.
        val presenter = BasePresenter(deviceView, item)
        deviceView.setAdapter(presenter)
        presenter.notifyDataSetChanged()
    }

    companion object
}
