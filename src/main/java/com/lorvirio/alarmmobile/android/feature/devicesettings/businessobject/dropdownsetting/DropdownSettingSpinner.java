package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner that also notifies its listener when the already-selected position is selected again.
 */
public class DropdownSettingSpinner extends AppCompatSpinner
{
    public DropdownSettingSpinner(Context context)
    {
        super(context);
    }

    public DropdownSettingSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DropdownSettingSpinner(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelection(int position, boolean animate)
    {
        // This must be computed before the super call, because afterwards position always equals
        // the selection.
        boolean sameSelected = position == getSelectedItemPosition();

        // Normal call to Spinner.setSelection so the value is actually changed
        super.setSelection(position, animate);

        // Manually trigger the onItemSelected method to enable callbacks where the currently selected item is selected again
        if (sameSelected && getOnItemSelectedListener() != null)
        {
            // Fires only for reselection. A changed position is reported by the platform's own
            // dispatch, so firing here too would notify twice.
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    /**
     * Same reselection handling as the animated overload.
     */
    @Override
    public void setSelection(int position)
    {
        boolean sameSelected = position == getSelectedItemPosition();

        // Normal call to Spinner.setSelection so the value is actually changed
        super.setSelection(position);

        // Manually trigger the onItemSelected method to enable callbacks where the currently selected item is selected again
        if (sameSelected && getOnItemSelectedListener() != null)
        {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
