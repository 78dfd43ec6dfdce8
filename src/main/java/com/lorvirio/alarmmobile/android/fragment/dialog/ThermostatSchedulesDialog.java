/*
 * Lets the user view and choose a thermostat's schedule mode and open schedule editing for the
 * modes the thermostat supports. newInstance stores the thermostat, the two flags and the button
 * labels in the arguments, adding a positive button only when the user may write. onCreateDialog
 * copies the arguments into fields before building the view, because the view builders read the
 * thermostat, the selected mode, the permission flag and the branding colour. The selection lives
 * in mSelectedMode, survives recreation through the saved state, and is written to extra_args on
 * the positive button. An edit row instead writes SELECTED_EDIT_MODE and calls
 * sendResultAndDismiss(1).
 */
package com.lorvirio.alarmmobile.android.fragment.dialog;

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

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.util.ThermostatUtils;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobilecore.android.dialog.BaseAlarmDialogFragment;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;

import java.util.ArrayList;
import java.util.List;

public class ThermostatSchedulesDialog extends AlarmDialogFragmentNew {
    private ThermostatItem thermostatItem;
    /**
     * Starts as the thermostat's programming mode, is replaced by the saved value on recreation,
     * and is updated when a radio row is tapped.
     */
    private int mSelectedMode;

    private boolean mUsesSmartSchedule;
    private boolean mHasWritePermission;

    /**
     * Holds the radio buttons in display order so that checkControls can keep exactly one of them
     * checked.
     */
    private List<RadioButton> controls;

    private int brandingColor;


    /**
     * When hasWritePermission is false, no positive-button key is stored, so the dialog offers
     * only cancel. The branding colour is the accent colour read when the dialog is created.
     */
    public static ThermostatSchedulesDialog newInstance(String tag, int requestCode, ThermostatItem thermostatItem,
                                                        boolean usesSmartSchedule, boolean hasWritePermission,
                                                        Bundle extraBundle) {
        ThermostatSchedulesDialog dialog = new ThermostatSchedulesDialog();

        Bundle args = new Bundle();
        args.putParcelable("THERMOSTAT_ITEM", thermostatItem);
        args.putInt("branding_color", AlarmMobile.getApplicationInstance().getBrandingManager().getAccentColor());
        args.putInt("title_resource_id", R.string.schedule);
        args.putString("tag", tag);
        args.putInt("request_code", requestCode);
        args.putBundle("extra_args", extraBundle);
        if (hasWritePermission) {
            args.putInt(BaseAlarmDialogFragment.POSITIVE_BUTTON_RESOURCE_ID, R.string.thermostats_set_mode_temp_dialog_positive_button_text);
        }
        args.putInt(BaseAlarmDialogFragment.NEGATIVE_BUTTON_RESOURCE_ID, R.string.cancel);
        args.putBoolean("USES_SMART_SCHEDULE", usesSmartSchedule);
        args.putBoolean("HAS_WRITE_PERMISSION", hasWritePermission);

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        Bundle args = getArguments();
        if (args != null) {
            thermostatItem = (ThermostatItem) args.getParcelable("THERMOSTAT_ITEM");
            mUsesSmartSchedule = args.getBoolean("USES_SMART_SCHEDULE");
            mHasWritePermission = args.getBoolean("HAS_WRITE_PERMISSION");
            brandingColor = args.getInt("branding_color");

            // Assumes the arguments hold a thermostat; the parcelable is dereferenced here without
            // a check.
            mSelectedMode = thermostatItem.getProgrammingMode();
            // A saved value wins. For example, programming mode 1 with smart (2) tapped before
            // rotation restores 2.
            if (savedInstanceState != null) {
                mSelectedMode = savedInstanceState.getInt("SELECTED_SCHEDULE_MODE");
            }

            // Must run after the fields above are set, because addRadioButton and
            // addEditLayoutIfShould read them.
            builder.customView(getCustomView(), false);

            initButtons(args, builder);

            setTitle(args, builder);
        }
        return builder.build();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Uses the same key name as the result stored in extra_args, but it is written to the
        // saved-state bundle, not to the arguments.
        outState.putInt("SELECTED_SCHEDULE_MODE", mSelectedMode);
    }

    public View getCustomView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View parentView = inflater.inflate(R.layout.thermostats_schedules_dialog, null);

        RadioGroup scheduleListLayout = (RadioGroup) parentView.findViewById(R.id.schedules_list_layout);
        LinearLayout editSchedulesList = (LinearLayout) parentView.findViewById(R.id.edit_schedules_layout);

        // Modes: 0 = off, 1 = basic schedule, 2 = smart schedule.
        addEditLayoutIfShould(editSchedulesList, inflater, 2);
        // Called after the smart-mode call, so a basic edit entry, if supported, is placed below
        // the smart one.
        addEditLayoutIfShould(editSchedulesList, inflater, 1);

        controls = new ArrayList<>();

        // Without smart schedule, mode 1 is labelled on and mode 2 gets no button, so a selected
        // mode of 2 leaves every button unchecked.
        if (mUsesSmartSchedule) {
            controls.add(addRadioButton(scheduleListLayout, R.string.off, 0));
            controls.add(addRadioButton(scheduleListLayout, R.string.basic_schedules, 1));
            controls.add(addRadioButton(scheduleListLayout, R.string.smart_schedules, 2));
        } else {
            controls.add(addRadioButton(scheduleListLayout, R.string.off, 0));
            controls.add(addRadioButton(scheduleListLayout, R.string.on, 1));
        }

        return parentView;
    }

    private void addEditLayoutIfShould(ViewGroup editSchedulesLayout, LayoutInflater inflater, final int mode) {
        // Only the basic and smart schedule modes get an edit entry.
        if (mode == 1 || mode == 2) {
            // Unsupported modes add nothing, so the edit list can be empty.
            if (ThermostatUtils.thermostatSupportsMode(thermostatItem, mode)) {
                View editLayout = inflater.inflate(R.layout.thermostat_schedules_dialog_edit_layout, editSchedulesLayout, false);

                ImageView glyphImageView = (ImageView) editLayout.findViewById(R.id.glyph);
                TextView textView = (TextView) editLayout.findViewById(R.id.text);

                textView.setText(ThermostatUtils.getStringResourceForMode(mode));
                glyphImageView.setImageResource(ThermostatUtils.getGlyphResourceForMode(mode));

                BaseBrandingUtils.setImageViewTint(glyphImageView, getResources().getColor(ThermostatUtils.getGlyphColorForMode(mode)));

                editLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The edit mode is written into extra_args before sendResultAndDismiss(1)
                        // is called.
                        editButtonClicked(mode);
                        sendResultAndDismiss(1);
                    }
                });

                editSchedulesLayout.addView(editLayout);
            }
        }
    }

    private RadioButton addRadioButton(ViewGroup scheduleListLayout, int stringResId, final int mode) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.md_singlechoice_wrapper, scheduleListLayout, false);

        TextView titleTextView = (TextView) layout.findViewById(R.id.title);
        titleTextView.setText(stringResId);

        final RadioButton radioButton = (RadioButton) layout.findViewById(R.id.control);
        // Stops Android from restoring the checked state on its own; the checked state is rebuilt
        // from mSelectedMode, which onSaveInstanceState saves.
        radioButton.setSaveEnabled(false);

        if (mSelectedMode == mode) {
            radioButton.setChecked(true);
        }

        MDTintHelper.setTint(radioButton, brandingColor);

        // The listener is on the whole row, not on the button. Without write permission there is
        // no listener and the button is disabled and half transparent, so the selection cannot
        // change.
        if (mHasWritePermission) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkControls(radioButton);
                    mSelectedMode = mode;
                }
            });
        }
        radioButton.setAlpha(mHasWritePermission ? 1.0f : 0.5f);
        radioButton.setEnabled(mHasWritePermission);

        scheduleListLayout.addView(layout);

        return radioButton;
    }

    private void checkControls(RadioButton checkedButton) {
        for (int i = 0; i < controls.size(); i++) {
            // Compares references, so only the exact tapped button stays checked.
            if (controls.get(i) == checkedButton) {
                controls.get(i).setChecked(true);
            } else {
                controls.get(i).setChecked(false);
            }
        }
    }


    @Override
    protected void positiveButtonClicked() {
        // Merges into any existing extra_args so that keys passed through newInstance's
        // extraBundle are kept. For example, a bundle holding key X ends up with both X and
        // SELECTED_SCHEDULE_MODE.
        Bundle args = getArguments().getBundle("extra_args");
        if (args == null) {
            args = new Bundle();
        }

        args.putInt("SELECTED_SCHEDULE_MODE", mSelectedMode);

        getArguments().putBundle("extra_args", args);
    }

    private void editButtonClicked(int selectedEditMode) {
        // Uses the same merge as the positive button, so an edit result also keeps the keys from
        // the caller's extraBundle.
        Bundle args = getArguments().getBundle("extra_args");
        if (args == null) {
            args = new Bundle();
        }

        args.putInt("SELECTED_EDIT_MODE", selectedEditMode);

        getArguments().putBundle("extra_args", args);
    }
}
