/*
 * Lets the user pick a rain delay of 0 to maxDays days from a radio list, and shows below the list
 * when the chosen delay ends. newInstance stores the controller id, maximum days, current delay, a
 * display flag, the title and OK/Cancel labels in the arguments. onCreateDialog copies these into
 * fields and inflates the content, which registers the radio group listener, and only then adds
 * the buttons. Checking the current delay therefore fires the listener and fills the footer.
 * onPositiveButton writes the checked button id, which equals the day count, and the controller id
 * into the "extra_args" bundle.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton;
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import app.res.StringRes;

import app.util4.DateUtils2;

import app.resources2.LayoutIds;
import app.resources2.PluralIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

import app.util2.IrrigationUiUtils;

public class IrrigationSelectRainDelayDurationDialog extends AlarmDialogFragmentNew
{

    private static final String MAX_DAYS = "MAX_DAYS";
    private static final String CURRENT_RAIN_DELAY = "CURRENT_RAIN_DELAY";
    private static final String CONTROLLER_ID = "CONTROLLER_ID";
    private static final String SHOW_RAIN_DELAY_DAYS_ONLY = "SHOW_RAIN_DELAY_DAYS_ONLY";
    /**
     * These four fields are filled from the arguments in onCreateDialog before
     * populateRadioButtons runs, because it compares each day count with currentRainDelay.
     */
    private int maxDays;
    private int currentRainDelay;
    private int controllerId;
    private boolean showDaysOnly;
    private RadioGroup radioGroup;
    private TextView expiryFooter;
    private ScrollView scrollView;

    private View createContentView()
    {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView = inflater.inflate(LayoutIds.irrigation_select_rain_delay_duration_dialog, null);
        scrollView = contentView.findViewById(ViewIds.rain_delay_days_radio_group_scroll_view);
        radioGroup = contentView.findViewById(ViewIds.irrigation_rain_delay_days_radio_group);
        expiryFooter = contentView.findViewById(ViewIds.irrigation_rain_delay_expiry_footer);

        // The listener is registered before any button exists, so the initial setChecked in
        // populateRadioButtons already updates the footer.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                updateExpiryLabel(checkedId);
            }
        });

        return contentView;
    }
    
    public static IrrigationSelectRainDelayDurationDialog newInstance(final String tag,
                                                                      final int requestCode,
                                                                      final int controllerId,
                                                                      final int maxRainDelay,
                                                                      final int currentRainDelay,
                                                                      final boolean showRainDelayDaysOnly)
    {
        IrrigationSelectRainDelayDurationDialog irrigationSelectRainDelayDurationDialog =
            new IrrigationSelectRainDelayDurationDialog();
        
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putInt(MAX_DAYS, maxRainDelay);
        args.putInt(CURRENT_RAIN_DELAY, currentRainDelay);
        args.putInt(CONTROLLER_ID, controllerId);
        args.putBoolean(SHOW_RAIN_DELAY_DAYS_ONLY, showRainDelayDaysOnly);
        int titleId = StringResources.irrigation_rain_delay;
        args.putInt("title_resource_id", titleId);
        args.putInt(BaseAlarmDialogFragment.positiveButtonKey, StringRes.okay);
        args.putInt(BaseAlarmDialogFragment.negativeButtonKey, StringRes.generic_dialog_cancel);
        args.putInt("request_code", requestCode);
        
        irrigationSelectRainDelayDurationDialog.setArguments(args);
        return irrigationSelectRainDelayDurationDialog;
    }
    
    /**
     * Adds one button per day count from 0 to maxRainDelay inclusive. For example, 3 gives four
     * buttons for 0, 1, 2 and 3 days.
     */
    private void populateRadioButtons(int maxRainDelay)
    {
        for(int x = 0; x <= maxRainDelay; x++)
        {
            BrandedRadioButton br = new BrandedRadioButton(getActivity());
            // The view id equals the day count, so getCheckedRadioButtonId and updateExpiryLabel
            // receive the number of days directly.
            br.setId(x);
            // Don't want to use pluralized string for zero days on the UI
            String noDays = x == 0 ? getString(StringResources.irrigation_no_rain_delay) : getResources().getQuantityString(PluralIds.irrigation_days, x, x);
            // String.format substitutes x if the text has a placeholder; if it has none, the extra
            // argument is ignored.
            String days = String.format(noDays, x);
            br.setText(days);
            radioGroup.addView(br);
            // select current rain delay
            if(x == currentRainDelay)
            {
                br.setChecked(true);
            }
        }
    }

    /**
     * Receives the checked id, which is the chosen day count, and rewrites the footer. A count of
     * 0 shows the no-delay text instead of a date.
     */
    private void updateExpiryLabel(int checkedId)
    {
        // Update the UI label with the expiration date string
        if(checkedId == 0)
        {
            expiryFooter.setText(StringResources.irrigation_no_rain_delay);
        }
        else
        {
            final String expirationString;

            // With showDaysOnly, the date that is checkedId days from now is formatted and
            // inserted into the "until" format string. Otherwise formatRainDelay builds the whole
            // text from that date.
            if (showDaysOnly)
            {
                String format = getString(StringResources.irrigation_rain_delay_until);
                String formattedDate = IrrigationUiUtils.formatTime(getContext(), DateUtils2.daysFromNow(checkedId).getTime());
                expirationString = String.format(format, formattedDate);
            } else
            {
                expirationString = IrrigationUiUtils.formatRainDelay(getContext(), DateUtils2.daysFromNow(checkedId));
            }


            expiryFooter.setText(expirationString);
        }
    }
    
    @Override
    protected void onPositiveButton()
    {
        // An existing "extra_args" bundle is reused so that entries already in it are kept
        // alongside the selection.
        Bundle existingBundle = getArguments().getBundle("extra_args");
        Bundle bundle = existingBundle == null ? new Bundle() : existingBundle;
        // The selection is stored as an Integer under the single-choice key. If no button is
        // checked, RadioGroup reports -1.
        bundle.putSerializable("selected_single_choice_item",
                radioGroup.getCheckedRadioButtonId());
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
            maxDays = bundle.getInt(MAX_DAYS);
            currentRainDelay = bundle.getInt(CURRENT_RAIN_DELAY);
            controllerId = bundle.getInt(CONTROLLER_ID);
            showDaysOnly = bundle.getBoolean(SHOW_RAIN_DELAY_DAYS_ONLY);
            
            materialDialogBuilder.customView(createContentView(), false);
            applyButtons(bundle, materialDialogBuilder);
            applyTitle(bundle, materialDialogBuilder);
        }
        // This runs after createContentView, which assigns radioGroup, so the buttons have a group
        // to join.
        populateRadioButtons(maxDays);
        
        return materialDialogBuilder.build();
    }
}
