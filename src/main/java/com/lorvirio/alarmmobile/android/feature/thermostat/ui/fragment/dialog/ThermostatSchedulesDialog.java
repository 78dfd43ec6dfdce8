/*
 * Schedule dialog for one thermostat, built with MaterialDialog. It shows radio options for the
 * programming mode, which are Off, Basic and Smart or just Off and On, plus edit rows for the cool
 * and heat schedules and an optional PeakProtect tool. newInstance stores the inputs in the
 * arguments, and onCreateDialog reads them into fields before building the content, because the
 * builders depend on them. Results go back through the "extra_args" bundle: the positive button
 * stores SELECTED_SCHEDULE_MODE, an edit row stores SELECTED_EDIT_MODE and sends result 1, and
 * PeakProtect sends result 4. The current radio choice lives in selectedMode and survives
 * recreation through the saved instance state.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment.dialog;

import com.afollestad.materialdialogs.internal.MDTintHelper;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.StringRes;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.thermostat3.ThermostatViewHelper;
import app.util4.ColorUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import thermostat.ProgrammingMode;
import thermostat.TemperatureMode;

import java.util.ArrayList;
import java.util.List;

public class ThermostatSchedulesDialog extends AlarmDialogFragmentNew {

    /**
     * Holds the buttons in on-screen order. They are checked and unchecked by hand, because each
     * one sits inside a LinearLayout wrapper, and RadioGroup only manages RadioButtons that are
     * its direct children.
     */
    private List<RadioButton> radioButtons;

    private ThermostatItem thermostatItem;

    /**
     * Holds the ProgrammingMode value of the checked option; createRadioOption reads it to set the
     * initial check, and onModeSelected updates it.
     */
    private int selectedMode;
    private boolean usesSmartSchedule;
    private boolean hasWritePermission;
    private boolean hasPeakProtectPermission;

    /**
     * Only heat and cool get an edit row, and only when ThermostatViewHelper reports that the
     * thermostat supports that mode; any other mode value returns at once.
     */
    private void addModeOption(ViewGroup parentView, LayoutInflater inflater, int mode) {
        if (mode != TemperatureMode.HEAT_MODE.getValue() && mode != TemperatureMode.COOL_MODE.getValue()) {
            return;
        }
        if (thermostatItem == null || thermostatItem.getScheduleIdList().isEmpty()) {
            dismiss();
        }
        if (ThermostatViewHelper.supportsMode(thermostatItem, mode)) {
            View itemView = inflater.inflate(LayoutIds.thermostat_schedules_dialog_edit_layout, parentView, false);

            ImageView iconView = itemView.findViewById(ViewIds.glyph);

            TextView titleView = itemView.findViewById(ViewIds.text);
            titleView.setText(ThermostatViewHelper.systemModeLabel(mode));

            iconView.setImageResource(ThermostatViewHelper.systemModeIcon(mode));

            int tintResId = ThermostatViewHelper.systemModeColor(mode);
            // The helper returns a color resource, which is resolved to a color int before the
            // icon is tinted.
            ColorUtils.setDrawableTint(iconView, androidx.core.content.ContextCompat.getColor(requireContext(), tintResId));

            itemView.setOnClickListener(view -> onEditModeClicked(mode, view));
            parentView.addView(itemView);
        }
    }

    /**
     * Adds one tappable "more tools" row for PeakProtect; a tap closes the dialog with result 4.
     */
    private void addPeakProtectTool(LinearLayout peakProtectLink, LayoutInflater inflater) {
        View peakProtectionToolView = inflater.inflate(LayoutIds.thermostat_schedules_dialog_more_tools_layout, peakProtectLink, false);

        TextView peakProtectionTitle = peakProtectionToolView.findViewById(ViewIds.thermostat_schedule_tool_text);
        TextView peakProtectionDescription = peakProtectionToolView.findViewById(ViewIds.thermostat_schedule_tool_description);
        peakProtectionTitle.setText(StringResources.peakprotect);
        peakProtectionDescription.setText(StringResources.peakprotect_description);

        peakProtectionToolView.setOnClickListener(view -> onPeakProtectClicked(view));
        peakProtectLink.addView(peakProtectionToolView);
    }

    /**
     * Each option is a wrapper layout holding a title and a RadioButton. The button that matches
     * selectedMode starts checked.
     */
    private RadioButton createRadioOption(ViewGroup parent, int resId, int modeToSet) {
        LinearLayout rb = (LinearLayout) LayoutInflater.from(getActivity()).inflate(LayoutIds.md_singlechoice_wrapper, parent, false);
        TextView title = rb.findViewById(ViewIds.title);
        title.setText(resId);

        RadioButton radioButton = rb.findViewById(com.afollestad.materialdialogs.R.id.control);
        // Every wrapper uses the same control id, so letting the framework restore each button's
        // state could undo the checks; the choice is restored from selectedMode instead.
        radioButton.setSaveEnabled(false);
        if (selectedMode == modeToSet) {
            radioButton.setChecked(true);
        }
        int accentColor = createColorScheme().getAccountInfo().getAccentColor(getContext());
        MDTintHelper.setTint(radioButton, accentColor);

        // Without write permission the row gets no click listener, and the button is disabled and
        // drawn at half opacity, so the choice is visible but fixed.
        if (hasWritePermission) {
            rb.setOnClickListener(v -> onModeSelected(radioButton, modeToSet, v));
        }
        radioButton.setAlpha(hasWritePermission ? 1f : 0.5f);
        radioButton.setEnabled(hasWritePermission);

        parent.addView(rb);
        return radioButton;
    }

    /**
     * Checks only the given button and unchecks the rest; with three options and the second
     * tapped, the states become false, true, false.
     */
    private void clearOtherChecks(RadioButton rbToKeepActive) {
        for (int i = 0; i < this.radioButtons.size(); i++) {
            radioButtons.get(i).setChecked(radioButtons.get(i) == rbToKeepActive);
        }
    }

    /**
     * Merges into any existing extra_args and writes the bundle back, which also covers a freshly
     * created bundle when none was there.
     */
    private void saveEditMode(int editModeSelected) {
        Bundle extraArgs = getArguments().getBundle("extra_args");
        if (extraArgs == null) {
            extraArgs = new Bundle();
        }
        extraArgs.putInt("SELECTED_EDIT_MODE", editModeSelected);
        getArguments().putBundle("extra_args", extraArgs);
    }

    /**
     * Mode is Cool or Heat.
     * @param mode int value of the mode to edit
     * @param view View clicked
     */
    private void onEditModeClicked(int mode, View view) {
        saveEditMode(mode);
        sendResultAndDismiss(1);
    }

    /**
     * Closes with result 4 without writing anything into extra_args.
     */
    private void onPeakProtectClicked(View view) {
        sendResultAndDismiss(4);
    }

    private void onModeSelected(RadioButton radioButton, int modeToSet, View view) {
        clearOtherChecks(radioButton);
        selectedMode = modeToSet;
    }

    /**
     * The positive button is only added with write permission, so a read-only user sees just
     * Cancel and cannot submit a mode.
     */
    public static ThermostatSchedulesDialog newInstance(String tag, int requestCode, ThermostatItem thermostatItem, boolean usesSmartSchedule, boolean hasWritePermission, boolean hasPeakProtectPermission, Bundle extraArgsBundle) {
        ThermostatSchedulesDialog fragment = new ThermostatSchedulesDialog();
        Bundle args = new Bundle();

        args.putParcelable("THERMOSTAT_ITEM", thermostatItem);
        args.putInt("title_resource_id", StringResources.schedule);
        args.putString("tag", tag);
        args.putInt("request_code", requestCode);
        args.putBundle("extra_args", extraArgsBundle);
        if (hasWritePermission) {
            args.putInt(BaseAlarmDialogFragment.positiveButtonKey, StringResources.thermostats_set_mode_temp_dialog_positive_button_text);
        }
        args.putInt(BaseAlarmDialogFragment.negativeButtonKey, StringRes.generic_dialog_cancel);
        args.putBoolean("USES_SMART_SCHEDULE", usesSmartSchedule);
        args.putBoolean("HAS_WRITE_PERMISSION", hasWritePermission);
        args.putBoolean("HAS_PEAKPROTECT_PERMISSION", hasPeakProtectPermission);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only records the choice in extra_args; the dialog does not send the mode anywhere itself.
     */
    @Override
    protected void onPositiveButton() {
        Bundle extraArgs = getArguments().getBundle("extra_args");
        if (extraArgs == null) {
            extraArgs = new Bundle();
        }
        extraArgs.putInt("SELECTED_SCHEDULE_MODE", selectedMode);
        getArguments().putBundle("extra_args", extraArgs);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle toSaveBundle) {
        super.onSaveInstanceState(toSaveBundle);
        // Saved under the same key the positive button uses, and read back in onCreateDialog.
        toSaveBundle.putInt("SELECTED_SCHEDULE_MODE", selectedMode);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(requireActivity());

        Bundle extraArgs = getArguments();

        // With no arguments, the dialog is built with no content, buttons or title.
        if (extraArgs != null) {
            this.thermostatItem = extraArgs.getParcelable("THERMOSTAT_ITEM");
            this.usesSmartSchedule = extraArgs.getBoolean("USES_SMART_SCHEDULE");
            this.hasWritePermission = extraArgs.getBoolean("HAS_WRITE_PERMISSION");
            this.hasPeakProtectPermission = extraArgs.getBoolean("HAS_PEAKPROTECT_PERMISSION");

            if (thermostatItem != null) {
                selectedMode = thermostatItem.getFanSpeed();
            }

            // A saved value overrides the thermostat's initial value, so a recreated dialog keeps
            // the user's unsaved choice.
            if (savedInstanceState != null) {
                selectedMode = savedInstanceState.getInt("SELECTED_SCHEDULE_MODE");
            }
            // Built only after the fields above are set, because the option builders read
            // thermostatItem, selectedMode and the permission flags.
            View view = createContentView();
            builder.customView(view, false);

            applyButtons(extraArgs, builder);
            applyTitle(extraArgs, builder);
        }

        return builder.build();
    }

    public View createContentView(){
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated without a parent; MaterialDialog hosts it through customView.
        View content = inflater.inflate(LayoutIds.thermostats_schedules_dialog, null);

        RadioGroup radioGroup = content.findViewById(ViewIds.schedules_list_layout);
        final LinearLayout editSchedulesLayout = content.findViewById(ViewIds.edit_schedules_layout);
        final LinearLayout peakProtectLink = content.findViewById(ViewIds.peakprotect_link);

        // Cool is added before heat, so the cool edit row appears first.
        addModeOption(editSchedulesLayout, inflater, TemperatureMode.COOL_MODE.getValue());
        addModeOption(editSchedulesLayout, inflater, TemperatureMode.HEAT_MODE.getValue());

        // check whether we have permission to use peak protect feature
        if (hasPeakProtectPermission) {
            // show the "more tools" text
            TextView moreToolsText = content.findViewById(ViewIds.more_tools_text_view);
            moreToolsText.setVisibility(View.VISIBLE);
            addPeakProtectTool(peakProtectLink, inflater);
        }

         // A new list on each build, so it never refers to buttons from an earlier content view.
         radioButtons = new ArrayList<>();
        if (usesSmartSchedule) {
            // Show the 3 options for Smart Schedule
            radioButtons.add(createRadioOption(radioGroup, StringResources.off, ProgrammingMode.MANUAL_MODE.getValue()));
            radioButtons.add(createRadioOption(radioGroup, StringResources.basic_schedules, ProgrammingMode.SCHEDULE_MODE.getValue()));
            radioButtons.add(createRadioOption(radioGroup, StringResources.smart_schedules, ProgrammingMode.SMART_SCHEDULE_MODE.getValue()));
        } else {
            // Show the 2 options for NON-Smart Schedule
            radioButtons.add(createRadioOption(radioGroup, StringResources.off, ProgrammingMode.MANUAL_MODE.getValue()));
            radioButtons.add(createRadioOption(radioGroup, StringResources.on, ProgrammingMode.SCHEDULE_MODE.getValue()));
        }
        return content;
    }
}
