/*
 * Backs a trip spinner with SpinnerTripItem entries, drawing the collapsed view from a custom
 * header layout; only getView is overridden, so the dropdown rows keep the
 * simple_spinner_dropdown_item layout given to ArrayAdapter. Each header shows a trip number
 * counted down from the day's total along with its time, adds the date and a base line only at the
 * day's edges, and sets a content description that joins the date, number and time for TalkBack.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.CarTripDetailsHeaderTextLayoutBinding
import com.lorvirio.alarmmobile.android.feature.cars.ui.model.SpinnerTripItem
import com.lorvirio.alarmmobile.android.feature.cars.util.CarUtils
import com.lorvirio.alarmmobile.android.util.StringUtils
import app.util2.appendWithSpace
import java.util.Date

class TripItemSpinnerAdapter(context: Context, private val spinnerTripItemList: List<SpinnerTripItem>) :
    ArrayAdapter<SpinnerTripItem>(context, android.R.layout.simple_spinner_dropdown_item, spinnerTripItemList) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is rebound rather than reinflated, which assumes it was inflated
        // from this same header layout.
        val binding = if (convertView != null) {
            CarTripDetailsHeaderTextLayoutBinding.bind(convertView)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            CarTripDetailsHeaderTextLayoutBinding.inflate(inflater)
        }

        val item = spinnerTripItemList[position]
        // The date appears only on the last index of the day: with totalTripsForDay 3 the indices
        // are 0, 1 and 2, so only index 2 shows it. Both branches set visibility because reused
        // views keep their old state.
        if (item.tripIndex == item.totalTripsForDay - 1) {
            val dateTextView = binding.dateTextView
            dateTextView.isVisible = true
            val dateString = StringUtils.getDateFormatted(parent.context, item.tripTime.time, 131096)
            dateTextView.text = dateString
        } else {
            binding.dateTextView.isVisible = false
        }

        // The base line appears only on index 0, the opposite end of the day from the date row.
        if (item.tripIndex == 0) {
            val baseLineView = binding.baseLineView
            baseLineView.isVisible = true
        } else {
            binding.baseLineView.isVisible = false
        }

        val carTripTimeFormatted = CarUtils.getCarTripTimeFormatted(parent.context, item.tripTime)
        // Numbers count down: with total 3, index 0 becomes trip 3 and index 2 becomes trip 1, so
        // the row that shows the date is trip 1.
        val tripNumber = item.totalTripsForDay - item.tripIndex

        binding.tripNumberTimeTextView.text = context.getString(R.string.car_trip_details_trip_number_time, tripNumber, carTripTimeFormatted)
        // Should set content description for the view, to make sure cars can talk back through one section of date, number time etc.
        binding.root.contentDescription = getDropdownViewTalkBack(item.tripTime, tripNumber, carTripTimeFormatted)
        return binding.root
    }

    /**
     * Get the talkback for the cars accessibility via the dropdown view
     *
     * @param date       the trip time
     * @param tripNumber the trip number
     * @param timeString the string of the time
     * @return the talkback string formatted
     */
    private fun getDropdownViewTalkBack(date: Date, tripNumber: Int, timeString: String): SpannableStringBuilder {
        // Pieces are appended in this order: full-month date, trip-number phrase, then spoken
        // time.
        val builder = SpannableStringBuilder()

        val carTripDateFormattedFullMonth = CarUtils.getCarTripDateFormattedFullMonth(context, date.time)
        builder.appendWithSpace(carTripDateFormattedFullMonth)

        val string = context.getString(R.string.car_accessibility_trip_number, tripNumber)
        builder.appendWithSpace(string)

        // timeString is the same formatted time shown on screen, passed in so that the spoken form
        // is built from it.
        val carTripTimeTalkBack = CarUtils.getCarTripTimeTalkBack(context, date, timeString)
        builder.appendWithSpace(carTripTimeTalkBack)

        return builder
    }
}
