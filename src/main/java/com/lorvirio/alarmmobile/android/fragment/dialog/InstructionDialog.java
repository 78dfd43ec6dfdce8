/*
 * Shows a dialog with an instruction message beside an icon, and places the icon around the
 * message according to a four-bit position mask kept in the fragment arguments. newInstance stores
 * the tag, request code, message resource id and masked position. onCreateDialog wraps
 * createContentView's result in a MaterialDialog custom view. createContentView reads the
 * arguments, fills in missing mask bits with defaults, then rewires constraints on a clone of the
 * inflated layout and applies them back.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import app.resources2.DimenRes;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import app.util2.BundleUtils;

public class InstructionDialog extends AlarmDialogFragmentNew
{
    
    private static final String ARG_INSTRUCTION_MESSAGE = "ARG_INSTRUCTION_MESSAGE";
    private static final String ARG_ICON_POSITION = "ARG_ICON_POSITION";
    
    /**
     * Falls back to -1 when the argument is absent.
     */
    private int getInstructionMessage()
    {
        return BundleUtils.getIntOrDefault(getArguments(), ARG_INSTRUCTION_MESSAGE, -1);
    }
    
    /**
     * The default of 0 sets no flags, which createContentView turns into start, vertically
     * centred.
     */
    private int getIconPosition()
    {
        return BundleUtils.getIntOrDefault(getArguments(), ARG_ICON_POSITION, 0);
    }
    
    protected View createContentView()
    {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The layout is inflated without a parent because the dialog builder, not this method,
        // attaches it.
        ConstraintLayout instructionView = (ConstraintLayout)inflater.inflate(LayoutIds.instruction_dialog, null);
        View instructionIcon = instructionView.findViewById(ViewIds.instruction_icon);
        TextView instructionMessage = instructionView.findViewById(ViewIds.instruction_message);
        
        // setText(int) treats the value as a string resource id.
        instructionMessage.setText(getInstructionMessage());
        
        //adjust the positions according to the icon position
        ConstraintSet cs = new ConstraintSet();
        // The clone copies the layout's current constraints, so only the connections made below
        // change when applyTo writes the set back.
        cs.clone(instructionView);
        //icon position flags: 1 start, 2 end, 4 top, 8 bottom
        int iconPos = getIconPosition();
        //all flags set means start, vertically centred
        if(iconPos == 15) iconPos = 13;
        //without a vertical flag the icon is centred vertically
        if((iconPos & 12) == 0) iconPos |= 12;
        //without a horizontal flag the icon goes to the start
        if((iconPos & 3) == 0) iconPos |= 1;
        
        // The margin is used only for the gap between the message and the icon.
        int margin = instructionView.getResources().getDimensionPixelSize(DimenRes.instruction_dialog_icon_margin);
        // Start is tested before end, so a mask with both horizontal bits places the icon at the
        // start. For example, input 3 becomes 15 in the vertical step (the 15-to-13 check has
        // already run), and this branch still wins.
        if((iconPos & 1) == 1)
        {
            // The message runs from the icon's end edge, plus the margin, to the parent's end, and
            // the icon is pinned to the parent's start.
            cs.connect(instructionMessage.getId(), ConstraintSet.START, instructionIcon.getId(), ConstraintSet.END, margin);
            cs.connect(instructionMessage.getId(), ConstraintSet.END, instructionView.getId(), ConstraintSet.END);
            cs.connect(instructionIcon.getId(), ConstraintSet.START, instructionView.getId(), ConstraintSet.START);
        }
        else if((iconPos & 2) == 2)
        {
            // This mirrors the start case: the message stops at the icon's start edge, and the
            // icon is pinned to the parent's end.
            cs.connect(instructionMessage.getId(), ConstraintSet.END, instructionIcon.getId(), ConstraintSet.START, margin);
            cs.connect(instructionMessage.getId(), ConstraintSet.START, instructionView.getId(), ConstraintSet.START);
            cs.connect(instructionIcon.getId(), ConstraintSet.END, instructionView.getId(), ConstraintSet.END);
        }
        // Anchoring the icon to both the top and the bottom of the parent centres it vertically
        // between them.
        if((iconPos & 12) == 12)
        {
            cs.connect(instructionIcon.getId(), ConstraintSet.TOP, instructionView.getId(), ConstraintSet.TOP);
            cs.connect(instructionIcon.getId(), ConstraintSet.BOTTOM, instructionView.getId(), ConstraintSet.BOTTOM);
        }
        else if ((iconPos & 4) == 4)
        {
            cs.connect(instructionIcon.getId(), ConstraintSet.TOP, instructionView.getId(), ConstraintSet.TOP);
        }
        else if ((iconPos & 8) == 8)
        {
            cs.connect(instructionIcon.getId(), ConstraintSet.BOTTOM, instructionView.getId(), ConstraintSet.BOTTOM);
        }
        cs.applyTo(instructionView);
        
        return instructionView;
    }
    
    public static InstructionDialog newInstance(String tag,
                                                int requestCode,
                                                int instructionMessage,
                                                int iconPosition)
    {
        InstructionDialog dialog = new InstructionDialog();
        Bundle args = new Bundle();
        // The tag and request code are stored under the same literal keys the other dialogs in
        // this package use.
        args.putString("tag", tag);
        args.putInt("request_code", requestCode);
        args.putInt(ARG_INSTRUCTION_MESSAGE, instructionMessage);
        // Masking keeps only the four flag bits. For example, 19 is stored as 3.
        args.putInt(ARG_ICON_POSITION, iconPosition & 15);
        dialog.setArguments(args);
        return dialog;
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        MaterialDialog.Builder materialDialogBuilder = new MaterialDialog.Builder(getActivity());
        
        // The false argument tells the builder not to wrap the custom view in a scroll view.
        materialDialogBuilder.customView(createContentView(), false);
        
        return materialDialogBuilder.build();
    }
}
