/*
 * Shows a RecyclerView list that mixes month or upcoming subheaders with check-in request rows.
 * getItemViewType maps each item's runtime type to a view-type number, onCreateViewHolder inflates
 * the matching layout for that number, and onBindViewHolder casts the item back to the type its
 * holder expects, so these three must stay in step. DiffUtil matches rows by itemId and redraws a
 * row when its item is no longer equal. Request rows take their date text and colors from
 * buildItemConfig and report taps through onItemClickListener.
 */
package app.checkin.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.DateFormatter.formatTime12h
import app.res.ColorRes
import app.pelrerel.res.DimenResources
import app.pelrerel.res.PelreRelStringIds
import app.ui.binding.CheckInRequestItemBinding
import app.ui.binding.CheckInSubheaderBinding
import app.ui.binding.PlaceholderBinding
import app.util3.DateUtils2
import app.checkin.CheckInListItem
import app.checkin.CheckInRequestListItem
import app.checkin.CheckInSubheaderListItem
import java.util.TimeZone
import landalor.formatCheckInDate

/**
 * onItemClickListener is called with the request item of whichever row was tapped.
 */
class CheckInRequestsAdapter(
    val onItemClickListener: (CheckInRequestListItem) -> Unit
) : ListAdapter<CheckInListItem, RecyclerView.ViewHolder>(
    CheckInItemDiffCallback()
) {

    companion object {}

    /**
     * View type 1 is a subheader, 2 a request, and 0 any other item; onCreateViewHolder uses the
     * same numbers to choose a holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CheckInSubheaderListItem -> 1
            is CheckInRequestListItem -> 2
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is SubheaderViewHolder -> {
                // This cast holds only because getItemViewType gave this holder's type to this
                // item; placeholder holders match neither branch and bind nothing.
                holder.bindHeader(item as CheckInSubheaderListItem)
            }

            is CheckInRequestViewHolder -> {
                holder.bind(item as CheckInRequestListItem)
            }
        }
    }

    /**
     * Any view type other than 1 or 2 gets an empty placeholder row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = CheckInSubheaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SubheaderViewHolder(binding)
            }

            2 -> {
                val binding = CheckInRequestItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CheckInRequestViewHolder(binding)
            }

            else -> {
                val binding = PlaceholderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PlaceholderViewHolder(binding)
            }
        }
    }

    private class CheckInItemDiffCallback : DiffUtil.ItemCallback<CheckInListItem>() {
        override fun areItemsTheSame(oldItem: CheckInListItem, newItem: CheckInListItem): Boolean {
            // Identity is itemId alone, so an item with the same id and changed fields is treated
            // as an update to the same row.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(oldItem: CheckInListItem, newItem: CheckInListItem): Boolean {
            // Uses the item's equals, so the row is rebound only when some compared field differs.
            return oldItem == newItem
        }
    }

    class SubheaderViewHolder(
        private val binding: CheckInSubheaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * An empty month shows the upcoming label in all caps; otherwise the month text is shown
         * as given. isAllCaps is set in both branches because recycled holders would otherwise
         * keep the previous row's setting.
         */
        fun bindHeader(header: CheckInSubheaderListItem) {
            val titleTextView = binding.subheaderTitle
            if (header.month.isNotEmpty()) {
                titleTextView.text = header.month
                titleTextView.isAllCaps = false
            } else {
                titleTextView.text = binding.root.context.getString(
                    PelreRelStringIds.safety_button_check_in_requests_upcoming_label
                )
                titleTextView.isAllCaps = true
            }
        }
    }

    /**
     * Declared inner so bind can reach the adapter's onItemClickListener.
     */
    inner class CheckInRequestViewHolder(
        private val binding: CheckInRequestItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Cases are checked in order: status 3 gives the snoozed text in orange, then a date that
         * DateUtils2.isSameDay matches in the default time zone gives the today text in blue, and
         * anything else gives the formatted date with gray_80 text and a gray_10 stroke. For
         * example, a status 3 item dated today shows the snoozed text, not the today text.
         */
        private fun buildItemConfig(checkIn: CheckInRequestListItem, context: Context): CheckInItemConfig {
            val dateText: String
            val dateTextColor: Int
            val strokeColor: Int
            when {
                checkIn.status == 3 -> {
                    dateText = context.getString(
                        PelreRelStringIds.safety_button_check_in_requests_date_time_snoozed_today,
                        checkIn.date.formatTime12h()
                    )
                    dateTextColor = ContextCompat.getColor(context, ColorRes.adc_accent_orange)
                    strokeColor = ContextCompat.getColor(context, ColorRes.adc_accent_orange)
                }

                DateUtils2.isSameDay(checkIn.date.time, TimeZone.getDefault()) -> {
                    dateText = context.getString(
                        PelreRelStringIds.safety_button_check_in_requests_date_time_today,
                        checkIn.date.formatTime12h()
                    )
                    dateTextColor = ContextCompat.getColor(context, ColorRes.adc_accent_blue)
                    strokeColor = ContextCompat.getColor(context, ColorRes.adc_accent_blue)
                }

                else -> {
                    dateText = context.formatCheckInDate(checkIn.date)
                    dateTextColor = ContextCompat.getColor(context, ColorRes.gray_80)
                    strokeColor = ContextCompat.getColor(context, ColorRes.gray_10)
                }
            }
            return CheckInItemConfig(
                dateText = dateText,
                dateTextColor = dateTextColor,
                strokeColor = strokeColor
            )
        }

        fun bind(checkIn: CheckInRequestListItem) {
            with(binding.checkInItemDate) {
                text = buildItemConfig(checkIn, binding.root.context).dateText
                setTextColor(buildItemConfig(checkIn, binding.root.context).dateTextColor)
            }

            with(binding.checkInItemDescription) {
                // Blank means empty or only whitespace; the text is still set, so a hidden view
                // holds the blank string.
                isVisible = !checkIn.description.isBlank()
                text = checkIn.description
            }

            with(binding.root) {
                // The listener is replaced on each bind so a recycled row reports the item it now
                // shows.
                setOnClickListener { onItemClickListener(checkIn) }

                (background as? GradientDrawable)?.apply {
                    // The stroke width is read from a dimension resource in pixels; backgrounds
                    // that are not GradientDrawable get no stroke change.
                    val stroke = context.resources.getDimensionPixelSize(
                        DimenResources.safety_button_check_in_item_bg_stroke_width
                    )
                    setStroke(stroke, buildItemConfig(checkIn, binding.root.context).strokeColor)
                }
            }
        }
    }

    class PlaceholderViewHolder(
        private val binding: PlaceholderBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds what buildItemConfig chose for a row: the date text, its color, and the background
     * stroke color.
     */
    data class CheckInItemConfig(
        val dateText: String,
        @ColorInt val dateTextColor: Int,
        @ColorInt val strokeColor: Int
    )
}
