/*
 * Asks the user to confirm starting a schedule, using a caller-supplied message and OK/Cancel
 * buttons. On confirm it hands back the schedule and controller ids. newInstance stores them in
 * the arguments, and onCreateDialog copies the ids into fields and applies the message and buttons
 * through the inherited helpers. onPositiveButton writes both ids into the "extra_args" bundle so
 * the receiver knows which schedule was confirmed.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import app.res.StringRes;

public class IrrigationStartScheduleConfirmationDialog extends AlarmDialogFragmentNew
{

    private static final String CONTROLLER_ID = "CONTROLLER_ID";
    private static final String SCHEDULE_ID = "SCHEDULE_ID";
    private int controllerId;
    private String scheduleId;

    public static IrrigationStartScheduleConfirmationDialog newInstance(
            final String tag,
            final int requestCode,
            final int controllerId,
            final String scheduleId,
            final String message)
    {
        IrrigationStartScheduleConfirmationDialog irrigationStartScheduleConfirmationDialog = new IrrigationStartScheduleConfirmationDialog();

        Bundle arguments = new Bundle();
        arguments.putString("tag", tag);
        arguments.putInt(CONTROLLER_ID, controllerId);
        arguments.putString(SCHEDULE_ID, scheduleId);
        // The message is passed as a ready string under "message_string", not as a resource id.
        arguments.putString("message_string", message);
        arguments.putInt(BaseAlarmDialogFragment.positiveButtonKey, StringRes.okay);
        arguments.putInt(BaseAlarmDialogFragment.negativeButtonKey, StringRes.generic_dialog_cancel);
        arguments.putInt("request_code", requestCode);

        irrigationStartScheduleConfirmationDialog.setArguments(arguments);
        return irrigationStartScheduleConfirmationDialog;
    }

    @Override
    protected void onPositiveButton() {
        // An existing "extra_args" bundle is reused so that entries already in it are kept.
        Bundle existingBundle = getArguments().getBundle("extra_args");
        Bundle bundle = existingBundle == null ? new Bundle() : existingBundle;
        bundle.putString(SCHEDULE_ID, scheduleId);
        bundle.putInt(CONTROLLER_ID, controllerId);
        getArguments().putBundle("extra_args", bundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        MaterialDialog.Builder materialDialogBuilder = new MaterialDialog.Builder(getActivity());

        Bundle bundle = getArguments();
        // Only the message and buttons are applied here; no title is set.
        if(bundle != null)
        {
            controllerId = bundle.getInt(CONTROLLER_ID);
            scheduleId = bundle.getString(SCHEDULE_ID);

            applyMessage(bundle, materialDialogBuilder);
            applyButtons(bundle, materialDialogBuilder);
        }

        return materialDialogBuilder.build();
    }

}
