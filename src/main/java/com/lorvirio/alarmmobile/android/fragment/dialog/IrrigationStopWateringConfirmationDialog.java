/*
 * Asks for Yes/Cancel confirmation before stopping watering, and returns only the controller id on
 * confirm. newInstance stores a fixed message resource and the controller id. onCreateDialog
 * copies the id into a field and applies the message and buttons. onPositiveButton adds the id to
 * the "extra_args" bundle.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import app.res.StringRes;

import app.resources2.StringResources;

public class IrrigationStopWateringConfirmationDialog extends AlarmDialogFragmentNew
{

    private static final String CONTROLLER_ID = "CONTROLLER_ID";
    private int controllerId;

    public static IrrigationStopWateringConfirmationDialog newInstance(
            final String tag,
            final int requestCode,
            final int controllerId)
    {
        IrrigationStopWateringConfirmationDialog irrigationStopWateringConfirmationDialog = new IrrigationStopWateringConfirmationDialog();

        Bundle arguments = new Bundle();
        arguments.putString("tag", tag);
        // The message is a fixed string resource id, stored under "message_resource_id" rather
        // than as a ready string.
        arguments.putInt("message_resource_id", StringResources.irrigation_stop_watering_confirmation);
        arguments.putInt(CONTROLLER_ID, controllerId);
        // The positive button uses the "yes" label instead of the okay label the other dialogs
        // here use.
        arguments.putInt(BaseAlarmDialogFragment.positiveButtonKey,
                StringResources.yes);
        arguments.putInt(BaseAlarmDialogFragment.negativeButtonKey, StringRes.generic_dialog_cancel);
        arguments.putInt("request_code", requestCode);

        irrigationStopWateringConfirmationDialog.setArguments(arguments);
        return irrigationStopWateringConfirmationDialog;
    }

    @Override
    protected void onPositiveButton() {
        // An existing "extra_args" bundle is reused so that entries already in it are kept.
        Bundle existingBundle = getArguments().getBundle("extra_args");
        Bundle bundle = existingBundle == null ? new Bundle() : existingBundle;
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
            // controllerId is set only when arguments exist; otherwise it stays 0 and
            // onPositiveButton writes 0.
            controllerId = bundle.getInt(CONTROLLER_ID);

            applyMessage(bundle, materialDialogBuilder);
            applyButtons(bundle, materialDialogBuilder);
        }

        return materialDialogBuilder.build();
    }

}
