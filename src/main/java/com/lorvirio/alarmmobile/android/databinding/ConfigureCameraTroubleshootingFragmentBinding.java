/*
 * Binds the troubleshooting screen's layout: a ScrollView root holding six required children,
 * namely three AlarmTextViews, an issue ImageView and two ActionButtons. inflate creates the view
 * from configure_camera_troubleshooting_fragment and hands it to bind. bind resolves each child by
 * id and fails on the first absent one with a NullPointerException that names it. The resulting
 * instance has only final fields and exposes just the views it found.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class ConfigureCameraTroubleshootingFragmentBinding implements ViewBinding {
	@androidx.annotation.NonNull
	private final ScrollView rootView;

	@androidx.annotation.NonNull
	public final AlarmTextView troubleshootingCameraName;

	@androidx.annotation.NonNull
	public final AlarmTextView troubleshootingErrorHandlingText;

	@androidx.annotation.NonNull
	public final AlarmTextView troubleshootingErrorText;

	@androidx.annotation.NonNull
	public final ImageView troubleshootingIssueIcon;

	@androidx.annotation.NonNull
	public final ActionButton troubleshootingRestartButton;

	/**
	 * The restart and retry buttons share the same type, so swapping their ids in the layout would
	 * still bind without error but leave each field pointing at the other button.
	 */
	@androidx.annotation.NonNull
	public final ActionButton troubleshootingRetryButton;

	private ConfigureCameraTroubleshootingFragmentBinding(
		@androidx.annotation.NonNull final ScrollView rootView,
		@androidx.annotation.NonNull final AlarmTextView troubleshootingCameraName,
		@androidx.annotation.NonNull final AlarmTextView troubleshootingErrorHandlingText,
		@androidx.annotation.NonNull final AlarmTextView troubleshootingErrorText,
		@androidx.annotation.NonNull final ImageView troubleshootingIssueIcon,
		@androidx.annotation.NonNull final ActionButton troubleshootingRestartButton,
		@androidx.annotation.NonNull final ActionButton troubleshootingRetryButton
	) {
		this.rootView = rootView;
		this.troubleshootingCameraName = troubleshootingCameraName;
		this.troubleshootingErrorHandlingText = troubleshootingErrorHandlingText;
		this.troubleshootingErrorText = troubleshootingErrorText;
		this.troubleshootingIssueIcon = troubleshootingIssueIcon;
		this.troubleshootingRestartButton = troubleshootingRestartButton;
		this.troubleshootingRetryButton = troubleshootingRetryButton;
	}

	@Override
	@androidx.annotation.NonNull
	public ScrollView getRoot() {
		return rootView;
	}

	/**
	 * Ids are checked from troubleshooting_camera_name through troubleshooting_retry_button, and
	 * id always holds the one tried last, so the error names the earliest absent view.
	 */
	@androidx.annotation.NonNull
	public static ConfigureCameraTroubleshootingFragmentBinding bind(@androidx.annotation.NonNull final View rootView) {
		// A missing view breaks out with its id, which is reported below.
		int id;
		missingId: {
			id = R.id.troubleshooting_camera_name;
			final AlarmTextView troubleshootingCameraName = ViewBindings.findChildViewById(rootView, id);
			if (troubleshootingCameraName == null) {
				break missingId;
			}

			id = R.id.troubleshooting_error_handling_text;
			final AlarmTextView troubleshootingErrorHandlingText = ViewBindings.findChildViewById(rootView, id);
			if (troubleshootingErrorHandlingText == null) {
				break missingId;
			}

			id = R.id.troubleshooting_error_text;
			final AlarmTextView troubleshootingErrorText = ViewBindings.findChildViewById(rootView, id);
			if (troubleshootingErrorText == null) {
				break missingId;
			}

			id = R.id.troubleshooting_issue_icon;
			final ImageView troubleshootingIssueIcon = ViewBindings.findChildViewById(rootView, id);
			if (troubleshootingIssueIcon == null) {
				break missingId;
			}

			id = R.id.troubleshooting_restart_button;
			final ActionButton troubleshootingRestartButton = ViewBindings.findChildViewById(rootView, id);
			if (troubleshootingRestartButton == null) {
				break missingId;
			}

			id = R.id.troubleshooting_retry_button;
			final ActionButton troubleshootingRetryButton = ViewBindings.findChildViewById(rootView, id);
			if (troubleshootingRetryButton == null) {
				break missingId;
			}

			// The cast to ScrollView happens only after all six children are found; a root of a
			// different class throws ClassCastException here.
			return new ConfigureCameraTroubleshootingFragmentBinding((ScrollView) rootView, troubleshootingCameraName, troubleshootingErrorHandlingText, troubleshootingErrorText, troubleshootingIssueIcon, troubleshootingRestartButton, troubleshootingRetryButton);
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * parent may be null only when attachToParent is false; when it is true, parent.addView is
	 * called directly and a null parent throws NullPointerException.
	 */
	@androidx.annotation.NonNull
	public static ConfigureCameraTroubleshootingFragmentBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup parent, final boolean attachToParent) {
		// Inflating with attachToRoot false makes the call return the new view itself, while a
		// non-null parent only supplies layout parameters; any attaching is done by hand below.
		final View view = inflater.inflate(R.layout.configure_camera_troubleshooting_fragment, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		// bind runs after any addView, so if a child is missing, the exception is thrown after the
		// view has already been attached to parent.
		return bind(view);
	}
}
