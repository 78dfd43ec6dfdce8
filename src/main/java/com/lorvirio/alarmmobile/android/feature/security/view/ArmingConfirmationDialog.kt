/*
 * Shows a dialog of arming option checkboxes that confirms a security arming command, built either
 * from a shortcut's details or from an arming confirmation model. The companion's two factory
 * methods fill shared static state (option states, invalid combinations, preselected mode) and the
 * argument bundle, so they must run before the fragment creates its view; every instance reads
 * that one shared state. onCreateDialog builds the Material dialog, and createCustomView restores
 * or computes the checked set and adds one row per option. Each row click updates the set, trims
 * invalid combinations through enforceValidOptions, resyncs every row and relabels the positive
 * button; onPositiveButton then writes the final selection into the "extra_args" bundle.
 */
package com.lorvirio.alarmmobile.android.feature.security.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import security.arming2.ArmingConfirmationModel
import security.arming2.ArmingOption
import security.display.ArmingHelper
import security.display.SetCodec
import app.security.commands.ArmingOptionsCard as ArmingOptionOrder
import branding.BrandingDelegate
import app.ui.binding2.ArmingOptionRowBinding
import binding.ArmingOptionsDialogBinding
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.SecurityShortcutDetails
import com.lorvirio.alarmmobile.android.feature.security.businessobject.InvalidArmingOption
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import java.util.EnumMap
import sharedres.SharedStringResources
import app.resources2.StringResources
import tinting.ProgressTints

class ArmingConfirmationDialog : AlarmDialogFragmentNew() {
    /**
     * The selection shared by every row. It stays null until createCustomView assigns it, so the
     * null-safe calls made before that point do nothing.
     */
    private var checkedOptions: MutableSet<ArmingOption>? = null
    /**
     * Taken from the built dialog in onCreateDialog and read by updatePositiveLabel.
     */
    private var positiveButton: MDButton? = null
    private var altBypassText: String? = null

    // When set, the force bypass description is shown below the options
    private var hideForceBypass = false

    /**
     * Kept so that a click on one row can resync the check state of all rows.
     */
    private val optionRows = mutableListOf<ArmingOptionRow>()

    /**
     * Inflated on first access by populateOptions or createCustomView; its root becomes the
     * dialog's custom view.
     */
    private val binding = lazy(LazyThreadSafetyMode.NONE) { ArmingOptionsDialogBinding.inflate(layoutInflater) }

    /**
     * Saved state takes precedence over the arguments, so a selection changed before rotation
     * survives. On first creation in preselected mode, the initial int array is used; otherwise
     * the checked options are the keys of optionStates whose flag is true in extra_args. For
     * example, keys {SILENT_ARMING, BYPASS} with only IS_SILENT_ARMING true give {SILENT_ARMING}.
     */
    override fun createCustomView(savedInstance: Bundle?): View {
        // Starts empty, so a missing array leaves every option unchecked.
        checkedOptions = HashSet()

        if (savedInstance != null) {
            savedInstance.getIntArray("SELECTED_ARMING_OPTIONS_ROTATE")?.let {
                checkedOptions = SetCodec.decode(it)
            }

            savedInstance.getString("EXTRA_ALT_BYPASS_TEXT")?.let {
                altBypassText = it
            }

            // getBoolean returns false for a missing key, which matches onSaveInstanceState
            // writing the flag only when it is true.
            hideForceBypass = savedInstance.getBoolean("EXTRA_IS_HIDE_FORCE_BYPASS")
        } else {
            val arguments = arguments

            if (isPreselectedMode) {
                // The preselected options were stored in the arguments
                arguments?.getIntArray("SELECTED_ARMING_OPTIONS_INITIAL")?.let {
                    checkedOptions = SetCodec.decode(it)
                }
            } else {
                // Otherwise check the options whose flags are set in the extra args
                val validOptions = optionStates.filterKeys {
                    isOptionInArgs(arguments, it)
                }

                checkedOptions?.addAll(validOptions.keys)
            }

            // The alternate bypass text and the flag are read from extra_args only on first
            // creation; after that they come from saved state.
            arguments?.getBundle("extra_args")?.let { extraArgs ->
                altBypassText = extraArgs.getString("EXTRA_ALT_BYPASS_TEXT")
                hideForceBypass = extraArgs.getBoolean("EXTRA_IS_HIDE_FORCE_BYPASS")
            }
        }

        // Must run after checkedOptions and altBypassText are set, because each row reads both
        // while it is constructed.
        populateOptions()

        return binding.value.root
    }

    /**
     * Reuses any existing extra_args bundle, so other extras stay alongside the selection; a new
     * bundle is created if there is none.
     */
    override fun onPositiveButton() {
        checkedOptions?.let {
            val argsBundle = arguments?.getBundle("extra_args") ?: Bundle()
            argsBundle.putIntArray("selected_multi_choice_items", ArmingHelper.toIntArray(it))
            arguments?.putBundle("extra_args", argsBundle)
        }
    }

    /**
     * Writes the three values that the saved-state branch of createCustomView reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Save the dialog's state
        checkedOptions?.let {
            outState.putIntArray("SELECTED_ARMING_OPTIONS_ROTATE", ArmingHelper.toIntArray(it))
        }

        altBypassText?.let {
            outState.putString("EXTRA_ALT_BYPASS_TEXT", it)
        }

        if (hideForceBypass) {
            outState.putBoolean("EXTRA_IS_HIDE_FORCE_BYPASS", true)
        }
    }

    /**
     * Without arguments, neither the custom view nor the buttons are set, and checkedOptions stays
     * null.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialDialog.Builder(requireContext())

        arguments?.let { args ->
            applyTitle(args, builder)

            builder.customView(createCustomView(savedInstanceState), false)

            applyButtons(args, builder)
        }

        return builder.build().also {
            // The button exists only on the built dialog, so it is captured here and the label is
            // set immediately.
            positiveButton = it.getActionButton(DialogAction.POSITIVE)

            updatePositiveLabel()
        }
    }

    /**
     * Rows follow the fixed order of ArmingOptionOrder.armingOptions, not the map's order; options
     * missing from optionStates get no row.
     */
    private fun populateOptions() {
        for (option in ArmingOptionOrder.armingOptions) {
            // Skip those options that weren't passed
            if (!optionStates.containsKey(option)) continue

            binding.value.linearLayout.addView(ArmingOptionRow(option, altBypassText).also {
                optionRows.add(it)
            }.view)
        }

        // Show the force bypass description under the options
        if (hideForceBypass && optionRows.isNotEmpty()) {
            binding.value.bypassOptionalText.apply {
                setText(SharedStringResources.force_bypass_description)
                isVisible = true
            }
        }
    }

    // Helper method to determine which options were flagged in the extra args
    private fun isOptionInArgs(intentArgs: Bundle?, type: ArmingOption): Boolean {
        intentArgs?.getBundle("extra_args")?.let { extraArgs ->
            return when (type) {
                ArmingOption.SILENT_ARMING -> extraArgs.getBoolean("IS_SILENT_ARMING")
                ArmingOption.NO_ENTRY_DELAY -> extraArgs.getBoolean("IS_NO_ENTRY_DELAY_ARMING")
                ArmingOption.BYPASS -> extraArgs.getBoolean("IS_FORCE_BYPASS_ARMING")
                ArmingOption.NIGHT_ARMING -> extraArgs.getBoolean("IS_NIGHT_ARMING")
                ArmingOption.SELECTIVELY_BYPASS_SENSORS -> extraArgs.getBoolean("EXTRA_IS_SELECTIVELY_BYPASS_ARMING")
                ArmingOption.FORCE_ARM -> extraArgs.getBoolean("IS_FORCE_ARM")
            }
        }

        return false
    }

    /**
     * Acts only for dialogs built by createFromModel. The label becomes the continue text while
     * SELECTIVELY_BYPASS_SENSORS is checked and the confirmation text otherwise; it returns
     * quietly if the set or the button is not ready yet.
     */
    private fun updatePositiveLabel() {
        if (isPreselectedMode) {
            val checked = checkedOptions ?: return
            val button = positiveButton ?: return

            // Only change the positive button's label if we're setting up an arming confirmation dialog
            button.setText(if (checked.contains(ArmingOption.SELECTIVELY_BYPASS_SENSORS)) StringResources.continue_text else StringResources.arming_dialog_confirmation_button_positive)
        }
    }

    /**
     * Trims checkedOptions in place until ArmingHelper.isNotInvalid accepts it. The set is first
     * accepted as it is; if it holds one option, newOption is removed from it. Otherwise each
     * other option is tried on a copy, and the first one whose removal makes the set valid is
     * removed for real. For example, with {NEW, X, Y}, if {NEW, Y} passes, X is dropped.
     */
    fun enforceValidOptions(
        newOption: ArmingOption,
        checkedOptions: MutableSet<ArmingOption>?,
        invalidOptions: Set<InvalidArmingOption>?
    ) {
        if (ArmingHelper.isNotInvalid(invalidOptions, checkedOptions)) return

        // With a single checked option, the new option is cleared again
        if (checkedOptions?.size == 1) {
            checkedOptions.remove(newOption)
            return
        }

        // Try to clear individual remaining options and see if it works
        checkedOptions?.forEach { clearedOption ->
            // Actually copy it, not just reference it
            val finalSelections = HashSet<ArmingOption>().apply {
                addAll(checkedOptions)
            }

            // newOption is never a candidate here, so the option just clicked is kept whenever
            // dropping another option is enough.
            if (newOption != clearedOption) {
                finalSelections.remove(clearedOption)

                if (ArmingHelper.isNotInvalid(invalidOptions, finalSelections)) {
                    checkedOptions.remove(clearedOption)
                    return
                }
            }
        }

        // Remove the first other option and check the remaining selection again
        checkedOptions?.forEach { clearedOption ->
            if (newOption != clearedOption) {
                checkedOptions.remove(clearedOption)

                // Repeats the whole check on the shrunk set, which may then reach the
                // single-option or copy-and-test step.
                enforceValidOptions(newOption, checkedOptions, invalidOptions)

                return
            }
        }

        enforceValidOptions(newOption, checkedOptions, invalidOptions)
    }

    companion object {
        @JvmStatic
        @Suppress("MemberVisibilityCanBePrivate")
        fun createFromShortcut(
            tag: String?,
            requestCode: Int,
            message: String?,
            shortcutDetails: SecurityShortcutDetails,
            extraArgs: Bundle?
        ): ArmingConfirmationDialog {
            // The first state given for an option is kept
            val passedOptions = EnumMap<ArmingOption, Boolean>(ArmingOption::class.java)
            for (optionWithState in shortcutDetails.validArmingOptions.optionsWithState) {
                if (!passedOptions.containsKey(optionWithState.armingOption)) {
                    passedOptions[optionWithState.armingOption] = optionWithState.isSelected
                }
            }

            // Replaces the state shared by every instance; it is set before the instance is built
            // because createCustomView reads it.
            optionStates = passedOptions

            // Initial checks come from the extra_args flags, so the empty initial set passed below
            // is not read, and the positive label is left unchanged.
            isPreselectedMode = false

            // We need to retrieve the shortcut-specific invalid set
            invalidOptions = shortcutDetails.invalidArmingOptions.invalidOptions

            return ArmingConfirmationDialog().apply {
                arguments = Bundle().also { bundle ->
                    bundle.putArgs(
                        tag,
                        requestCode,
                        extraArgs,
                        HashSet()
                    )

                    // A plain message string is used as the title, and only an OK button is set.
                    bundle.putString("title_string", message)
                    bundle.putInt(BaseAlarmDialogFragment.positiveButtonKey, SharedStringResources.okay)
                }
            }
        }

        @JvmStatic
        fun createFromModel(armConfirmationModel: ArmingConfirmationModel): ArmingConfirmationDialog {
            // Initial checks come from the options whose suggested state is true, passed through
            // the arguments.
            isPreselectedMode = true

            optionStates = armConfirmationModel.validArmingOptions
            invalidOptions = armConfirmationModel.invalidArmingOptions

            // For example, {SILENT_ARMING=true, BYPASS=false} gives {SILENT_ARMING}.
            val hippiesActivateOptions = optionStates.filterValues(true::equals).keys

            return ArmingConfirmationDialog().apply {
                arguments = Bundle().also { mainArgs ->
                    mainArgs.putArgs(
                        armConfirmationModel.tag,
                        armConfirmationModel.requestCode,
                        armConfirmationModel.extraArgs,
                        hippiesActivateOptions
                    )

                    // The title comes from a resource id, and both confirm and cancel buttons are
                    // set.
                    mainArgs.putInt("title_resource_id", armConfirmationModel.commandMessageResourceId)
                    mainArgs.putInt(BaseAlarmDialogFragment.positiveButtonKey, StringResources.arming_dialog_confirmation_button_positive)
                    mainArgs.putInt(BaseAlarmDialogFragment.negativeButtonKey, StringResources.arming_dialog_confirmation_button_negative)
                }
            }
        }

        // True when the initially checked options come from the preselected set in the arguments
        private var isPreselectedMode = false

        // The options that can be shown, with their suggested states
        private var optionStates = EnumMap<ArmingOption, Boolean>(ArmingOption::class.java)

        /**
         * Passed to enforceValidOptions on every row click.
         */
        private var invalidOptions: Set<InvalidArmingOption> = HashSet()

        /**
         * extra_args is read back by createCustomView, isOptionInArgs and onPositiveButton; the
         * initial selection array is read only in preselected mode.
         */
        private fun Bundle.putArgs(
            tag: String?,
            requestCode: Int,
            extraArgs: Bundle?,
            initSelectedOptions: Set<ArmingOption>
        ) {
            putBundle("extra_args", extraArgs)

            putString("tag", tag)
            putInt("request_code", requestCode)

            putIntArray("SELECTED_ARMING_OPTIONS_INITIAL", ArmingHelper.toIntArray(initSelectedOptions))
        }
    }

    /**
     * One checkbox row per option, with the whole row handling clicks.
     */
    inner class ArmingOptionRow(
        private val armingOption: ArmingOption,
        altBypassText: String?,
    ) {
        private val binding = lazy(LazyThreadSafetyMode.NONE) { ArmingOptionRowBinding.inflate(layoutInflater) }
        private val checkBox = binding.value.controlCheckbox

        init {
            when (armingOption) {
                ArmingOption.SILENT_ARMING -> checkBox.setText(StringResources.arming_dialog_silent_arming_checkbox)
                ArmingOption.NO_ENTRY_DELAY -> checkBox.setText(StringResources.arming_dialog_arming_no_delay_checkbox)
                ArmingOption.BYPASS -> {
                    // An empty text falls back to the default as well as a null one.
                    if (altBypassText.isNullOrEmpty()) {
                        // If there is no alternate text, set to the default text
                        checkBox.setText(StringResources.arming_dialog_arming_bypass_open_zones)
                    } else {
                        // Set with the desired text of the scenario
                        checkBox.text = altBypassText
                    }
                }
                ArmingOption.NIGHT_ARMING -> checkBox.setText(StringResources.arming_dialog_night_arming_checkbox)
                ArmingOption.SELECTIVELY_BYPASS_SENSORS -> checkBox.setText(StringResources.arming_dialog_selectively_bypass_sensors)
                ArmingOption.FORCE_ARM -> checkBox.setText(StringResources.arming_dialog_force_arm)
            }

            // Apply the tint
            ProgressTints.applyTint(
                checkBox,
                BrandingDelegate().getToolbarColor(
                    context
                )
            )

            // Toggling happens only through the row listener, which keeps the checkbox and
            // checkedOptions in step.
            checkBox.isClickable = false

            binding.value.root.setOnClickListener {
                onRowClicked(it)
            }

            // The initial checked state comes from the shared set.
            syncCheckState()
        }

        /**
         * The order matters: toggle, update the set, enforce validity, then resync every row,
         * because enforcement may have removed other options, and finally relabel the button.
         */
        private fun onRowClicked(view: View) {
            checkBox.toggle()
            if (checkBox.isChecked) {
                checkedOptions?.add(armingOption)
            } else {
                checkedOptions?.remove(armingOption)
            }

            enforceValidOptions(armingOption, checkedOptions, invalidOptions)

            optionRows.forEach {
                it.syncCheckState()
            }

            updatePositiveLabel()
        }

        val view: View
            get() = binding.value.root

        /**
         * Posted to the checkbox's queue, so the set is read when the task runs, after the current
         * click handling has finished.
         */
        fun syncCheckState() {
            checkBox.post {
                checkedOptions?.let {
                    checkBox.isChecked = it.contains(armingOption)
                }
            }
        }
    }
}
