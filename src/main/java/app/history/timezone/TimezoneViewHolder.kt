package app.history.timezone

import android.icu.util.TimeZone
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.resources2.StringResources
import app.sheet.viewholder.ItemActionListener
import app.ui.addAccessibilityAction
import app.ui.binding2.ActivityHistoryTimezoneBinding
import app.ui.suppressInteraction
import app.util3.StringProvider
import java.util.Date

/**
 * ViewHolder for displaying a timezone item in a RecyclerView.
 * Handles binding timezone data to views and manages selection state.
 *
 * @property binding The view binding for the timezone layout
 * @property addRemoveItemCallback Callback for adding or removing timezones
 * @property stringResourcesProvider Provider for accessing string resources
 */
class TimezoneViewHolder(
    private val binding: ActivityHistoryTimezoneBinding,
    private val addRemoveItemCallback: (TimezoneItem) -> Unit,
    private val stringResourcesProvider: StringProvider?,
) : RecyclerView.ViewHolder(binding.root),
    ItemActionListener {

    fun bind(timezone: TimezoneItem) {
        with(TimeZone.getTimeZone(timezone.timeZoneId)) {
            // The current instant decides whether daylight names apply, so the same zone's label
            // can change during the year. It is read once per bind.
            val date = Date()
            val inDaylightTime: Boolean = inDaylightTime(date)
            // LONG gives the zone's full name. LONG_GMT gives the offset form, such as GMT-05:00.
            val primaryTimezone: String = getDisplayName(inDaylightTime, TimeZone.LONG)
            val secondaryTimezoneText: String = getDisplayName(inDaylightTime, TimeZone.LONG_GMT)
            binding.label.text = primaryTimezone
            binding.secondaryLabel.text = secondaryTimezoneText
            binding.checkIcon.visibility = if (timezone.isSelected) View.VISIBLE else View.GONE
            updateAccessibility(timezone, binding.root)
            // The listener captures this model. Each bind replaces it, so a recycled row never
            // toggles an earlier item.
            binding.root.setOnClickListener { onTimezoneClicked(timezone, this@TimezoneViewHolder, binding, it) }
        }
    }

    /**
     * Updates accessibility properties for the timezone item.
     *
     * @param timezone The timezone being bound
     * @param root The root view of the layout
     */
    private fun updateAccessibility(
        timezone: TimezoneItem,
        root: ConstraintLayout,
    ) {
        // Selected rows have interaction suppressed. Unselected rows get a select action only when
        // a string provider and its string are present.
        if (timezone.isSelected) {
            root.suppressInteraction()
        } else {
            stringResourcesProvider?.getString(StringResources.accessibility_select)?.let {
                root.addAccessibilityAction(actionDescription = it)
            }
        }
    }

    fun showUnselected() {
        setSelected(false)
    }

    fun showSelected() {
        setSelected(true)
    }

    /**
     * Changes only the view's selection, never the TimezoneItem.
     */
    override fun setSelected(isSelected: Boolean) {
        binding.root.setSelected(isSelected)
        binding.checkIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    override fun setOnDismissListener(listener: () -> Unit) {
        // Replaces the toggle listener set in bind until the row is bound again.
        binding.root.setOnClickListener { listener.invoke() }
    }

    companion object {
        /**
         * Handles tap on a timezone item to toggle its selection state.
         */
        private fun onTimezoneClicked(
            timezone: TimezoneItem,
            holder: TimezoneViewHolder,
            binding: ActivityHistoryTimezoneBinding,
            view: View,
        ) {
            // The model is flipped first so that accessibility and the callback both see the new
            // state. The row is redrawn last.
            timezone.isSelected = !timezone.isSelected
            holder.updateAccessibility(timezone, binding.root)
            holder.addRemoveItemCallback.invoke(timezone)
            // bindingAdapter is null once the holder is no longer attached to an adapter, and then
            // nothing is redrawn.
            holder.bindingAdapter?.notifyItemChanged(holder.absoluteAdapterPosition)
        }
    }
}
