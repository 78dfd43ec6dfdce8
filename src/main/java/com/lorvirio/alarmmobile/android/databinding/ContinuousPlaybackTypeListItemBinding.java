/*
 * Binds one row of the continuous playback type list: a RelativeLayout root with a description
 * TextView and a chevron ImageView. inflate builds the row from continuous_playback_type_list_item
 * and passes it to bind. bind requires both children and otherwise throws a NullPointerException
 * naming the first one absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class ContinuousPlaybackTypeListItemBinding implements ViewBinding {
	@androidx.annotation.NonNull
	private final RelativeLayout rootView;

	@androidx.annotation.NonNull
	public final TextView playbackTypeDescription;

	@androidx.annotation.NonNull
	public final ImageView playbackTypeListChevronToggle;

	private ContinuousPlaybackTypeListItemBinding(
		@androidx.annotation.NonNull final RelativeLayout rootView,
		@androidx.annotation.NonNull final TextView playbackTypeDescription,
		@androidx.annotation.NonNull final ImageView playbackTypeListChevronToggle
	) {
		this.rootView = rootView;
		this.playbackTypeDescription = playbackTypeDescription;
		this.playbackTypeListChevronToggle = playbackTypeListChevronToggle;
	}

	@Override
	@androidx.annotation.NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	/**
	 * playback_type_description is checked before playback_type_list_chevron_toggle, so when both
	 * are absent only the description's id is reported.
	 */
	@androidx.annotation.NonNull
	public static ContinuousPlaybackTypeListItemBinding bind(@androidx.annotation.NonNull final View rootView) {
		// A missing view breaks out with its id, which is reported below.
		int id;
		missingId: {
			id = R.id.playback_type_description;
			final TextView playbackTypeDescription = ViewBindings.findChildViewById(rootView, id);
			if (playbackTypeDescription == null) {
				break missingId;
			}

			id = R.id.playback_type_list_chevron_toggle;
			final ImageView playbackTypeListChevronToggle = ViewBindings.findChildViewById(rootView, id);
			if (playbackTypeListChevronToggle == null) {
				break missingId;
			}

			// The root is cast to RelativeLayout only after both lookups succeed, so a root of
			// another class fails here with ClassCastException.
			return new ContinuousPlaybackTypeListItemBinding((RelativeLayout) rootView, playbackTypeDescription, playbackTypeListChevronToggle);
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * A non-null parent lends its layout parameters to the inflated row. The row is added to
	 * parent only when attachToParent is true, and parent must then be non-null.
	 */
	@androidx.annotation.NonNull
	public static ContinuousPlaybackTypeListItemBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup parent, final boolean attachToParent) {
		final View view = inflater.inflate(R.layout.continuous_playback_type_list_item, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}
}
