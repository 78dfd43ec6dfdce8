/*
 * Builds a composite temperature display by inflating the thermostat temperature layout into this
 * LinearLayout and caching references to its parts: an auto-mode layout with primary and secondary
 * set-point text views, and a single-temperature frame holding a set-point text and a degree text.
 * Every constructor runs the same setup, so the references are ready as soon as the view exists.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public class AdtThermostatTemperatureView extends LinearLayout
{

	/**
	 * Layout used when thermostat is in AUTO mode.
	 */
	private LinearLayout mAutoModeDisplay;

	private TextView mPrimarySetTemp;

	private TextView mSecondarySetTemp;

	//Single is a frame layout that contains text views, so those are kept here as well.
	private FrameLayout mSingleTemperatureDisplay;

	private TextView mSingleSetTemp;

	private TextView mSingleTempDegree;

	public AdtThermostatTemperatureView(Context context)
	{
		super(context);
		init(context);
	}

	public AdtThermostatTemperatureView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public AdtThermostatTemperatureView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@TargetApi(21)
	public AdtThermostatTemperatureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	private void init(Context context)
	{
		// Passing this as the root attaches the inflated layout to this view, so the returned view
		// is this view and later lookups search its whole tree.
		View view = LinearLayout.inflate(context, R.layout.thermostat_presentable_temperature_display, this);
		mAutoModeDisplay = (LinearLayout) view.findViewById(R.id.auto_mode_layout);
		// The primary and secondary containers each hold a child with the same set_temperature id,
		// so the lookup is narrowed to each container first.
		mPrimarySetTemp = ((AlarmTextView) view.findViewById(R.id.primary_temperature)
				.findViewById(R.id.set_temperature));
		mSecondarySetTemp = ((AlarmTextView) view.findViewById(R.id.secondary_temperature)
				.findViewById(R.id.set_temperature));

		//Grab the single temperature view and find the textviews within.
		mSingleTemperatureDisplay = ((FrameLayout) view.findViewById(R.id.single_temperature));
		mSingleSetTemp = ((AlarmTextView) mSingleTemperatureDisplay.findViewById(R.id.set_temperature));
		// Fixes the single display's set-point and degree text at 20 scaled pixels, overriding the
		// size set in the layout.
		mSingleSetTemp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		mSingleTempDegree = ((AlarmTextView) mSingleTemperatureDisplay.findViewById(R.id.temperature_degree));
		mSingleTempDegree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
	}
}
