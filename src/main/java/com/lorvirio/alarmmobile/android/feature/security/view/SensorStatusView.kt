/*
 * Builds a vertical list of sensor rows grouped by partition, with optional per-partition headers
 * and a placeholder for empty partitions, using flags read once from XML attributes. setSensorsUI
 * is the entry point: it discards all rows, then for each partition filters the sensors belonging
 * to it and adds the header and then the rows, sharing one list of row holders between them. A
 * sensor can appear under several partitions, and the bindings of such repeated rows are kept by
 * sensor id so that syncCheckedState can update every copy's check box.
 */
package com.lorvirio.alarmmobile.android.feature.security.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding2.SensorItemBinding
import com.lorvirio.alarmmobile.android.view.HeaderViewWithMasterButton
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import app.dashboard.items.PartitionItem
import app.dashboard.items.SensorDashboardItem
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.StyleableAttrs
import app.util2.CheckableView
import app.viewholders.ItemClickListener
import app.viewholders.SensorViewHolder

/** Displays the open/closed sensor status as rows of states. */
class SensorStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds only sensors linked to more than one id, and is emptied at the start of each
     * setSensorsUI call.
     */
    private val bindingsBySensorId = HashMap<Int, List<SensorItemBinding>>()

    private var isHeaderVisible = true
    private var showOpenSensorsOnly = false
    private var usesActiveInHeaderName = false
    private var showCheckBox = false
    private var showPrimaryStateText = false
    private var showPartitionsWithNoSensors = false
    private var usePartitionNameWhenSinglePartition = false
    private var canShowAllNoneButtons = false

    /**
     * Flags keep their field defaults when attrs is null or an attribute is absent, because
     * indexCount visits only the attributes actually set.
     */
    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, StyleableAttrs.SensorStatusView)
            for (i in 0 until ta.indexCount) {
                when (val index = ta.getIndex(i)) {
                    StyleableAttrs.SensorStatusView_isHeaderVisible ->
                        isHeaderVisible = ta.getBoolean(index, true)
                    StyleableAttrs.SensorStatusView_showOpenSensorsOnly ->
                        showOpenSensorsOnly = ta.getBoolean(index, false)
                    StyleableAttrs.SensorStatusView_usesActiveInHeaderName ->
                        usesActiveInHeaderName = ta.getBoolean(index, false)
                    StyleableAttrs.SensorStatusView_showCheckBox ->
                        showCheckBox = ta.getBoolean(index, false)
                    StyleableAttrs.SensorStatusView_showPrimaryStateText ->
                        showPrimaryStateText = ta.getBoolean(index, false)
                    StyleableAttrs.SensorStatusView_showPartitionsWithNoSensors ->
                        showPartitionsWithNoSensors = ta.getBoolean(index, false)
                    StyleableAttrs.SensorStatusView_usePartitonNameWhenSinglePartition ->
                        usePartitionNameWhenSinglePartition = ta.getBoolean(index, false)
                    StyleableAttrs.SensorStatusView_canShowAllNoneButtons ->
                        canShowAllNoneButtons = ta.getBoolean(index, false)
                }
            }
            // Releases the TypedArray once every value has been copied into fields; it must not be
            // read after this.
            ta.recycle()
        }
        // Headers, placeholders and rows stack in the order they are added.
        orientation = VERTICAL
    }

    /**
     * Creates a Header View.
     * @param headername The header name to display above all the row elements.
     * @param showAllNoneButttons True if we should show the all/none buttons in the header.
     */
    private fun addHeaderView(
        headername: String,
        showAllNoneButttons: Boolean,
        listOfClickListeners: ArrayList<CheckableView>
    ) {
        val headerView = HeaderViewWithMasterButton(context)
        headerView.setHeader(headername, showAllNoneButttons, listOfClickListeners)
        addView(headerView)
    }

    /**
     * Adds the header with grouping (partition) and/or "All/None" buttons.
     */
    private fun addPartitionHeader(
        statusItemArrayList: List<PartitionItem>,
        partitionName: String,
        statusItems: List<SensorDashboardItem>,
        listOfClickListeners: ArrayList<CheckableView>,
    ) {

        // No header when headers are off, or when the partition is empty and empty partitions are
        // hidden; in that second case addPartitionSensors adds nothing either.
        if (!isHeaderVisible || (statusItems.isEmpty() && !showPartitionsWithNoSensors)) {
            return
        }
        // All/None buttons need both the attribute and at least one sensor, so an empty partition
        // shown with its placeholder gets a header without them.
        val showAllNoneButton = canShowAllNoneButtons and statusItems.isNotEmpty()

        // statusItemArrayList is the whole partition list: with two partitions each header shows
        // its partition name, and with exactly one it shows the generic security sensors text (or
        // its active variant) unless usePartitionNameWhenSinglePartition is set.
        if (statusItemArrayList.size != 1) {
            addHeaderView(partitionName, showAllNoneButton, listOfClickListeners)
        } else {
            if (usePartitionNameWhenSinglePartition) {
                addHeaderView(partitionName, showAllNoneButton, listOfClickListeners)
            } else {
                addHeaderView(
                    context.getResources().getString(
                        if (usesActiveInHeaderName)
                            StringResources.active_security_sensors
                        else
                            StringResources.security_sensors
                    ),
                    showAllNoneButton,
                    listOfClickListeners
                )
            }
        }
    }

    /**
     * Adds all the sensors in a partition to the list.
     */
    private fun addPartitionSensors(
        partition: Int,
        statuses: List<SensorDashboardItem>,
        showPartitionsWithNoSensors: Boolean,
        listOfClickListeners: ArrayList<CheckableView>,
        listener: ItemClickListener<SensorDashboardItem>?
    ) {
        // An empty partition with the flag off falls through to a loop that adds nothing.
        if (statuses.isEmpty() && showPartitionsWithNoSensors) {
            val emptyStatusTextView = LayoutInflater.from(context).inflate(
                LayoutIds.empty_partition, this, false
            ) as AlarmTextView
            addView(emptyStatusTextView)
        } else {
            for (status in statuses) {
                // Inflated with attachToRoot false so the row gets this view's layout params but
                // is attached only by addView.
                val view = LayoutInflater.from(context).inflate(LayoutIds.sensors_row, this, false)
                val binding = SensorItemBinding.bind(view)

                val holder =
                    SensorViewHolder(
                        view,
                        status,
                        showCheckBox,
                        showPrimaryStateText,
                        listener
                    )

                registerSensorBinding(status, partition, binding)

                addView(holder.itemView)
                // The holder joins the list already handed to this partition's header, so by the
                // end of the loop that list holds every row of the partition.
                listOfClickListeners.add(holder)
            }
        }
    }

    private fun registerSensorBinding(
        sensor: SensorDashboardItem,
        partition: Int,
        binding: SensorItemBinding,
    ) {
        // Rows are tracked only when the sensor has more than one linked id and this partition is
        // among them; a row shown only because of its zone is not tracked.
        if (sensor.linkedIds.count() > 1 && sensor.linkedIds.contains(partition)) {

            val sensorId = sensor.sensorId
            val bindingList = arrayListOf(binding)

            if (bindingsBySensorId.containsKey(sensorId)) {
                val previous = bindingsBySensorId[sensorId]
                if (previous != null) {
                    // Appending builds a new list: one binding from partition 1 plus one from
                    // partition 2 gives two for that sensor id.
                    bindingsBySensorId[sensorId] = previous + bindingList
                }
            } else {
                bindingsBySensorId[sensorId] = bindingList
            }
        }
    }

    override fun addView(child: View) {
        // Every child added this way, including headers and placeholders, becomes focusable.
        child.isFocusable = true
        super.addView(child)
    }

    fun syncCheckedState(clickedSensor: SensorDashboardItem?) {
        // A null or untracked sensor changes nothing; otherwise each tracked row's check box is
        // set to the clicked sensor's isOpen rather than toggled.
        clickedSensor?.run {
            bindingsBySensorId[sensorId]?.forEach {
                it.sensorCheckBox.isChecked = clickedSensor.isOpen
            }
        }
    }

    /**
     * Adds a list of Views representation of all the current sensor statuses in the partition.
     *
     * @param sensorStatusItems The sensors to display.
     * @param partitions        The partitions the sensors are grouped by.
     * @param clickListener     A listener for clicks on a sensor row; null (as the cards pass) leaves the rows without one.
     */
    fun setSensorsUI(
        sensorStatusItems: List<SensorDashboardItem>,
        partitions: List<PartitionItem>,
        clickListener: ItemClickListener<SensorDashboardItem>?
    ) {
        // Before layout is expanded, remove all previous views.
        removeAllViews()
        // Bindings are dropped together with the views, so syncCheckedState never reaches rows
        // from an earlier call.
        bindingsBySensorId.clear()
        // With no sensors the view stays empty, even for partitions that would otherwise show a
        // header or placeholder.
        if (sensorStatusItems.size == 0) {
            return
        }
        // Add in a View for each Partition, as well as al sensors in that partition.
        for (partition in partitions) {
            // A fresh list per partition, so each header is given only its own partition's row
            // holders.
            val listofClickListeners: ArrayList<CheckableView> = arrayListOf()
            // When only open sensors are shown, sensors whose type is not 3 are left out.
            val partitionSensors =
                sensorStatusItems.filter {
                    (it.zone == partition.partition || it.linkedIds.contains(partition.partition)) &&
                            !(showOpenSensorsOnly && it.sensorType != 3)
                }.toMutableList()

            addPartitionHeader(
                partitions,
                partition.partitionName,
                partitionSensors,
                listofClickListeners
            )
            addPartitionSensors(
                partition.partition,
                partitionSensors,
                showPartitionsWithNoSensors,
                listofClickListeners,
                clickListener,
            )
        }
    }
}
