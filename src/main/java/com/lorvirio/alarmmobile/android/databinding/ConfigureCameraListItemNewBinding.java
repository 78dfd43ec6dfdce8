/*
 * Wraps a list-item view that the caller has already inflated, with a ConstraintLayout root, and
 * exposes its eleven child views as typed fields so callers can reach them without repeated id
 * searches. The static bind method looks up each child by id and stops at the first one that is
 * absent. Only when every child is found does it build the instance through the private
 * constructor. An absent child surfaces as a NullPointerException that carries the id's resource
 * name. This class offers no inflate method, so bind is the only entry point.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class ConfigureCameraListItemNewBinding implements ViewBinding {
	/**
	 * Holds the view passed to bind after its cast to ConstraintLayout, and is read back only
	 * through getRoot.
	 */
	@androidx.annotation.NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootView;

	@androidx.annotation.NonNull
	public final ImageView cameraModelImage;

	@androidx.annotation.NonNull
	public final RtlImageView chevronRight;

	@androidx.annotation.NonNull
	public final FrameLayout imageHolder;

	@androidx.annotation.NonNull
	public final ImageView installErrorIcon;

	@androidx.annotation.NonNull
	public final TextView installMessageLabel;

	@androidx.annotation.NonNull
	public final BrandedProgressBar installSpinner;

	@androidx.annotation.NonNull
	public final ImageView installStatusIcon;

	@androidx.annotation.NonNull
	public final LinearLayout messagesLayout;

	@androidx.annotation.NonNull
	public final TextView nameLabel;

	@androidx.annotation.NonNull
	public final AlarmButton nextButton;

	/**
	 * A nested ConstraintLayout found below the root, which is a separate object from rootView.
	 */
	@androidx.annotation.NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout secondRow;

	/**
	 * The constructor is private, so bind is the only way to get an instance; it stores the
	 * references as given and checks nothing, relying on bind to have rejected nulls.
	 */
	private ConfigureCameraListItemNewBinding(
		@androidx.annotation.NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView,
		@androidx.annotation.NonNull final ImageView cameraModelImage,
		@androidx.annotation.NonNull final RtlImageView chevronRight,
		@androidx.annotation.NonNull final FrameLayout imageHolder,
		@androidx.annotation.NonNull final ImageView installErrorIcon,
		@androidx.annotation.NonNull final TextView installMessageLabel,
		@androidx.annotation.NonNull final BrandedProgressBar installSpinner,
		@androidx.annotation.NonNull final ImageView installStatusIcon,
		@androidx.annotation.NonNull final LinearLayout messagesLayout,
		@androidx.annotation.NonNull final TextView nameLabel,
		@androidx.annotation.NonNull final AlarmButton nextButton,
		@androidx.annotation.NonNull final androidx.constraintlayout.widget.ConstraintLayout secondRow
	) {
		this.rootView = rootView;
		this.cameraModelImage = cameraModelImage;
		this.chevronRight = chevronRight;
		this.imageHolder = imageHolder;
		this.installErrorIcon = installErrorIcon;
		this.installMessageLabel = installMessageLabel;
		this.installSpinner = installSpinner;
		this.installStatusIcon = installStatusIcon;
		this.messagesLayout = messagesLayout;
		this.nameLabel = nameLabel;
		this.nextButton = nextButton;
		this.secondRow = secondRow;
	}

	/**
	 * Returns the same root object on every call, typed as ConstraintLayout so callers need no
	 * cast.
	 */
	@Override
	@androidx.annotation.NonNull
	public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Each lookup uses ViewBindings.findChildViewById, which searches below the root rather than
	 * the root itself, and generic inference casts the result to the declared type. A view of the
	 * wrong class therefore throws ClassCastException rather than breaking out. Lookups run in
	 * field order, so if both camera_model_image and chevron_right are absent, only
	 * camera_model_image is named.
	 */
	@androidx.annotation.NonNull
	public static ConfigureCameraListItemNewBinding bind(@androidx.annotation.NonNull final View rootView) {
		// A missing view breaks out with its id, which is reported below.
		int id;
		// The id is assigned before each lookup so that the code after this block knows which
		// lookup failed; without that assignment the previous id would be reported.
		missingId: {
			id = R.id.camera_model_image;
			final ImageView cameraModelImage = ViewBindings.findChildViewById(rootView, id);
			if (cameraModelImage == null) {
				break missingId;
			}

			id = R.id.chevron_right;
			final RtlImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
			if (chevronRight == null) {
				break missingId;
			}

			id = R.id.image_holder;
			final FrameLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
			if (imageHolder == null) {
				break missingId;
			}

			id = R.id.install_error_icon;
			final ImageView installErrorIcon = ViewBindings.findChildViewById(rootView, id);
			if (installErrorIcon == null) {
				break missingId;
			}

			id = R.id.install_message_label;
			final TextView installMessageLabel = ViewBindings.findChildViewById(rootView, id);
			if (installMessageLabel == null) {
				break missingId;
			}

			id = R.id.install_spinner;
			final BrandedProgressBar installSpinner = ViewBindings.findChildViewById(rootView, id);
			if (installSpinner == null) {
				break missingId;
			}

			id = R.id.install_status_icon;
			final ImageView installStatusIcon = ViewBindings.findChildViewById(rootView, id);
			if (installStatusIcon == null) {
				break missingId;
			}

			id = R.id.messages_layout;
			final LinearLayout messagesLayout = ViewBindings.findChildViewById(rootView, id);
			if (messagesLayout == null) {
				break missingId;
			}

			id = R.id.name_label;
			final TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
			if (nameLabel == null) {
				break missingId;
			}

			id = R.id.next_button;
			final AlarmButton nextButton = ViewBindings.findChildViewById(rootView, id);
			if (nextButton == null) {
				break missingId;
			}

			id = R.id.second_row;
			final androidx.constraintlayout.widget.ConstraintLayout secondRow = ViewBindings.findChildViewById(rootView, id);
			if (secondRow == null) {
				break missingId;
			}

			// This line is reached only after every lookup returned non-null. The root cast comes
			// last, so a root that is not a ConstraintLayout passes every lookup and then throws
			// ClassCastException here.
			return new ConfigureCameraListItemNewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cameraModelImage, chevronRight, imageHolder, installErrorIcon, installMessageLabel, installSpinner, installStatusIcon, messagesLayout, nameLabel, nextButton, secondRow);
		}
		// getResourceName turns the numeric id into its full resource name for the message;
		// callers see a NullPointerException for any absent required view.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
