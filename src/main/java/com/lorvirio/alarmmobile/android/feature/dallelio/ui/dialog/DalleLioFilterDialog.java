/*
 * Shows a dialog of radio buttons for picking a time frame filter and writes the choice back into
 * the fragment arguments. newInstance stores the current filter under
 * "selected_time_frame_filter". onCreateDialog builds the map from filter value to button id, then
 * inflates the view with the matching button checked. On the positive button, the checked button
 * is mapped back to its filter value and stored in the "extra_args" bundle under that same key.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import java.util.HashMap;

import app.res.StringRes;
import app.events.model.TimeFrameFilter;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

public class DalleLioFilterDialog extends AlarmDialogFragmentNew {

    /**
     * Maps each of the five filter values to its radio button id. It is read forward to check the
     * initial button and searched in reverse on confirm.
     */
    private HashMap<Integer, Integer> filterIds;

    private RadioGroup timeFilterGroup;

    private View createFilterView(int initialFilter) {
        View v = LayoutInflater.from(getActivity()).inflate(LayoutIds.base_filter_dialog, null);

        // Kept in a field because onPositiveButton reads the checked id from it, so the dialog
        // must have been created first.
        timeFilterGroup = v.findViewById(ViewIds.time_filters_group);

        // The initial filter must be one of the five mapped values, since its button id comes
        // straight from the map.
        RadioButton defaultRadioButton = v.findViewById(filterIds.get(initialFilter));
        defaultRadioButton.setChecked(true);

        return v;
    }

    private void initFilterIds() {
        filterIds = new HashMap<>();

        filterIds.put(TimeFrameFilter.LAST_25_EVENTS.getValue(), ViewIds.last_25_filter);
        filterIds.put(TimeFrameFilter.LAST_50_EVENTS.getValue(), ViewIds.last_50_filter);
        filterIds.put(TimeFrameFilter.TODAY.getValue(), ViewIds.today_filter);
        filterIds.put(TimeFrameFilter.YESTERDAY.getValue(), ViewIds.yesterday_filter);
        filterIds.put(TimeFrameFilter.LAST_SEVEN_DAYS.getValue(), ViewIds.last_seven_days_filter);
    }

    public static DalleLioFilterDialog newInstance(int selectedFilter, String listenerTag, int requestCode) {
        DalleLioFilterDialog dialog = new DalleLioFilterDialog();
        Bundle args = new Bundle();

        args.putString("tag", listenerTag);
        args.putInt("request_code", requestCode);
        args.putInt(BaseAlarmDialogFragment.positiveButtonKey, StringResources.filters_apply);
        args.putInt(BaseAlarmDialogFragment.negativeButtonKey, StringRes.generic_dialog_cancel);
        args.putInt("selected_time_frame_filter", selectedFilter);

        dialog.putColorArgs(args);

        return dialog;
    }

    @Override
    protected void onPositiveButton() {
        // An existing extras bundle is reused, so other values in it are kept alongside the
        // filter.
        Bundle bundle = super.getArguments().getBundle("extra_args");

        if (bundle == null) {
            bundle = new Bundle();
        }

        // Store the filter whose radio button is checked
        for (Integer key: filterIds.keySet()) {
            // The map's Integer value unboxes for this comparison, so ids compare by value. If no
            // button matches, no filter key is written.
            if (filterIds.get(key) == timeFilterGroup.getCheckedRadioButtonId()) {
                bundle.putInt("selected_time_frame_filter", key);
                break;
            }
        }

        super.getArguments().putBundle("extra_args", bundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        // Must run before createFilterView, which looks up the initial button in this map.
        initFilterIds();

        Bundle args = super.getArguments();

        if (args != null) {
            // A missing argument falls back to the last-25-events filter.
            int initialFilter = args.getInt("selected_time_frame_filter", TimeFrameFilter.LAST_25_EVENTS.getValue());

            builder.customView(createFilterView(initialFilter), false);

            applyButtons(args, builder);
        }

        return builder.build();
    }
}
