/*
 * Binds the continuous-streaming playback controls: a LinearLayout root holding the playback type
 * list, a timeline scrubber, jump, clip, go-live, calendar and speed buttons with their icons or
 * text, date and time labels, a tab and a divider. inflate builds the view from
 * continuous_streaming_controls_layout and passes it to bind. bind finds each of twenty children
 * in field order and stops at the first absent one with a NullPointerException naming its id. The
 * play/pause child is not stored as a view; it is wrapped in its own PlayPauseButtonViewBinding,
 * which this binding holds as a nested field.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.view.TimelineScrubber;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class ContinuousStreamingControlsLayoutBinding implements ViewBinding {
	@androidx.annotation.NonNull
	private final LinearLayout rootView;

	@androidx.annotation.NonNull
	public final ListView continuousPlaybackTypeListView;

	/**
	 * Each jump, clip, go-live and speed button is held as its RelativeLayout container, and the
	 * icon or text inside it is bound as a separate field.
	 */
	@androidx.annotation.NonNull
	public final RelativeLayout timelineScrubberBackwardJumpButton;

	@androidx.annotation.NonNull
	public final ImageView timelineScrubberBackwardJumpButtonIcon;

	/**
	 * The calendar selector is the only button held as a LinearLayout rather than a
	 * RelativeLayout.
	 */
	@androidx.annotation.NonNull
	public final LinearLayout timelineScrubberCalendarSelectorButton;

	@androidx.annotation.NonNull
	public final ImageView timelineScrubberCalendarSelectorButtonIcon;

	/**
	 * Despite the container name, this field is typed as the TimelineScrubber view itself, not as
	 * a wrapping layout.
	 */
	@androidx.annotation.NonNull
	public final TimelineScrubber timelineScrubberContainer;

	@androidx.annotation.NonNull
	public final RelativeLayout timelineScrubberForwardJumpButton;

	@androidx.annotation.NonNull
	public final ImageView timelineScrubberForwardJumpButtonIcon;

	@androidx.annotation.NonNull
	public final RelativeLayout timelineScrubberGoLiveButton;

	@androidx.annotation.NonNull
	public final RelativeLayout timelineScrubberNextClipButton;

	/**
	 * The clip-button icons are TintableImageViews, while the jump and calendar icons are plain
	 * ImageViews; the layout must match these types exactly.
	 */
	@androidx.annotation.NonNull
	public final TintableImageView timelineScrubberNextClipButtonIcon;

	/**
	 * Holds a nested binding built from the view with id timeline_scrubber_play_pause_button_view,
	 * not the view itself; that view's children are reached through this field.
	 */
	@androidx.annotation.NonNull
	public final PlayPauseButtonViewBinding timelineScrubberPlayPauseButtonView;

	@androidx.annotation.NonNull
	public final AlarmTextView timelineScrubberPlaybackDate;

	@androidx.annotation.NonNull
	public final RelativeLayout timelineScrubberPlaybackSpeedSelectorButton;

	@androidx.annotation.NonNull
	public final AlarmTextView timelineScrubberPlaybackSpeedSelectorButtonText;

	@androidx.annotation.NonNull
	public final AlarmTextView timelineScrubberPlaybackTime;

	@androidx.annotation.NonNull
	public final RelativeLayout timelineScrubberPreviousClipButton;

	@androidx.annotation.NonNull
	public final TintableImageView timelineScrubberPreviousClipButtonIcon;

	@androidx.annotation.NonNull
	public final LinearLayout timelineScrubberTab;

	/**
	 * Typed as a plain View, so a view of any class under this id binds without a cast failure.
	 */
	@androidx.annotation.NonNull
	public final View timelineScrubberTabAndPlaybackTypeListDivider;

	/**
	 * Receives the play/pause binding already built, so the constructor only assigns twenty-one
	 * references.
	 */
	private ContinuousStreamingControlsLayoutBinding(
		@androidx.annotation.NonNull final LinearLayout rootView,
		@androidx.annotation.NonNull final ListView continuousPlaybackTypeListView,
		@androidx.annotation.NonNull final RelativeLayout timelineScrubberBackwardJumpButton,
		@androidx.annotation.NonNull final ImageView timelineScrubberBackwardJumpButtonIcon,
		@androidx.annotation.NonNull final LinearLayout timelineScrubberCalendarSelectorButton,
		@androidx.annotation.NonNull final ImageView timelineScrubberCalendarSelectorButtonIcon,
		@androidx.annotation.NonNull final TimelineScrubber timelineScrubberContainer,
		@androidx.annotation.NonNull final RelativeLayout timelineScrubberForwardJumpButton,
		@androidx.annotation.NonNull final ImageView timelineScrubberForwardJumpButtonIcon,
		@androidx.annotation.NonNull final RelativeLayout timelineScrubberGoLiveButton,
		@androidx.annotation.NonNull final RelativeLayout timelineScrubberNextClipButton,
		@androidx.annotation.NonNull final TintableImageView timelineScrubberNextClipButtonIcon,
		@androidx.annotation.NonNull final PlayPauseButtonViewBinding timelineScrubberPlayPauseButtonView,
		@androidx.annotation.NonNull final AlarmTextView timelineScrubberPlaybackDate,
		@androidx.annotation.NonNull final RelativeLayout timelineScrubberPlaybackSpeedSelectorButton,
		@androidx.annotation.NonNull final AlarmTextView timelineScrubberPlaybackSpeedSelectorButtonText,
		@androidx.annotation.NonNull final AlarmTextView timelineScrubberPlaybackTime,
		@androidx.annotation.NonNull final RelativeLayout timelineScrubberPreviousClipButton,
		@androidx.annotation.NonNull final TintableImageView timelineScrubberPreviousClipButtonIcon,
		@androidx.annotation.NonNull final LinearLayout timelineScrubberTab,
		@androidx.annotation.NonNull final View timelineScrubberTabAndPlaybackTypeListDivider
	) {
		this.rootView = rootView;
		this.continuousPlaybackTypeListView = continuousPlaybackTypeListView;
		this.timelineScrubberBackwardJumpButton = timelineScrubberBackwardJumpButton;
		this.timelineScrubberBackwardJumpButtonIcon = timelineScrubberBackwardJumpButtonIcon;
		this.timelineScrubberCalendarSelectorButton = timelineScrubberCalendarSelectorButton;
		this.timelineScrubberCalendarSelectorButtonIcon = timelineScrubberCalendarSelectorButtonIcon;
		this.timelineScrubberContainer = timelineScrubberContainer;
		this.timelineScrubberForwardJumpButton = timelineScrubberForwardJumpButton;
		this.timelineScrubberForwardJumpButtonIcon = timelineScrubberForwardJumpButtonIcon;
		this.timelineScrubberGoLiveButton = timelineScrubberGoLiveButton;
		this.timelineScrubberNextClipButton = timelineScrubberNextClipButton;
		this.timelineScrubberNextClipButtonIcon = timelineScrubberNextClipButtonIcon;
		this.timelineScrubberPlayPauseButtonView = timelineScrubberPlayPauseButtonView;
		this.timelineScrubberPlaybackDate = timelineScrubberPlaybackDate;
		this.timelineScrubberPlaybackSpeedSelectorButton = timelineScrubberPlaybackSpeedSelectorButton;
		this.timelineScrubberPlaybackSpeedSelectorButtonText = timelineScrubberPlaybackSpeedSelectorButtonText;
		this.timelineScrubberPlaybackTime = timelineScrubberPlaybackTime;
		this.timelineScrubberPreviousClipButton = timelineScrubberPreviousClipButton;
		this.timelineScrubberPreviousClipButtonIcon = timelineScrubberPreviousClipButtonIcon;
		this.timelineScrubberTab = timelineScrubberTab;
		this.timelineScrubberTabAndPlaybackTypeListDivider = timelineScrubberTabAndPlaybackTypeListDivider;
	}

	@Override
	@androidx.annotation.NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Runs twenty lookups in field order, from continuous_playback_type_list_view down to the
	 * divider. The first null breaks to the error path, so only the earliest absent id is
	 * reported.
	 */
	@androidx.annotation.NonNull
	public static ContinuousStreamingControlsLayoutBinding bind(@androidx.annotation.NonNull final View rootView) {
		// A missing view breaks out with its id, which is reported below.
		int id;
		// id is updated before each lookup, including the nested play/pause view, so the error
		// path always names the lookup that just failed.
		missingId: {
			id = R.id.continuous_playback_type_list_view;
			final ListView continuousPlaybackTypeListView = ViewBindings.findChildViewById(rootView, id);
			if (continuousPlaybackTypeListView == null) {
				break missingId;
			}

			id = R.id.timeline_scrubber_backward_jump_button;
			final RelativeLayout timelineScrubberBackwardJumpButton = ViewBindings.findChildViewById(rootView, id);
			if (timelineScrubberBackwardJumpButton == null) {
				break missingId;
			}

			id = R.id.timeline_scrubber_backward_jump_button_icon;
			final ImageView timelineScrubberBackwardJumpButtonIcon = ViewBindings.findChildViewById(rootView, id);
			if (timelineScrubberBackwardJumpButtonIcon == null) {
				break missingId;
			}

			id = R.id.timeline_scrubber_calendar_selector_button;
			final LinearLayout timelineScrubberCalendarSelectorButton = ViewBindings.findChildViewById(rootView, id);
			if (timelineScrubberCalendarSelectorButton == null) {
				break missingId;
			}

			id = R.id.timeline_scrubber_calendar_selector_button_icon;
			final ImageView timelineScrubberCalendarSelectorButtonIcon = ViewBindings.findChildViewById(rootView, id);
			if (timelineScrubberCalendarSelectorButtonIcon == null) {
				break missingId;
			}

			id = R.id.timeline_scrubber_container;
			final TimelineScrubber timelineScrubberContainer = ViewBindings.findChildViewById(rootView, id);
			if (timelineScrubberContainer == null) {
				break missingId;
			}

			id = R.id.timeline_scrubber_forward_jump_button;
			final RelativeLayout timelineScrubberForwardJumpButton = ViewBindings.findChildViewById(rootView, id);
			if (timelineScrubberForwardJumpButton == null) {
				break missingId;
			}

			id = R.id.timeline_scrubber_forward_jump_button_icon;
			final ImageView timelineScrubberForwardJumpButtonIcon = ViewBindings.findChildViewById(rootView, id);
			if (timelineScrubberForwardJumpButtonIcon == null) {
				break missingId;
			}

			id = R.id.timeline_scrubber_go_live_button;
			final RelativeLayout timelineScrubberGoLiveButton = ViewBindings.findChildViewById(rootView, id);
			if (timelineScrubberGoLiveButton == null) {
				break missingId;
			}

			id = R.id.timeline_scrubber_next_clip_button;
			final RelativeLayout timelineScrubberNextClipButton = ViewBindings.findChildViewById(rootView, id);
			if (timelineScrubberNextClipButton == null) {
				break missingId;
			}

			id = R.id.timeline_scrubber_next_clip_button_icon;
			final TintableImageView timelineScrubberNextClipButtonIcon = ViewBindings.findChildViewById(rootView, id);
			if (timelineScrubberNextClipButtonIcon == null) {
				break missingId;
			}

			id = R.id.timeline_scrubber_play_pause_button_view;
			// Looked up as a plain View because it is handed to PlayPauseButtonViewBinding.bind
			// rather than stored.
			final View timelineScrubberPlayPauseButtonView = ViewBindings.findChildViewById(rootView, id);
			if (timelineScrubberPlayPauseButtonView == null) {
				break missingId;
			}
			// Anything PlayPauseButtonViewBinding.bind throws leaves this method directly,
			// bypassing the missingId reporting below, and the lookups after it never run.
			final PlayPauseButtonViewBinding binding_timelineScrubberPlayPauseButtonView = PlayPauseButtonViewBinding.bind(timelineScrubberPlayPauseButtonView);

			id = R.id.timeline_scrubber_playback_date;
			final AlarmTextView timelineScrubberPlaybackDate = ViewBindings.findChildViewById(rootView, id);
			if (timelineScrubberPlaybackDate == null) {
				break missingId;
			}

			id = R.id.timeline_scrubber_playback_speed_selector_button;
			final RelativeLayout timelineScrubberPlaybackSpeedSelectorButton = ViewBindings.findChildViewById(rootView, id);
			if (timelineScrubberPlaybackSpeedSelectorButton == null) {
				break missingId;
			}

			id = R.id.timeline_scrubber_playback_speed_selector_button_text;
			final AlarmTextView timelineScrubberPlaybackSpeedSelectorButtonText = ViewBindings.findChildViewById(rootView, id);
			if (timelineScrubberPlaybackSpeedSelectorButtonText == null) {
				break missingId;
			}

			id = R.id.timeline_scrubber_playback_time;
			final AlarmTextView timelineScrubberPlaybackTime = ViewBindings.findChildViewById(rootView, id);
			if (timelineScrubberPlaybackTime == null) {
				break missingId;
			}

			id = R.id.timeline_scrubber_previous_clip_button;
			final RelativeLayout timelineScrubberPreviousClipButton = ViewBindings.findChildViewById(rootView, id);
			if (timelineScrubberPreviousClipButton == null) {
				break missingId;
			}

			id = R.id.timeline_scrubber_previous_clip_button_icon;
			final TintableImageView timelineScrubberPreviousClipButtonIcon = ViewBindings.findChildViewById(rootView, id);
			if (timelineScrubberPreviousClipButtonIcon == null) {
				break missingId;
			}

			id = R.id.timeline_scrubber_tab;
			final LinearLayout timelineScrubberTab = ViewBindings.findChildViewById(rootView, id);
			if (timelineScrubberTab == null) {
				break missingId;
			}

			id = R.id.timeline_scrubber_tab_and_playback_type_list_divider;
			// This is the last required child; the root is cast only after this lookup succeeds.
			final View timelineScrubberTabAndPlaybackTypeListDivider = ViewBindings.findChildViewById(rootView, id);
			if (timelineScrubberTabAndPlaybackTypeListDivider == null) {
				break missingId;
			}

			// Arguments must follow the constructor's parameter order exactly. Many neighbouring
			// parameters share a type, such as the RelativeLayout buttons, so a swap would still
			// compile but bind the wrong views.
			return new ContinuousStreamingControlsLayoutBinding((LinearLayout) rootView, continuousPlaybackTypeListView, timelineScrubberBackwardJumpButton, timelineScrubberBackwardJumpButtonIcon, timelineScrubberCalendarSelectorButton, timelineScrubberCalendarSelectorButtonIcon, timelineScrubberContainer, timelineScrubberForwardJumpButton, timelineScrubberForwardJumpButtonIcon, timelineScrubberGoLiveButton, timelineScrubberNextClipButton, timelineScrubberNextClipButtonIcon, binding_timelineScrubberPlayPauseButtonView, timelineScrubberPlaybackDate, timelineScrubberPlaybackSpeedSelectorButton, timelineScrubberPlaybackSpeedSelectorButtonText, timelineScrubberPlaybackTime, timelineScrubberPreviousClipButton, timelineScrubberPreviousClipButtonIcon, timelineScrubberTab, timelineScrubberTabAndPlaybackTypeListDivider);
		}
		// Only the single failing id is resolved to its resource name; children found earlier are
		// simply dropped.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Passing parent with attachToRoot false lets parent supply layout parameters while the call
	 * still returns the inflated root. Attaching, when requested, happens afterwards through
	 * addView, which needs a non-null parent.
	 */
	@androidx.annotation.NonNull
	public static ContinuousStreamingControlsLayoutBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup parent, final boolean attachToParent) {
		final View view = inflater.inflate(R.layout.continuous_streaming_controls_layout, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		// bind runs after any attach, so a layout missing a required child has already been added
		// to parent when the exception is thrown.
		return bind(view);
	}
}
