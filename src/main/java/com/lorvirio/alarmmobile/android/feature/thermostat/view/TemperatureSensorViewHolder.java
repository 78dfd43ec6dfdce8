/*
 * Binds one remote temperature sensor to a list row: the name, a formatted reading or a no-reading
 * placeholder, a state colouring and a thermometer glyph. update picks one of three states in
 * order: a pending update shows a spinner and greys the text; otherwise a real reading outside its
 * threshold turns the name, value and warning icon red; anything else shows neutral colours.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.view;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.util.ThermostatUtils;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;

public class TemperatureSensorViewHolder extends RecyclerView.ViewHolder
{

	private TextView mName;

	private TextView mValue;

	private ImageView mWarning;

	private ProgressBar mProgressBar;

	private ImageView mGlyph;

	/**
	 * Child views are looked up once here so update can rebind the same row when it is recycled.
	 */
	public TemperatureSensorViewHolder(LinearLayout view)
	{
		super(view);
		mName = (TextView) view.findViewById(R.id.rts_name);
		mValue = (TextView) view.findViewById(R.id.rts_temp);
		mWarning = (ImageView) view.findViewById(R.id.rts_warning);
		mProgressBar = (ProgressBar) view.findViewById(R.id.rts_progress_bar);
		mGlyph = (ImageView) view.findViewById(R.id.rts_glyph);
	}

	public void update(RemoteTemperatureSensorItem rts, boolean showAsControl)
	{
		mName.setText(rts.getName());

		//No reading available
		if (rts.getCurrentTempConverted() == -1 && !rts.getHasRealValue())
		{
			// Only a converted reading of -1 with no real value counts as missing; a -1 that is a
			// real value is formatted as a number.
			mValue.setText(String.format(getString(R.string.x_degrees),
					getString(R.string.temperature_sensor_no_reading)));
		}
		else
		{
			mValue.setText(
					String.format(getString(R.string.x_degrees), ThermostatUtils.formatSetpointWithStepValue(
							rts.getCurrentTempConverted(), rts.getStepValue())));
		}

		//Shows spinner while update is in progress
		if (rts.getUpdateCommandWasSent())
		{
			// A pending command hides the warning even if the last reading was outside its
			// threshold.
			mWarning.setVisibility(View.GONE);
			mProgressBar.setVisibility(View.VISIBLE);
			mName.setTextColor(getColor(R.color.black_60));
			mValue.setTextColor(getColor(R.color.black_20));
		}
		else
		{
			mProgressBar.setVisibility(View.GONE);

			//Shows warning and makes temp red if warning condition is met
			if (rts.isTemperatureOutsideOfThreshold() && rts.getHasRealValue())
			{
				mWarning.setVisibility(View.VISIBLE);
				mName.setTextColor(getColor(R.color.adc_accent_red));
				mValue.setTextColor(getColor(R.color.adc_accent_red));
				BaseBrandingUtils.setImageViewTint(mWarning, getColor(R.color.adc_accent_red));
			}
			else //Sensor without a real value or with no issues
			{
				mWarning.setVisibility(View.GONE);
				mName.setTextColor(getColor(R.color.black_60));
				mValue.setTextColor(getColor(R.color.black_40));
			}
		}

		//Thermometer glyph
		mGlyph.setVisibility(View.VISIBLE);
		// Unpaired sensors show the glyph at half opacity.
		mGlyph.setAlpha(rts.isPaired() ? 1.0f : .5f);
		// Grey stays the tint while a command is pending or the row is not shown as a control.
		int glyphTint = getColor(R.color.black_20);

		//The glyph is only tinted as a control while no update command is pending.
		if (!rts.getUpdateCommandWasSent() && showAsControl)
		{
			// Unlike the warning branch, this red tint does not check for a real value.
			if (rts.isTemperatureOutsideOfThreshold())
			{
				glyphTint = getColor(R.color.adc_accent_red);
			}
			else
			{
				glyphTint = getColor(R.color.button_green);
			}
		}
		BaseBrandingUtils.setImageViewTint(mGlyph, glyphTint);
	}

	private String getString(int stringId)
	{
		return itemView.getContext().getResources().getString(stringId);
	}

	private int getColor(int colorId)
	{
		return ContextCompat.getColor(itemView.getContext(), colorId);
	}

}
