/*
 * Shows a confirmation dialog for running a scene (action set): its name as title, an icon tinted
 * with the scene's color, and a placeholder view of its actions. newInstance stores the action set
 * and puts its id and type in extra_args for the listener, and chooses the buttons from the number
 * of actions. onCreateDialog checks whether the action set response is valid and whether a
 * permission check passes, and passes both flags to the placeholder view.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse;
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import app.dialog.DialogListener;

import app.res.StringRes;

import app.resources2.StringResources;

import app.ui.AccessibilityKt;
import app.ui.DisplayUnits;

import app.actioncolor.ActionSetColors;

import app.util2.ActionSetViews;
import app.util2.SceneIconMapper;

import presence2.GlobalPresenceCheck;

import security.display.ArmingStateHelper;

import java.util.Objects;

/**
 * Dialog to confirm the scene execution
 */
public class ExecuteActionSetDialogFragment extends AlarmDialogFragmentNew {

    /**
     * Get new instance of the dialog.
     *
     * @param requestCode The request code of this dialog.
     * @param actionSet The scene that this dialog confirms.
     */
    public static ExecuteActionSetDialogFragment newInstance(DialogListener listener, int requestCode, ActionSet actionSet) {

        Bundle extraArgs = new Bundle();
        // Scene id and type go in extra_args, the bundle the listener gets as the result.
        extraArgs.putLong("SCENE_ID", actionSet.getActionSetId());
        extraArgs.putInt("ACTION_SET_TYPE", actionSet.getType());

        ExecuteActionSetDialogFragment dialog = new ExecuteActionSetDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("ACTION_SET", actionSet);
        args.putBundle("extra_args", extraArgs);
        args.putString("tag", listener.getListenerTag());
        args.putInt("request_code", requestCode);
        int actionCount = actionSet.getAllActions().size();
        // A scene with no actions gets no positive button key, and its negative button reads okay
        // instead of cancel, so nothing can be confirmed. Example: 0 actions gives only okay; 3
        // actions give confirm and cancel.
        if (actionCount > 0)
            args.putInt(BaseAlarmDialogFragment.positiveButtonKey, StringResources.text_confirm);
        args.putInt(BaseAlarmDialogFragment.negativeButtonKey, (actionCount == 0) ? StringRes.okay : StringRes.generic_dialog_cancel);

        dialog.setArguments(args);
        return dialog;
    }

    private Drawable loadIcon(int id) {
        // 32 dp converted to pixels and truncated to an int; the same size is used for both
        // branches.
        final int iconSize = (int)DisplayUnits.dpToPixels(32);
        try {
            // decodeResource returns null for resources it cannot decode as a bitmap, such as
            // vector drawables, and the scaling call then throws; the catch handles that case.
            Bitmap resourceBitmap = BitmapFactory.decodeResource(getResources(), id);
            resourceBitmap = Bitmap.createScaledBitmap(resourceBitmap, iconSize, iconSize, true);
            return new BitmapDrawable(getResources(), resourceBitmap);
        } catch (Exception e) {
            // Fallback: loads the resource as a Drawable and draws it at iconSize onto a new
            // transparent ARGB_8888 bitmap, so the result is a BitmapDrawable either way.
            Drawable drawable = Objects.requireNonNull(androidx.core.content.ContextCompat.getDrawable(requireContext(), id));
            drawable.setBounds(0, 0, iconSize, iconSize);

            Bitmap bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.draw(canvas);

            return new BitmapDrawable(getResources(), bitmap);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        Bundle args = getArguments();
        if (args != null) {

            // The validity of the action set response and the permission result both go to the
            // placeholder view below.
            GetActionSetsResponse actionSetResponse = createColorScheme().getResponse(GetActionSetsResponse.class);
            boolean deviceStateIsValid = ArmingStateHelper.isListResponseValid(actionSetResponse);
            boolean hasNordeVioInfoPermission = checkPermission(new GlobalPresenceCheck());

            // Scene icon tinted with the scene's color
            final ActionSet actionSet = (ActionSet) args.get("ACTION_SET");
            String sceneIconAlias = actionSet.getAlias();
            int img = SceneIconMapper.getIconResourceId(sceneIconAlias);
            Drawable icon = loadIcon(img);
            // SRC_IN keeps the icon's alpha shape and replaces its colors with the scene color.
            icon.setColorFilter(new PorterDuffColorFilter(ActionSetColors.getColorInt(actionSet, getContext()), PorterDuff.Mode.SRC_IN));

            dialog.customView(ActionSetViews.createActionSetPlaceholder(actionSet, getActivity(), deviceStateIsValid, hasNordeVioInfoPermission), true).icon(icon);
            dialog.title(actionSet.getName());

            // Adds only the buttons whose keys newInstance put in the arguments.
            applyButtons(args, dialog);

            MaterialDialog scenesDetailDialog = dialog.build();

            // The accessibility adjustments apply only when the custom view is non-null.
            if (scenesDetailDialog.getCustomView() != null) {
                AccessibilityKt.addEmptyAccessibilityText(scenesDetailDialog.getTitleView());
                scenesDetailDialog.getTitleView().setContentDescription(getString(StringResources.scenes_accessibility_scene_title, actionSet.getName()));
                scenesDetailDialog.getCustomView().setFocusable(true);
            }

            return scenesDetailDialog;
        }

        // Without arguments the dialog is built with no content, title or buttons.
        return dialog.build();
    }
}
