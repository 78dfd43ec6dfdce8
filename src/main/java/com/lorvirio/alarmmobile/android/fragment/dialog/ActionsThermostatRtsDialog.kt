package com.lorvirio.alarmmobile.android.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import app.ui.binding2.ThermostatActionsRtsBinding
import app.ui.binding2.ThermostatActionsRtsRowBinding
import app.res.StringRes
import app.resources2.StringResources
import events.history.ThermostatRtsArgs
import thermostat.TemperatureMode

/**
 * Dialog that allows the user to select which remote sensor(s) will be used on the thermostat.
 * They can choose separate sensors for heating and cooling on the same row.
 */
class ActionsThermostatRtsDialog() : AlarmDialogFragmentNew() {
    
    /** The thermostat that these remote sensor options belong to. */
    private var thermostat: ThermostatItem? = null
    /** The mode for this thermostat, compared against [TemperatureMode.HEAT_MODE] and [TemperatureMode.COOL_MODE]. */
    private var mode: Int = 0
    /** The type of setpoint to display; any value other than 0 shows the warning message. */
    private var setpointType: Int = 0

    /** Heat remote sensor IDs. */
    private val heatIds: HashSet<Int> = hashSetOf()
    /** Cool remote sensor IDs. */
    private val coolIds: HashSet<Int> = hashSetOf()
    /** Remote sensor IDs that are already in use. */
    private val usedIds: HashSet<Int> = hashSetOf()

    /**
     * Adds the given heat and cool remote sensor IDs to the current selection.
     */
    private fun restoreRtsIds(heatIds: ArrayList<Int>?, coolIds: ArrayList<Int>?) {
        heatIds?.let { this.heatIds.addAll(it) }
        coolIds?.let { this.coolIds.addAll(it) }
    }

    /** Adds [id] to [set] when checked, removes it otherwise. */
    private fun updateSelection(set: MutableSet<Int>, isChecked: Boolean, id: Int): Boolean {
        // Returns whether the set changed; the checkbox listeners ignore the result.
        return if (isChecked) {
            set.add(id)
        } else {
            set.remove(id)
        }
    }

    private fun addRtsRow(parent: ViewGroup, rtsName: String, rtsId: Int) {
        val inflater = LayoutInflater.from(activity)

        // Skip a remote sensor that is already used and not selected for heat or cool.
        if (usedIds.contains(rtsId) && !heatIds.contains(rtsId) && !coolIds.contains(rtsId)) {
            return
        }

        val rtsRowBinding = ThermostatActionsRtsRowBinding.inflate(inflater)
        rtsRowBinding.rtsName.text = rtsName
        // Every row is inflated from one layout, so the checkboxes share view IDs. Automatic state
        // restore would copy one row's state onto the others, so checks are rebuilt from heatIds
        // and coolIds instead.
        rtsRowBinding.heatCheckbox.isSaveEnabled = false
        rtsRowBinding.coolCheckbox.isSaveEnabled = false

        // Checks are set before the listeners are attached below, so this initial state does not
        // call updateSelection.
        if (heatIds.contains(rtsId)) {
            rtsRowBinding.heatCheckbox.isChecked = true
        }

        if (coolIds.contains(rtsId)) {
            rtsRowBinding.coolCheckbox.isChecked = true
        }

        rtsRowBinding.heatCheckbox.setOnCheckedChangeListener { _, isChecked -> updateSelection(heatIds, isChecked, rtsId) }
        rtsRowBinding.coolCheckbox.setOnCheckedChangeListener { _, isChecked -> updateSelection(coolIds, isChecked, rtsId) }

        // Any mode other than heat or cool shows both columns.
        if (mode == TemperatureMode.HEAT_MODE.value) {
            rtsRowBinding.coolLayout.visibility = View.GONE
        } else if(mode == TemperatureMode.COOL_MODE.value) {
            rtsRowBinding.heatLayout.visibility = View.GONE
        }

        parent.addView(rtsRowBinding.root)
    }

    /**
     * Adds a row to the dialog for the thermostat and each of its remote sensors, to allow the user
     * to decide whether heat/cool should be controlled by that ID.
     */
    private fun addRtsRows(binding: ThermostatActionsRtsBinding) {
        // The first row is the thermostat itself.
        thermostat?.let { addRtsRow(binding.rtsRowLayout, it.name, it.id) }

        // For each remote sensor, add it to the dialog.
        val response = createColorScheme().getResponse(GetThermostatsListResponse::class.java)

        response?.let {
            // Sensor rows follow the order of stateIdList. IDs with no matching sensor in the
            // response get no row.
            thermostat?.stateIdList?.forEach{ id ->
                it.getRemoteTemperatureSensorsById()[id]?.let { rts ->
                    addRtsRow(binding.rtsRowLayout, rts.name, rts.id) }
            }
        }
    }

    /**
     * Inflates the main layout for this dialog.
     */
    private fun buildContentView(): View {
        val binding = ThermostatActionsRtsBinding.inflate(LayoutInflater.from(activity))

        // Same column rule as each row, so the headers line up with the row checkboxes.
        when (mode) {
            TemperatureMode.HEAT_MODE.value -> binding.coolLayout.visibility = View.GONE
            TemperatureMode.COOL_MODE.value -> binding.heatLayout.visibility = View.GONE
        }

        addRtsRows(binding)
        // Only display this message when a setpoint type is set
        if (setpointType != 0) {
            binding.scenesRtsWarning.visibility = View.VISIBLE
        }

        return binding.root
    }

    /**
     * On a restore, saved state replaces the arguments for heat and cool IDs. Used IDs always come
     * from the arguments, because onSaveInstanceState never stores them.
     */
    private fun readState(args: Bundle, state: Bundle?) {
        if (state != null) {
            // Configuration was changed - restore what was displaying.
            restoreRtsIds(state.getIntegerArrayList(HEAT_RTS_IDS_KEY),
                state.getIntegerArrayList(COOL_RTS_IDS_KEY))
        } else {
            // Otherwise, read from the arguments or initialize the ID sets.
            val argHeatRtsIds = args.getIntegerArrayList(HEAT_RTS_IDS_KEY)
            val argCoolRtsIds = args.getIntegerArrayList(COOL_RTS_IDS_KEY)
            restoreRtsIds(argHeatRtsIds, argCoolRtsIds)
            // The thermostat is selected for both heat and cool only when neither list was passed.
            // An empty list counts as passed, so an empty selection is kept.
            if (argHeatRtsIds == null && argCoolRtsIds == null) {
                thermostat?.let {
                    heatIds.add(it.id)
                    coolIds.add(it.id)
                }
            }
        }

        val substitutableIds = args.getIntegerArrayList(USED_RTS_IDS_KEY)
        substitutableIds?.let { usedIds.addAll(it) }
    }

    override fun onPositiveButton() {
        // Existing extra_args entries are kept, and only these keys are overwritten for the
        // listener.
        val extraArgs = arguments?.getBundle("extra_args") ?: Bundle()
        extraArgs.putInt("CURRENT_MODE", mode)
        thermostat?.apply {
            extraArgs.putInt("EXTRA_THERMOSTAT_ID", id)
        }
        // The lists are copied from hash sets, so their order is not defined.
        extraArgs.putIntegerArrayList(HEAT_RTS_IDS_KEY, ArrayList(heatIds))
        extraArgs.putIntegerArrayList(COOL_RTS_IDS_KEY, ArrayList(coolIds))
        this.arguments?.putBundle("extra_args", extraArgs)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same keys as the arguments, so readState reads both sources the same way.
        outState.putIntegerArrayList(HEAT_RTS_IDS_KEY, ArrayList(heatIds))
        outState.putIntegerArrayList(COOL_RTS_IDS_KEY, ArrayList(coolIds))
        super.onSaveInstanceState(outState)
    }

    override fun onCreateDialog(savedInstance: Bundle?): Dialog {
        val builder = MaterialDialog.Builder(requireContext())
        // The fragment instance and its sets outlive one dialog build, so they are emptied before
        // each rebuild. Otherwise IDs from an earlier pass would merge into the selection read
        // below.
        heatIds.clear()
        coolIds.clear()
        usedIds.clear()

        // Without arguments, the dialog is built with no content, title or buttons.
        arguments?.let { args ->
            thermostat = BundleCompat.getParcelable(args, "THERMOSTAT_ITEM", ThermostatItem::class.java)
            mode = args.getInt("MODE")
            setpointType = args.getInt("SETPOINT_TYPE")

            readState(args, savedInstance)
            builder.customView(buildContentView(), true)
            applyButtons(args, builder)
            applyTitle(args, builder)
        }

        return builder.build()
    }

    companion object {
        @JvmStatic
        fun newInstance(model: ThermostatRtsArgs): ActionsThermostatRtsDialog {
            val dialog = ActionsThermostatRtsDialog()
            val args = Bundle()
            args.putParcelable("THERMOSTAT_ITEM", model.thermostat)
            args.putInt("MODE", model.mode)

            args.putInt(BaseAlarmDialogFragment.positiveButtonKey, StringResources.select)
            args.putInt(BaseAlarmDialogFragment.negativeButtonKey, StringRes.generic_dialog_cancel)
            args.putInt("SETPOINT_TYPE", model.setpointType)

            args.putString("tag", model.listener.listenerTag)
            args.putInt("request_code", model.requestCode)
            args.putInt("title_resource_id", StringResources.scenes_rts_dialog_title)

            args.putIntegerArrayList(HEAT_RTS_IDS_KEY, model.heatIds)
            args.putIntegerArrayList(COOL_RTS_IDS_KEY, model.coolIds)
            args.putIntegerArrayList(USED_RTS_IDS_KEY, model.usedIds)

            dialog.arguments = args
            return dialog
        }

        /** Key for [heatIds] Bundle serialization. */
        const val HEAT_RTS_IDS_KEY = "HEAT_RTS_IDS"
        /** Key for [coolIds] Bundle serialization. */
        const val COOL_RTS_IDS_KEY = "COOL_RTS_IDS"
        /** Key for [usedIds] Bundle serialization. */
        const val USED_RTS_IDS_KEY = "USED_RTS"
    }
}
