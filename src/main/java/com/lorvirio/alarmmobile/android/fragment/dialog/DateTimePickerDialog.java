/*
 * Shows a calendar date picker inside a Material dialog and, when the user confirms, stores the
 * chosen date in the dialog's own arguments. newInstance puts every setting into the arguments
 * bundle, including an optional starting date and fixed done/cancel button labels. onCreateDialog
 * reads that bundle back to build the calendar view and buttons. The calendar field is assigned
 * while the view is built and read when the positive button is pressed, so the view must exist
 * before that button can be handled.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.svr.view.SVRCalendarLayout;
import com.lorvirio.alarmmobilecore.android.dialog.BaseAlarmDialogFragment;
import com.lorvirio.alarmmobile.core.util.BaseDateUtils;

import java.util.Date;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

public class DateTimePickerDialog extends AlarmDialogFragmentNew {

    /**
     * Assigned in getCustomView and read in positiveButtonClicked; it stays null until the
     * dialog's view has been built.
     */
    private SVRCalendarLayout mSVRCalendarLayout;

    /**
     * When previousDate is null the key is left out, so getSerializable later returns null and the
     * calendar gets null as its current date.
     */
    public static DateTimePickerDialog newInstance(Date previousDate, int titleResourceId, int brandingColor, String tag, int requestCode) {
        DateTimePickerDialog dialog = new DateTimePickerDialog();

        Bundle args = new Bundle();
        if (previousDate != null) {
            args.putSerializable("RESULT_SELECTED_DATE", previousDate);
        }
        args.putString("tag", tag);
        args.putInt("branding_color", brandingColor);
        args.putInt("title_resource_id", titleResourceId);
        args.putInt("request_code", requestCode);
        args.putInt(BaseAlarmDialogFragment.POSITIVE_BUTTON_RESOURCE_ID, R.string.done);
        args.putInt(BaseAlarmDialogFragment.NEGATIVE_BUTTON_RESOURCE_ID, R.string.cancel);


        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        Bundle args = getArguments();
        // Without arguments, the builder is built with no custom view and no buttons.
        if (args != null) {
            builder.customView(getCustomView(args), false);

            initButtons(args, builder);
        }
        return builder.build();
    }

    @Override
    protected View getCustomView(Bundle args) {
        View parentView = LayoutInflater.from(getActivity()).inflate(R.layout.saved_clips_filter_date, null);

        // Selectable range: the last 1825 days (about five years) up to now.
        mSVRCalendarLayout = (SVRCalendarLayout) parentView.findViewById(R.id.saved_clips_date_dialog_calendar);
        // The cast date is null when newInstance was given no previous date.
        mSVRCalendarLayout.setCurrentSelectedDate((Date) args.getSerializable("RESULT_SELECTED_DATE"),
                BaseDateUtils.getDateFromDaysBack(1825),
                BaseDateUtils.getCurrentTimeUtc(), 0, false);

        TextView titleTextView = (TextView) parentView.findViewById(R.id.svr_calendar_title);
        titleTextView.setText(getString(args.getInt("title_resource_id")));

        // The dialog has its own buttons, so hide the calendar's done button.
        parentView.findViewById(R.id.svr_calendar_done_button).setVisibility(View.GONE);

        return parentView;
    }

    @Override
    protected void positiveButtonClicked() {
        super.positiveButtonClicked();

        // The date comes from the picker's current state, so any change made in the calendar
        // before confirming is what gets stored.
        Date selectedDate = mSVRCalendarLayout.getDateFromPickers();

        // Existing extra_args are reused so that other keys already in them are kept; only
        // RESULT_SELECTED_DATE is added or overwritten.
        Bundle args = getArguments().getBundle("extra_args");
        if (args == null) {
            args = new Bundle();
        }

        args.putSerializable("RESULT_SELECTED_DATE", selectedDate);

        getArguments().putBundle("extra_args", args);
    }

    /**
     * Only delegates, so cancelling leaves extra_args as they were and no date is stored.
     */
    @Override
    protected void negativeButtonClicked() {
        super.negativeButtonClicked();
    }
}
