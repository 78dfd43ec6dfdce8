/*
 * A base class for Material bottom-sheet dialogs. onCreateDialog applies the sheet style.
 * setupDialog installs the subclass's content view and registers a show listener. Once the dialog
 * is shown, the listener finds the design_bottom_sheet frame and passes it, with its
 * BottomSheetBehavior, to setupBottomSheet. Results go out through launchForResult: it builds an
 * Intent carrying the merged "extra_args" bundle and sends it with ResultSender, using the
 * subclass's request code and request key.
 */
package com.lorvirio.alarmmobile.presentation.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.dialog.ResultSender;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.google.android.material.R.id;

import com.lorvirio.alarmmobile.android.R;

public abstract class AlarmBottomSheetDialogFragment extends BottomSheetDialogFragment {
    protected abstract View createContentView();

    protected abstract int getRequestCode();

    protected abstract String getRequestKey();

    private void onSheetShown(DialogInterface dialogInterface) {
        // The cast depends on super.onCreateDialog having built a BottomSheetDialog. The lookup
        // runs only once the dialog is shown, so the sheet frame exists by then.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        FrameLayout frameLayout = (FrameLayout) bottomSheetDialog.findViewById(id.design_bottom_sheet);
        setupBottomSheet(frameLayout, bottomSheetDialog, BottomSheetBehavior.from(frameLayout));
    }

    /**
     * Nested "extra_args" entries are merged into a copy of the fragment arguments, overwriting
     * top-level entries with the same key.
     */
    protected void putExtraArgs(Intent intent) {
        // For example, arguments {a=1, extra_args={a=2, b=3}} produce {a=2, b=3, extra_args={a=2,
        // b=3}}, because the nested bundle also stays in the copy. requireArguments throws when
        // the fragment has no arguments.
        Bundle bundle = new Bundle(requireArguments());
        Bundle bundle2 = requireArguments().getBundle("extra_args");
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        intent.putExtra("extra_args", bundle);
    }

    protected void launchForResult(int i) {
        Intent intent = new Intent();
        putExtraArgs(intent);
        // The argument i is handed to ResultSender.send with the intent, together with this
        // sheet's request code and key.
        new ResultSender(this, getRequestCode(), getRequestKey()).send(intent, i);
    }

    /**
     * The name the sheets call for launchForResult.
     */
    protected void sendResult(int resultCode) {
        launchForResult(resultCode);
    }

    protected void setupBottomSheet(FrameLayout frameLayout, BottomSheetDialog bottomSheetDialog, BottomSheetBehavior<View> bottomSheetBehavior) {
        // By default the behavior gets state 3. Subclasses override this to adjust the frame,
        // dialog or behavior after the sheet is shown.
        bottomSheetBehavior.setState(3);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // setStyle must be called before super.onCreateDialog, because the dialog takes its theme
        // when it is built.
        setStyle(0, R.style.AlarmBottomSheetDialog);
        return super.onCreateDialog(bundle);
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void setupDialog(Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        dialog.setContentView(createContentView());
        // onSheetShown runs after the dialog window is shown, which is when the sheet frame can be
        // found.
        dialog.setOnShowListener(dialogInterface -> onSheetShown(dialogInterface));
    }
}
