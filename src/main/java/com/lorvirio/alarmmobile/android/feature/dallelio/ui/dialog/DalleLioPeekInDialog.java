/*
 * Shows a multi-choice list of camera names and enables or disables the positive and negative
 * buttons according to the recording and live state of the selected cameras. newInstance stores
 * the names, an initial selection array and the full camera items in the arguments. onCreateDialog
 * reads the items back before the superclass builds the dialog, then sets the initial button
 * states. Each confirmed selection change recomputes those states.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvirio.alarmmobile.android.feature.dallelio.businessobject.DalleLioCameraItem;
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import java.util.ArrayList;

import app.dialog.DialogListener;
import app.resources2.StringResources;

public class DalleLioPeekInDialog extends AlarmDialogFragmentNew {

    /**
     * Restored from the arguments in onCreateDialog. Its order matches the names list, so position
     * i here refers to the same camera as selection index i.
     */
    private ArrayList<DalleLioCameraItem> cameraItems;

    private void updateButtonStates(Dialog dialog) {
        if (dialog != null) {
            MaterialDialog materialDialog = (MaterialDialog)dialog;

            boolean recordingSelectedEnabled = false;
            boolean notLiveSelectedEnabled = false;

            // Position counter that pairs each item with its entry in the selection array.
            int i = 0;

            // Disable an action when any selected camera does not support it
            for (DalleLioCameraItem item: cameraItems) {
                if (selectedMultiChoiceItems[i]) {
                    if (!item.isRecording()) {
                        recordingSelectedEnabled = true;
                    }

                    if (!item.isLive()) {
                        notLiveSelectedEnabled = true;
                    }
                }

                i++;
            }

            // Selecting one recording camera and one that is not recording disables the positive
            // button; with nothing selected both buttons stay enabled.
            materialDialog
                    .getActionButton(DialogAction.POSITIVE)
                    .setEnabled(!recordingSelectedEnabled);

            materialDialog
                    .getActionButton(DialogAction.NEGATIVE)
                    .setEnabled(!notLiveSelectedEnabled);
        }
    }

    public static DalleLioPeekInDialog newInstance(DialogListener listener, int requestCode, ArrayList<DalleLioCameraItem> items, SpannableString title) {
        DalleLioPeekInDialog dialog = new DalleLioPeekInDialog();
        Bundle bundle = new Bundle();

        ArrayList<String> cameraNames = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            cameraNames.add(items.get(i).getCameraName());
        }

        CharSequence[] cameraNameArray = cameraNames.toArray(new CharSequence[cameraNames.size()]);
        // A lone camera starts selected, so the buttons reflect its state at once; with more
        // cameras none start selected.
        boolean[] selectedCameras = cameraNameArray.length == 1 ? new boolean[] { true } : new boolean[cameraNameArray.length];

        bundle.putCharSequence("title_string", title);
        bundle.putCharSequenceArray("multi_choice_items", cameraNameArray);
        bundle.putBooleanArray("selected_multi_choice_items", selectedCameras);

        bundle.putInt(BaseAlarmDialogFragment.positiveButtonKey, StringResources.peek_in_now);
        bundle.putInt(BaseAlarmDialogFragment.negativeButtonKey, StringResources.peek_in_next_motion);
        bundle.putString("tag", listener.getListenerTag());
        bundle.putInt("request_code", requestCode);
        bundle.putBoolean("cancelable", true);
        // The full items go into the arguments so onCreateDialog can read each camera's recording
        // and live state back.
        bundle.putParcelableArrayList("CAMERA_ITEMS", items);

        dialog.putColorArgs(bundle);

        return dialog;
    }

    @Override
    protected void onMultiChoiceConfirmed(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        super.onMultiChoiceConfirmed(dialog, which, text);

        updateButtonStates(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = super.getArguments();

        if (bundle != null) {
            cameraItems = bundle.getParcelableArrayList("CAMERA_ITEMS");
        }

        // cameraItems is filled first, so the button check right after creation has items to go
        // through.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        updateButtonStates(dialog);

        return dialog;
    }
}
