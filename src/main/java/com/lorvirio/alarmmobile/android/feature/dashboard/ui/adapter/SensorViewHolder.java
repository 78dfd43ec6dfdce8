/*
 * Binds a sensor status presentable to a list row. The name, glyph, primary status and secondary
 * status all take the item's color resource. A checkbox mirrors the item's checked state, and a
 * row tap toggles it. The checkbox listener writes the new state back to the item and reports it.
 * The secondary text shows the bypassing message, nothing, or the bypass status, depending on the
 * item's polling and bypass flags.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.SensorStatusPresentable;
import com.lorvirio.alarmmobile.android.util.MasterButtonClickListener;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;

public class SensorViewHolder extends BaseRecyclableItemViewHolder<SensorStatusPresentable, OnRecyclerViewClickListener<SensorStatusPresentable>>
        implements MasterButtonClickListener
{
    private AlarmTextView mSensorNameText;
    private AlarmTextView mSensorStatusTextPrimary;
    private AlarmTextView mSensorStatusTextSecondary;

    private ImageView mSensorIcon;
    private CheckBox mCheckBox;

    public SensorViewHolder(View view)
    {
        super(view);
        mSensorNameText = (AlarmTextView) view.findViewById(R.id.sensor_name);
        mSensorStatusTextPrimary = (AlarmTextView) view.findViewById(R.id.sensor_status_primary);
        mSensorStatusTextSecondary = (AlarmTextView) view.findViewById(R.id.sensor_status_secondary);
        mSensorIcon = (ImageView) view.findViewById(R.id.sensor_glyph);
        mCheckBox = (CheckBox) view.findViewById(R.id.sensor_check_box);
    }

    public SensorViewHolder(View view, final SensorStatusPresentable item, boolean isInEditMode, boolean shouldShowStatusText, final OnRecyclerViewClickListener<SensorStatusPresentable> listener)
    {
        this(view);
        // Checkbox visibility is set only in this constructor; onBind never changes it, so it
        // holds across rebinds of this holder.
        mCheckBox.setVisibility(isInEditMode ? View.VISIBLE : View.GONE);

        // Like the checkbox, primary status visibility is decided once here and not per bind.
        mSensorStatusTextPrimary.setVisibility(shouldShowStatusText ? View.VISIBLE : View.GONE);

        onBind(item, listener);
    }

    @Override
    public void onBind(final SensorStatusPresentable item, final OnRecyclerViewClickListener<SensorStatusPresentable> listener)
    {
        itemView.setContentDescription(item.getContentDescription());

        mSensorNameText.setText(item.getPrimaryText());
        // getColor yields a color resource id, resolved to an actual color through ContextCompat.
        mSensorNameText.setTextColor(ContextCompat.getColor(itemView.getContext(), item.getColor()));

        mSensorIcon.setImageResource(item.getGlyphResId());
        BaseBrandingUtils.setImageViewTint(mSensorIcon, ContextCompat.getColor(itemView.getContext(), item.getColor()));

        mSensorStatusTextPrimary.setText(item.getPrimaryDeviceStatusText());
        mSensorStatusTextPrimary.setTextColor(ContextCompat.getColor(itemView.getContext(), item.getColor()));

        // Status 3 gives enabled bold text, and any other value gives disabled normal text. Both
        // branches set typeface and enabled state, so a recycled holder keeps no styling from its
        // previous item.
        if (item.getDeviceStatus() == 3)
        {
            mSensorStatusTextPrimary.setEnabled(true);
            mSensorStatusTextPrimary.setTypeface(mSensorStatusTextPrimary.getTypeface(), Typeface.BOLD);
        }
        else
        {
            // Typeface.create with NORMAL drops bold carried over from an earlier binding, which
            // setTypeface(tf, NORMAL) alone may not undo.
            mSensorStatusTextPrimary.setTypeface(Typeface.create(mSensorStatusTextPrimary.getTypeface(), Typeface.NORMAL));
            mSensorStatusTextPrimary.setEnabled(false);
        }

        // The old listener is removed first, so restoring the stored checked state does not fire
        // the previous item's listener and report a change that never happened.
        mCheckBox.setOnCheckedChangeListener(null);
        mCheckBox.setChecked(item.isChecked());

        // Without a listener, the checkbox is left with no change listener from this bind.
        if (listener != null)
        {
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Toggling the checkbox fires the change listener below, so a row tap updates
                    // the item and notifies the listener once.
                    mCheckBox.setChecked(!mCheckBox.isChecked());
                }
            });

            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
                {
                    item.setChecked(mCheckBox.isChecked());
                    listener.onItemClicked(item);
                }
            });
        }

        mSensorStatusTextSecondary.setTextColor(ContextCompat.getColor(itemView.getContext(), item.getColor()));
        // Bypass polling is checked first, so if both polling flags are true the bypassing text
        // wins.
        if (item.isPollingForBypass())
        {
            startPollingForBypass();
        }
        else if (item.isPollingForUnbypass())
        {
            startPollingForUnbypass();
        }
        else
        {
            clearPolling(item.isSensorBypassed(), item.getSecondaryDeviceStatusText());
        }
    }

    private void startPollingForBypass()
    {
        // Show the bypassing text while the bypass is pending.
        mSensorStatusTextSecondary.setVisibility(View.VISIBLE);
        // While the bypass is pending, the secondary line shows the bypassing message instead of
        // the item's status text.
        mSensorStatusTextSecondary.setText(R.string.bypassing_text);
    }

    private void startPollingForUnbypass()
    {
        mSensorStatusTextSecondary.setVisibility(View.GONE);
    }

    /**
     * Public so callers can restore the secondary line once polling ends; the status text is shown
     * only when the sensor is bypassed.
     */
    public void clearPolling(boolean isSensorBypassed, String norreZaStatus)
    {
        // Show the bypass status only for bypassed sensors
        if (isSensorBypassed)
        {
            mSensorStatusTextSecondary.setVisibility(View.VISIBLE);
            mSensorStatusTextSecondary.setText(norreZaStatus);
        }
        else
        {
            mSensorStatusTextSecondary.setVisibility(View.GONE);
        }
    }

    @Override
    public void itemClickedListener(boolean isChecked)
    {
       // If a change listener is set, this fires it, updating the item and notifying the click
       // listener as a row tap would.
       this.mCheckBox.setChecked(isChecked);
    }
}
