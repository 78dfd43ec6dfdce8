/*
 * Binds a calendar layout whose root LinearLayout is itself exposed as calendarBottomSheet,
 * together with one required ContinuousRecordingCalendarLayout child. With only one child to find,
 * bind checks it directly instead of tracking ids through a labelled block.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.view.ContinuousRecordingCalendarLayout;

public final class ContinuousStreamingCalendarLayoutBinding implements ViewBinding {
	@androidx.annotation.NonNull
	private final LinearLayout rootView;

	/**
	 * Refers to the same object as rootView; bind sets both fields from the same cast.
	 */
	@androidx.annotation.NonNull
	public final LinearLayout calendarBottomSheet;

	@androidx.annotation.NonNull
	public final ContinuousRecordingCalendarLayout calendarLayout;

	private ContinuousStreamingCalendarLayoutBinding(
		@androidx.annotation.NonNull final LinearLayout rootView,
		@androidx.annotation.NonNull final LinearLayout calendarBottomSheet,
		@androidx.annotation.NonNull final ContinuousRecordingCalendarLayout calendarLayout
	) {
		this.rootView = rootView;
		this.calendarBottomSheet = calendarBottomSheet;
		this.calendarLayout = calendarLayout;
	}

	@Override
	@androidx.annotation.NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@androidx.annotation.NonNull
	public static ContinuousStreamingCalendarLayoutBinding bind(@androidx.annotation.NonNull final View rootView) {
		// The root is cast rather than searched for, because findChildViewById looks only below
		// the root. A root that is not a LinearLayout throws ClassCastException before any lookup.
		final LinearLayout calendarBottomSheet = (LinearLayout) rootView;
		final ContinuousRecordingCalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, R.id.calendar_layout);
		if (calendarLayout == null) {
			final String missingId = rootView.getResources().getResourceName(R.id.calendar_layout);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
		return new ContinuousStreamingCalendarLayoutBinding((LinearLayout) rootView, calendarBottomSheet, calendarLayout);
	}
}
