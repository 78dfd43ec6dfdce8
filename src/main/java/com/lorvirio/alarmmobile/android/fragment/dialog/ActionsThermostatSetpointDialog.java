/*
 * Shows a dialog for editing a thermostat's heating and cooling setpoints and hands the chosen
 * values back when the positive button is pressed. onCreateDialog reads the thermostat item, mode,
 * scene type and starting setpoints from the arguments, then builds the view: mode-dependent
 * visibility, click listeners on the four step buttons, and a first refresh. Each button handler
 * changes heatSetpoint or coolSetpoint by one step, clamps it to the bounds taken from
 * thermostatItem, and calls sendSetpoints to refresh buttons and labels. Saved instance state
 * carries only the two setpoints across recreation.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding2.ThermostatSetpointDialogBinding;

import app.dialog.DialogListener;

import app.res.StringRes;

import app.resources2.StringResources;

import app.thermostat3.ThermostatViewHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import thermostat.TemperatureMode;

/**
 * Dialog to select a new thermostat setpoint.
 */
public class ActionsThermostatSetpointDialog extends AlarmDialogFragmentNew {

    /**
     * Scene type from the arguments; 0 and 4 hide the top help text, and any value other than 0
     * gives a title built from the scene name.
     */
    private int sceneType;
    /**
     * Raw mode value from the arguments, compared against TemperatureMode values to pick the
     * layout and whether the heat and cool setpoints must keep a gap.
     */
    private int mode;
    private ThermostatSetpointDialogBinding binding;
    private ThermostatItem thermostatItem;
    /**
     * Working setpoints edited by the buttons; they start from the arguments, saved state replaces
     * them, and onPositiveButton returns them.
     */
    private double heatSetpoint;
    private double coolSetpoint;

    /**
     * Updates the setpoint buttons and labels.
     */
    private void sendSetpoints()
    {
        // Passes both setpoints, their bounds and the minimum gap to the helper, which decides the
        // state of the four step buttons.
        ThermostatViewHelper.updateSetpointButtons(binding.lowerBoundDownButton,
            binding.lowerBoundUpButton,
            binding.upperBoundDownButton,
            binding.upperBoundUpButton,
            heatSetpoint,
            coolSetpoint,
            thermostatItem.getHoldType(),
            thermostatItem.getSubMode(),
            thermostatItem.getMode(),
            thermostatItem.getLevelValue(),
            mode,
            thermostatItem.getTargetTemperature());

        // Labels are refreshed after every change so the shown temperatures match the fields.
        updateSetpointLabels();
    }

    /**
     * Both labels use the same formatter, given the step value (getHumidity) and the resources.
     */
    private void updateSetpointLabels()
    {
        binding.thermostatPageTargetTempLowerBound.setText(ThermostatViewHelper.formatTemperatureWithUnit(heatSetpoint, thermostatItem.getHumidity(), true, getResources()));
        binding.thermostatPageTargetTempUpperBound.setText(ThermostatViewHelper.formatTemperatureWithUnit(coolSetpoint, thermostatItem.getHumidity(), true, getResources()));
    }

    /**
     * Raises coolSetpoint one step at a time until it is at least the required gap above
     * heatSetpoint. Example: heat 20, cool 21, gap 3, step 1 gives cool 22, then 23, and the loop
     * stops.
     */
    private void ensureMinimumSpan() {
        while (coolSetpoint - heatSetpoint < thermostatItem.getTargetTemperature()) {
            coolSetpoint += thermostatItem.getHumidity();
        }
    }

    private View createView() {
        // Needs thermostatItem, mode and the setpoints already read from the arguments, so it has
        // to run after onCreateDialog reads them.
        binding = ThermostatSetpointDialogBinding.inflate(LayoutInflater.from(getActivity()));

        // applyModeVisibility can raise coolSetpoint in auto mode, so the sendSetpoints call below
        // refreshes the labels again with the adjusted value.
        updateSetpointLabels();
        applyModeVisibility();
        bindClickListeners();
        sendSetpoints();

        return binding.getRoot();
    }

    private void bindClickListeners() {
        binding.lowerBoundDownButton.setOnClickListener(this::onHeatDecrease);
        binding.lowerBoundUpButton.setOnClickListener(this::onHeatIncrease);
        binding.upperBoundDownButton.setOnClickListener(this::onCoolDecrease);
        binding.upperBoundUpButton.setOnClickListener(this::onCoolIncrease);
    }

    private void applyModeVisibility() {
        // Auto mode shows both bounds as min and max; heat and cool modes hide the other bound and
        // the hyphen; any other mode keeps the hyphen's space but makes it invisible.
        switch (TemperatureMode.fromValue(mode)) {
            case AUTO_MODE:
                binding.lowerBoundModeGlyph.setVisibility(View.GONE);
                binding.upperBoundModeGlyph.setVisibility(View.GONE);
                binding.lowerBoundModeText.setText(StringResources.demo_min_label);
                binding.upperBoundModeText.setText(StringResources.demo_max_label);
                hideAuxView();
                binding.thermostatHelpTextBottom.setVisibility(View.GONE);
                // Auto mode is the only case where both setpoints are edited together, so the gap
                // is enforced before the first refresh.
                ensureMinimumSpan();
                break;
            case HEAT_MODE:
                binding.upperBoundLayout.setVisibility(View.GONE);
                binding.thermostatPageTargetTempHyphen.setVisibility(View.GONE);
                hideAuxView();
                binding.thermostatHelpTextBottom.setVisibility(View.GONE);
                break;
            case COOL_MODE:
                binding.lowerBoundLayout.setVisibility(View.GONE);
                binding.thermostatPageTargetTempHyphen.setVisibility(View.GONE);
                hideAuxView();
                binding.thermostatHelpTextBottom.setVisibility(View.GONE);
                break;
            default:
                binding.thermostatPageTargetTempHyphen.setVisibility(View.INVISIBLE);
                if (sceneType == 0 || sceneType == 4) {
                    binding.thermostatHelpTextTop.setVisibility(View.GONE);
                }
        }
    }

    /**
     * Lowers heatSetpoint by one step while it is above the getHoldType bound, and moves it up to
     * that bound if it starts below it. Example: bound 10, step 1, heat 15 gives 14; heat 9 gives
     * 10; heat 10 is left as it is.
     */
    private void onHeatDecrease(View view)
    {
        if (heatSetpoint > thermostatItem.getHoldType())
        {
            heatSetpoint -= thermostatItem.getHumidity();
            sendSetpoints();
        }
        else if (heatSetpoint < thermostatItem.getHoldType())
        {
            heatSetpoint = thermostatItem.getHoldType();
            sendSetpoints();
        }

        // Also pulls heatSetpoint down to the getSubMode upper bound if it starts above it.
        if (heatSetpoint > thermostatItem.getSubMode())
        {
            heatSetpoint = thermostatItem.getSubMode();
            sendSetpoints();
        }
    }

    /**
     * In auto mode heat may rise only while it stays below both its upper bound and coolSetpoint
     * minus the gap. Example: cool 25, gap 3, step 1, heat 21 gives 22; at 22 the next press
     * leaves it at 22.
     */
    private void onHeatIncrease(View view)
    {
        if (mode == TemperatureMode.AUTO_MODE.getValue())
        {
            if (heatSetpoint < thermostatItem.getSubMode() && heatSetpoint < coolSetpoint - thermostatItem.getTargetTemperature())
            {
                heatSetpoint += thermostatItem.getHumidity();
            }
        }
        else
        {
            if (heatSetpoint < thermostatItem.getSubMode())
            {
                heatSetpoint += thermostatItem.getHumidity();
            }
        }


        // Clamps to both heat bounds after the step, then refreshes even if nothing changed.
        if (heatSetpoint > thermostatItem.getSubMode())
            heatSetpoint = thermostatItem.getSubMode();
        if (heatSetpoint < thermostatItem.getHoldType())
            heatSetpoint = thermostatItem.getHoldType();
        sendSetpoints();
    }

    /**
     * Mirrors onHeatIncrease for the cooling setpoint: in auto mode cool may drop only while it
     * stays above its getMode lower bound and above heatSetpoint plus the gap.
     */
    private void onCoolDecrease(View view)
    {
        if (mode == TemperatureMode.AUTO_MODE.getValue())
        {
            if (coolSetpoint > thermostatItem.getMode() && coolSetpoint > heatSetpoint + thermostatItem.getTargetTemperature())
            {
                coolSetpoint -= thermostatItem.getHumidity();
            }
        }
        else
        {
            if (coolSetpoint > thermostatItem.getMode())
            {
                coolSetpoint -= thermostatItem.getHumidity();
            }
        }

        // Clamps to the cool bounds, getMode below and getLevelValue above, then always refreshes.
        if (coolSetpoint < thermostatItem.getMode())
            coolSetpoint = thermostatItem.getMode();
        if (coolSetpoint > thermostatItem.getLevelValue())
            coolSetpoint = thermostatItem.getLevelValue();
        sendSetpoints();
    }

    /**
     * Raising cool only widens the gap, so no gap check is needed; it steps up below the
     * getLevelValue bound or drops to that bound when above it.
     */
    private void onCoolIncrease(View view)
    {
        if (coolSetpoint < thermostatItem.getLevelValue())
        {
            coolSetpoint += thermostatItem.getHumidity();
            sendSetpoints();
        }
        else if (coolSetpoint > thermostatItem.getLevelValue())
        {
            coolSetpoint = thermostatItem.getLevelValue();
            sendSetpoints();
        }

        // Afterwards coolSetpoint is raised to the getMode lower bound if it is below it.
        if (coolSetpoint < thermostatItem.getMode())
        {
            coolSetpoint = thermostatItem.getMode();
            sendSetpoints();
        }
    }

    /**
     * Get new instance of the dialog.
     *
     * @param requestCode The request code of this dialog.
     * @param sceneName Name of the scene, that this dialog is opened in context of.
     * @param mode Current mode.
     * @param sceneType Type of the scene, that this dialog is opened in context of.
     * @param heatSetpoint Current heating setpoint.
     * @param coolSetpoint Current cooling setpoint.
     * @param thermostatItem The thermostat from which this comes.
     */
    public static ActionsThermostatSetpointDialog newInstance(DialogListener listener, int requestCode, int setpointType, String sceneName,
                                                              int mode, int sceneType, double heatSetpoint, double coolSetpoint,
                                                              com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem thermostatItem) {

        // Every value goes into the arguments bundle so the fragment can rebuild itself from them;
        // onCreateDialog reads them back under the same keys.
        ActionsThermostatSetpointDialog dialog = new ActionsThermostatSetpointDialog();

        Bundle args = new Bundle();
        args.putParcelable("THERMOSTAT_ITEM", thermostatItem);
        args.putInt("SCENE_TYPE", sceneType);
        args.putDouble("HEAT_SETPOINT", heatSetpoint);
        args.putDouble("COOL_SETPOINT", coolSetpoint);
        args.putInt("MODE", mode);
        args.putString("tag", listener.getListenerTag());
        args.putInt("request_code", requestCode);
        args.putString("SCENE_NAME", sceneName);
        // Positive and negative button texts are stored under the base class keys that
        // applyButtons reads.
        args.putInt(BaseAlarmDialogFragment.positiveButtonKey, StringResources.select);
        args.putInt(BaseAlarmDialogFragment.negativeButtonKey, StringRes.generic_dialog_cancel);
        args.putInt("SETPOINT_TYPE", setpointType);

        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Hides the top help text for scene types 4 and 0; it is shared by the heat, cool and auto
     * branches.
     */
    private void hideAuxView() {
        if (sceneType == 4 || sceneType == 0) {
            binding.thermostatHelpTextTop.setVisibility(View.GONE);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding so no view references are kept after the view is destroyed; the
        // handlers and sendSetpoints dereference binding, so they must only run while the view
        // exists.
        binding = null;
    }

    @Override
    protected void onPositiveButton() {
        // Reuses an existing extra_args bundle when there is one, so entries put there earlier are
        // kept alongside the new setpoints.
        Bundle extras = new Bundle();
        Bundle oldExtras = getArguments().getBundle("extra_args");
        if (oldExtras != null) {
            extras = oldExtras;
        }

        extras.putDouble("HEAT_SETPOINT", heatSetpoint);
        extras.putDouble("COOL_SETPOINT", coolSetpoint);
        // The mode is returned under CURRENT_MODE, not under MODE as it was received.
        extras.putInt("CURRENT_MODE", mode);
        extras.putInt("EXTRA_THERMOSTAT_ID", thermostatItem.getId());

        // Writes the merged bundle back into the arguments, where it can be read as the dialog
        // result.
        getArguments().putBundle("extra_args", extras);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the setpoints are saved; everything else is read again from the arguments on
        // recreation.
        outState.putDouble("HEAT_SETPOINT", heatSetpoint);
        outState.putDouble("COOL_SETPOINT", coolSetpoint);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        Bundle args = getArguments();
        if (args != null) {
            // These fields have to be set before createView, which reads them while building the
            // view.
            thermostatItem = args.getParcelable("THERMOSTAT_ITEM");
            mode = args.getInt("MODE");
            sceneType = args.getInt("SCENE_TYPE");
            heatSetpoint = args.getDouble("HEAT_SETPOINT");
            coolSetpoint = args.getDouble("COOL_SETPOINT");

            dialog.customView(createView(), true);

            // Scene type 0 gets a fixed title; any other type formats the scene name into the
            // setpoint title.
            if (sceneType != 0) {
                dialog.title(String.format(getString(StringResources.thermostat_actions_dialog_setpoint_title), args.getString("SCENE_NAME")));
            } else {
                dialog.title(StringResources.scenes_thermostat_change_temperature);
            }

            applyButtons(args, dialog);
        }

        // Saved setpoints are read after the view is built so they override the argument values,
        // and sendSetpoints then redraws buttons and labels with them.
        if (savedInstanceState != null) {
            heatSetpoint = savedInstanceState.getDouble("HEAT_SETPOINT");
            coolSetpoint = savedInstanceState.getDouble("COOL_SETPOINT");
            sendSetpoints();
        }

        return dialog.build();
    }
}
