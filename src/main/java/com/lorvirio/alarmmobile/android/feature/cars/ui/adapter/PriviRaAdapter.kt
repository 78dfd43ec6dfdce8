/*
 * Flattens a list of day-trip groups into RecyclerView rows. A day missing from expandedDataset
 * becomes one collapsed row; an expanded day becomes a header row, one row per trip and a footer
 * row. initElements builds the flat dataset, and getItemViewType hands each element's viewType to
 * onCreateViewHolder, which matches it against layout ids. Tapping a header or collapsed row calls
 * toggleExpandedSection, which edits dataset and expandedDataset together and sends item-level
 * notifications. Tapping a trip row passes indices into carDayTripsList to the listener.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.PriviRaCollapsedBinding
import com.lorvirio.alarmmobile.android.databinding.PriviRaFooterBinding
import com.lorvirio.alarmmobile.android.databinding.PriviRaHeaderBinding
import com.lorvirio.alarmmobile.android.databinding.PriviRaItemBinding
import com.lorvirio.alarmmobile.android.feature.cars.businessobject.CarDayTrips
import app.summary.IndicatorItem
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarCollapsedDayElement
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarDayFooterElement
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarDayHeaderElement
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.PriviRaElement
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarTripElement
import com.lorvirio.alarmmobile.android.feature.cars.util.CarUtils
import app.cars.webservice.TripItem
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils
import app.util2.appendWithSpace
import com.lorvirio.alarmmobile.android.util.setTalkBackActionDescription
import com.lorvirio.alarmmobile.android.util.setVisibilityVisibleOrInvisible
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * expandedDataset is shared, mutable state that decides which days render expanded; membership is
 * tested with contains, so it follows the equals of CarDayTrips. carDayTripsList is kept only so
 * trip taps can report a day index.
 */
class PriviRaAdapter(
    private val context: Context,
    var expandedDataset: MutableList<CarDayTrips>,
    private var listener: PriviRaAdapterInterface,
    private var carDayTripsList: List<CarDayTrips>
) : RecyclerView.Adapter<PriviRaAdapter.BaseViewHolder>() {

    /**
     * Flat row list that backs every position-based callback; each structural edit to it must be
     * matched by a notify call at the same index.
     */
    private var dataset = mutableListOf<PriviRaElement>()
    /**
     * Set only between attach and detach, and read only to check whether the item animator is
     * running.
     */
    private var recyclerView: RecyclerView? = null

    init {
        // Builds the rows at construction so getItemCount is correct before the first layout pass.
        initElements(carDayTripsList)
    }

    /**
     * Yields false when the adapter is detached or the RecyclerView has no animator, so toggling
     * is then allowed.
     */
    private fun isAnimationRunning() = recyclerView?.itemAnimator?.isRunning ?: false

    fun setListener(listener: PriviRaAdapterInterface) {
        this.listener = listener
    }

    /**
     * Example: day A collapsed and day B expanded with 2 trips gives [collapsed A, header B, trip,
     * trip, footer B], 5 rows. An expanded day with no trips still gets a header and a footer.
     */
    private fun initElements(items: List<CarDayTrips>) {
        dataset.clear()
        items.forEach {
            // A day that appears twice in the input gets rows twice; both follow the same expanded
            // state.
            if (!expandedDataset.contains(it)) {
                dataset.add(CarCollapsedDayElement(it))
            } else {
                dataset.add(CarDayHeaderElement(it))

                it.tripList.forEach { record ->
                    dataset.add(CarTripElement(record, it))
                }

                dataset.add(CarDayFooterElement(it))
            }
        }
    }

    /**
     * View types are layout resource ids, as returned by getItemViewType; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        R.layout.car_history_collapsed -> {
            // Both the collapsed and the header layouts are inflated; the collapsed root becomes
            // the row's itemView, and the header binding is passed on to ViewHolderHeader.
            ViewHolderCollapsed(PriviRaCollapsedBinding.inflate(LayoutInflater.from(parent.context), parent, false), PriviRaHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        R.layout.car_history_footer -> {
            ViewHolderFooter(PriviRaFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        R.layout.car_history_header -> {
            ViewHolderHeader(PriviRaHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        R.layout.car_history_item -> {
            ViewHolderItem(PriviRaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        else -> throw IllegalArgumentException("there is no type that matches the type $viewType + make sure you're using types correctly")
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        // Each holder casts or reads the element itself, so the element kind must match the view
        // type chosen for this position.
        viewHolder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        return dataset[position].viewType
    }

    private fun getItem(position: Int): PriviRaElement = dataset[position]

    override fun getItemCount() = dataset.size

    fun setAdapterItems(items: List<CarDayTrips>) {
        // The rows are rebuilt against the current expandedDataset, so expanded days stay expanded
        // across refreshes.
        initElements(items)
        // Must be updated so trip-tap indices refer to the new list.
        carDayTripsList = items
        // Full refresh, because the flat row count can change in any way.
        notifyDataSetChanged()
    }

    // Collapses an expanded day (drops its trip rows and footer) or expands a collapsed one.
    private fun toggleExpandedSection(position: Int, carDayTrips: CarDayTrips) {
        // A tap is ignored while animations run, so structural changes don't overlap and positions
        // read from dataset stay consistent with what is on screen.
        if (isAnimationRunning()) {
            return
        }

        if (expandedDataset.contains(carDayTrips)) {
            expandedDataset.remove(carDayTrips)
            // Each removeAt shifts the next row down into startRange, so removing at the same
            // index repeatedly drops the trips in order. Example: header at 3 with 2 trips means
            // trips at 4 and 5 and the footer at 6; three removals at 4 clear all of them.
            val startRange = position + 1

            repeat(carDayTrips.tripList.size) {
                dataset.removeAt(startRange)
                notifyItemRemoved(startRange)
            }

            // After the trips are gone, the footer sits at startRange.
            dataset.removeAt(startRange)
            notifyItemRemoved(startRange)
            // Replacing the element changes its view type, so notifyItemChanged makes the row
            // re-created with the collapsed layout.
            dataset[position] = CarCollapsedDayElement(carDayTrips)
            notifyItemChanged(position)
        } else {
            dataset[position] = CarDayHeaderElement(carDayTrips)
            notifyItemChanged(position)

            for (i in carDayTrips.tripList.indices) {
                // Example: header at 3 with 3 trips inserts them at 4, 5 and 6; the footer then
                // goes at 3 + 3 + 1 = 7.
                val nextIndex = position + i + 1
                dataset.add(nextIndex, CarTripElement(carDayTrips.tripList[i], carDayTrips))
                notifyItemInserted(nextIndex)
            }

            val nextIndex = position + carDayTrips.tripList.size + 1
            dataset.add(nextIndex, CarDayFooterElement(carDayTrips))
            notifyItemInserted(nextIndex)
            // The day is recorded as expanded so later setAdapterItems calls rebuild it expanded.
            expandedDataset.add(carDayTrips)
        }
    }

    /**
     * Builds the spoken header text: the full weekday name in the device's first locale, then the
     * full-month date from CarUtils.
     */
    private fun getHeaderTalkBack(date: Date): SpannableStringBuilder {
        val locale = context.resources.configuration.locales[0]
        val dtf = SimpleDateFormat("EEEE", locale)
        // The weekday is computed in the app's time zone from AlarmDateUtils rather than the JVM
        // default.
        dtf.timeZone = AlarmDateUtils.getTimeZone()
        val dateString = SpannableStringBuilder()
            .appendWithSpace(dtf.format(date))
            .appendWithSpace("${CarUtils.getCarTripDateFormattedFullMonth(context, date.time)}")

        return dateString
    }

    /**
     * Inner class, so holders can reach the adapter's context, dataset, listener and toggle logic.
     */
    abstract inner class BaseViewHolder(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(element: PriviRaElement)
    }

    inner class ViewHolderItem(private val binding: PriviRaItemBinding) :
        BaseViewHolder(binding) {
        init {
            // Tints are applied once per holder at creation, not on every bind.
            BaseBrandingUtils.setImageViewTint(binding.alertIcon, ContextCompat.getColor(context, R.color.car_alerts_red))
            BaseBrandingUtils.setImageViewTint(binding.arrowTripDetails, ContextCompat.getColor(context, R.color.car_arrow_gray))
        }
        override fun bind(element: PriviRaElement) {
            // Any other element kind bound here throws ClassCastException.
            element as CarTripElement
            val tripItem = element.tripItem

            val timeString = CarUtils.getCarTripTimeFormatted(context, tripItem.startTimeUTC)
            binding.historyDate.text = timeString
            binding.historyTimeDuration.text = AlarmDateUtils.getHoursAndMinutes(context, tripItem.duration)
            val hasAlerts = tripItem.tripAlertsList.isNotEmpty()
            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without alerts
            // line up.
            binding.alertIcon.setVisibilityVisibleOrInvisible(hasAlerts)

            val distanceText = CarUtils.getCarTripDistance(context, tripItem.distance, tripItem.distanceUnits)
            binding.historyDistance.text = distanceText

            // The spoken row text is start time, duration and distance, plus the alerts phrase
            // only when the trip has alerts.
            val spannableStringBuilder = SpannableStringBuilder()

            spannableStringBuilder.appendWithSpace(
                CarUtils.getCarTripTimeTalkBack(context, tripItem.startTimeUTC, timeString)
            )
            spannableStringBuilder.appendWithSpace(
                AlarmDateUtils.getTalkBackHoursAndMinutes(context, tripItem.duration)
            )
            spannableStringBuilder.appendWithSpace(
                CarUtils.getCarTripDistanceTalkBack(context, tripItem.distance, tripItem.distanceUnits)
            )
            if (hasAlerts) {
                spannableStringBuilder.append(context.getString(R.string.car_accessibility_driving_alerts))
            }
            val actionDescription = context.getString(R.string.car_accessibility_history_trip_time_duration_distance_action)
            binding.historyContainer.setTalkBackActionDescription(spannableStringBuilder, actionDescription)

            // The listener is replaced on each bind, so a recycled holder reports the trip it is
            // currently showing.
            binding.historyContainer.setOnClickListener {
                // Both indices are looked up at tap time and are -1 when the item is absent; with
                // duplicate entries the first match wins.
                val selectedTripIndex = element.carDayTrips.tripList.indexOf(tripItem)
                val dayIndex = carDayTripsList.indexOf(element.carDayTrips)
                // carDayTripsList must be an ArrayList at runtime; otherwise this cast throws.
                listener.showTripDetails(carDayTripsList as ArrayList<CarDayTrips>, selectedTripIndex, dayIndex)
            }
        }
    }

    /**
     * There are two constructors. The first uses the header layout as itemView. The second uses
     * the collapsed layout as itemView and takes headerDate from it, while binding still refers to
     * the header layout.
     */
    open inner class ViewHolderHeader : BaseViewHolder {

        private val binding: PriviRaHeaderBinding
        private val headerDate: AlarmTextView

        constructor(headerBinding: PriviRaHeaderBinding) : super(headerBinding) {
            binding = headerBinding
            headerDate = headerBinding.headerDate
            binding.header.setTalkBackActionDescription(context.getString(R.string.car_accessibility_collapse))
            BaseBrandingUtils.setImageViewTint(binding.arrowCollapse, ContextCompat.getColor(context, R.color.car_arrow_gray))
        }

        constructor(headerBinding: PriviRaHeaderBinding, collapsedBinding: PriviRaCollapsedBinding) : super(collapsedBinding) {
            binding = headerBinding
            headerDate = collapsedBinding.headerDate
            binding.header.setTalkBackActionDescription(context.getString(R.string.car_accessibility_collapse))
            BaseBrandingUtils.setImageViewTint(binding.arrowCollapse, ContextCompat.getColor(context, R.color.car_arrow_gray))
        }

        /**
         * Sets the date, wires the tap to toggle this day, then adds an indicator and a spoken
         * phrase for each metric that is known.
         */
        override fun bind(element: PriviRaElement) {

            val carDayTrips = element.carDayTrips

            val date = CarUtils.getCarTripDateFormattedForTripsList(context, carDayTrips.date.time)
            headerDate.text = date

            binding.header.setOnClickListener {
                // The position is found at tap time because toggles shift rows after binding; -1
                // means the element is no longer in dataset.
                val index = dataset.indexOf(element)
                if (index != -1) {
                    toggleExpandedSection(index, carDayTrips)
                }
            }

            binding.header.contentDescription = getHeaderTalkBack(element.carDayTrips.date)

            val contentDescriptionStr = SpannableStringBuilder()
            val indicatorItems = mutableListOf<IndicatorItem>()
            // Metrics are added in the order duration, fuel, distance, efficiency, each only when
            // isUnknownInfo is false; if all four are unknown, the indicator list and its
            // description stay empty.
            if (!CarUtils.isUnknownInfo(element.carDayTrips.duration.toDouble())) {
                val duration = context.getString(R.string.car_trip_duration)
                indicatorItems.add(IndicatorItem(
                    iconId = R.drawable.icn_timer,
                    label = duration,
                    value = AlarmDateUtils.getHoursAndMinutes(context, element.carDayTrips.duration)
                ))
                contentDescriptionStr.appendWithSpace(context.getString(
                    R.string.car_accessibility_trip_duration,
                    AlarmDateUtils.getTalkBackHoursAndMinutes(context, element.carDayTrips.duration)
                ))
            }

            if (!CarUtils.isUnknownInfo(element.carDayTrips.fuelConsumed)) {
                val carFuelUsed = CarUtils.getCarFuelUsedDailyTrip(context, element.carDayTrips.fuelConsumed, element.carDayTrips.distanceUnit)
                val fuelUsed = context.getString(R.string.car_fuel_used)
                indicatorItems.add(IndicatorItem(
                    iconId = R.drawable.icn_car_fuel,
                    label = fuelUsed,
                    value = carFuelUsed
                ))
                contentDescriptionStr.appendWithSpace(context.getString(
                    R.string.car_accessibility_fuel_used,
                    CarUtils.getCarFuelUsedTalkBack(context, element.carDayTrips.fuelConsumed, element.carDayTrips.distanceUnit)
                ))
            }

            if (!CarUtils.isUnknownInfo(element.carDayTrips.distance)) {
                val distance = CarUtils.getCarTripDistance(context, element.carDayTrips.distance, element.carDayTrips.distanceUnit)
                val distanceText = context.getString(R.string.car_distance)
                indicatorItems.add(IndicatorItem(
                    iconId = R.drawable.icn_car_trip_distance,
                    label = distanceText,
                    value = distance
                ))
                contentDescriptionStr.appendWithSpace(context.getString(
                    R.string.car_accessibility_distance,
                    CarUtils.getCarTripDistanceTalkBack(context, element.carDayTrips.distance, element.carDayTrips.distanceUnit)
                ))
            }

            if (!CarUtils.isUnknownInfo(element.carDayTrips.efficiency)) {
                val carEfficiency = CarUtils.getCarEfficiency(context, element.carDayTrips.efficiency, element.carDayTrips.distanceUnit)
                val efficiency = context.getString(R.string.car_efficiency)
                indicatorItems.add(IndicatorItem(
                    iconId = R.drawable.icn_car_efficiency,
                    label = efficiency,
                    value = carEfficiency
                ))
                contentDescriptionStr.appendWithSpace(context.getString(
                    R.string.car_accessibility_efficiency,
                    CarUtils.getCarEfficiencyTalkBack(context, element.carDayTrips.efficiency, element.carDayTrips.distanceUnit)
                ))
            }

            // The indicator view gets both the visible items and one combined spoken description.
            binding.indicators.apply {
                setElements(indicatorItems)
                contentDescription = contentDescriptionStr
            }
        }
    }

    inner class ViewHolderFooter(binding: PriviRaFooterBinding) : BaseViewHolder(binding) {
        /**
         * The footer layout shows nothing that depends on the day.
         */
        override fun bind(element: PriviRaElement) {
        }
    }

    /**
     * Extends the header holder so super.bind fills the date and indicators, and then adds the
     * collapsed-only behaviour.
     */
    inner class ViewHolderCollapsed(private val collapsedBinding: PriviRaCollapsedBinding, header: PriviRaHeaderBinding) :
        ViewHolderHeader(header, collapsedBinding) {
        init {
            collapsedBinding.headerCollapsed.setTalkBackActionDescription(context.getString(R.string.car_accessibility_expand))
            BaseBrandingUtils.setImageViewTint(collapsedBinding.arrowExpand, ContextCompat.getColor(context, R.color.car_arrow_gray))
            BaseBrandingUtils.setImageViewTint(collapsedBinding.alertIcon, ContextCompat.getColor(context, R.color.car_alerts_red))
        }

        override fun bind(element: PriviRaElement) {
            // The shared header setup must run first; the collapsed-row listener and descriptions
            // below are then set on top of it.
            super.bind(element)

            // The click is wired on the collapsed layout's own container, which is what this row
            // shows.
            collapsedBinding.headerCollapsed.setOnClickListener {
                val index = dataset.indexOf(element)
                if (index != -1) {
                    val carDayTrips = element.carDayTrips
                    toggleExpandedSection(index, carDayTrips)
                }
            }

            // Alert visibility comes from the day's alert count, not its trip list, so it works
            // without the trip rows present.
            val hasAlerts = element.carDayTrips.alerts > 0
            collapsedBinding.alertIcon.visibility = if (hasAlerts) View.VISIBLE else View.INVISIBLE

            val date = element.carDayTrips.date
            // Spoken text is weekday and date, followed by the alerts phrase only when alerts
            // exist.
            collapsedBinding.headerCollapsed.contentDescription = SpannableStringBuilder()
                .appendWithSpace(getHeaderTalkBack(date))
                .apply {
                    if (hasAlerts) {
                        append(context.getString(R.string.car_accessibility_driving_alerts))
                    }
                }
        }
    }
}
