/*
 * Shows a single switch for a controller's standby mode and returns the chosen state. The
 * arguments carry the initial state, controller id, title and OK/Cancel labels. onCreateDialog
 * copies them into fields, inflates the switch and then sets it to the initial state, and the
 * switch listener keeps standbyEnabled in step with every toggle. onPositiveButton writes
 * standbyEnabled and controllerId into the "extra_args" bundle.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import app.res.StringRes;

import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

public class IrrigationStandbyDialog extends AlarmDialogFragmentNew
{

    private static final String STANDBY_MODE = "STANDBY_MODE";
    private static final String CONTROLLER_ID = "CONTROLLER_ID";
    private boolean standbyEnabled;
    private int controllerId;
    private BrandedSwitch standbySwitch;

    private View createContentView()
    {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView = inflater.inflate(LayoutIds.irrigation_standby_dialog, null);

        standbySwitch = contentView.findViewById(ViewIds.standby_toggle_switch);
        // The listener is attached before onCreateDialog sets the initial state, but that
        // setChecked only reassigns the same value to standbyEnabled.
        standbySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                standbyEnabled = isChecked;
            }
        });

        return contentView;
    }

    public static IrrigationStandbyDialog newInstance(final String tag,
                                                      final int requestCode,
                                                      final int controllerId,
                                                      final Boolean isStandbyEnabled)
    {
        IrrigationStandbyDialog irrigationStandbyDialog = new IrrigationStandbyDialog();

        Bundle args = new Bundle();
        args.putString("tag", tag);
        // isStandbyEnabled must not be null, because it is unboxed to a primitive for putBoolean.
        args.putBoolean(STANDBY_MODE, isStandbyEnabled);
        args.putInt(CONTROLLER_ID, controllerId);
        int titleId = StringResources.irrigation_device_settings;
        args.putInt("title_resource_id", titleId);
        args.putInt(BaseAlarmDialogFragment.positiveButtonKey, StringRes.okay);
        args.putInt(BaseAlarmDialogFragment.negativeButtonKey, StringRes.generic_dialog_cancel);
        args.putInt("request_code", requestCode);

        irrigationStandbyDialog.setArguments(args);
        return irrigationStandbyDialog;
    }

    @Override
    protected void onPositiveButton()
    {
        Bundle existingBundle = getArguments().getBundle("extra_args");
        // An existing "extra_args" bundle is reused so that entries already in it are kept.
        Bundle bundle = existingBundle == null ? new Bundle() : existingBundle;
        bundle.putBoolean(STANDBY_MODE, standbyEnabled);
        bundle.putInt(CONTROLLER_ID, controllerId);
        getArguments().putBundle("extra_args", bundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        MaterialDialog.Builder materialDialogBuilder = new MaterialDialog.Builder(getActivity());

        Bundle bundle = getArguments();
        if(bundle != null)
        {
            standbyEnabled = bundle.getBoolean(STANDBY_MODE);
            controllerId = bundle.getInt(CONTROLLER_ID);

            materialDialogBuilder.customView(createContentView(), false);
            applyButtons(bundle, materialDialogBuilder);
            applyTitle(bundle, materialDialogBuilder);
        }
        // This relies on createContentView having run in the branch above, since that is the only
        // place standbySwitch is assigned.
        standbySwitch.setChecked(standbyEnabled);
        return materialDialogBuilder.build();
    }
}
