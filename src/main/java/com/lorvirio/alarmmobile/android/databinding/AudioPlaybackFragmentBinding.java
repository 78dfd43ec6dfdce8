/*
 * Binds the audio playback screen, whose root is an AlarmSwipeRefreshLayout, to typed references
 * for its list, progress bars, error text and bottom-sheet container. Four of its children are
 * included layouts. bind wraps each of them in its own binding class as soon as it is found, so
 * this class holds nested bindings rather than raw views for them. inflate inflates the layout and
 * passes its root to bind, which either returns a complete binding or throws, naming the first id
 * it could not find.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.audio.databinding.AudioPlayCollapsedBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.IndeterminateProgressBarView;

public final class AudioPlaybackFragmentBinding implements ViewBinding {
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  /**
   * Held as a nested binding from another package; callers reach the collapsed sheet's views
   * through it.
   */
  @NonNull
  public final AudioPlayCollapsedBinding audioBottomSheetCollapsed;

  @NonNull
  public final FrameLayout audioBottomSheetContainer;

  @NonNull
  public final AudioContentExpandedBinding audioBottomSheetExpanded;

  @NonNull
  public final AlarmTextView audioErrorMessage;

  @NonNull
  public final LinearLayout audioMainContent;

  @NonNull
  public final AudioNoFavoritesBinding audioNoFavoritesContainer;

  @NonNull
  public final IndeterminateProgressBarView audioPollingProgressBar;

  @NonNull
  public final BrandedProgressBar audioProgressBar;

  @NonNull
  public final AudioSelectorBinding audioSelector;

  @NonNull
  public final RecyclerView audioSourcesRecyclerView;

  /**
   * Refers to the same object as the root, not to a child view.
   */
  @NonNull
  public final AlarmSwipeRefreshLayout audioSwipeRefreshLayout;

  private AudioPlaybackFragmentBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull AudioPlayCollapsedBinding audioBottomSheetCollapsed,
      @NonNull FrameLayout audioBottomSheetContainer,
      @NonNull AudioContentExpandedBinding audioBottomSheetExpanded,
      @NonNull AlarmTextView audioErrorMessage, @NonNull LinearLayout audioMainContent,
      @NonNull AudioNoFavoritesBinding audioNoFavoritesContainer,
      @NonNull IndeterminateProgressBarView audioPollingProgressBar,
      @NonNull BrandedProgressBar audioProgressBar, @NonNull AudioSelectorBinding audioSelector,
      @NonNull RecyclerView audioSourcesRecyclerView,
      @NonNull AlarmSwipeRefreshLayout audioSwipeRefreshLayout) {
    this.rootView = rootView;
    this.audioBottomSheetCollapsed = audioBottomSheetCollapsed;
    this.audioBottomSheetContainer = audioBottomSheetContainer;
    this.audioBottomSheetExpanded = audioBottomSheetExpanded;
    this.audioErrorMessage = audioErrorMessage;
    this.audioMainContent = audioMainContent;
    this.audioNoFavoritesContainer = audioNoFavoritesContainer;
    this.audioPollingProgressBar = audioPollingProgressBar;
    this.audioProgressBar = audioProgressBar;
    this.audioSelector = audioSelector;
    this.audioSourcesRecyclerView = audioSourcesRecyclerView;
    this.audioSwipeRefreshLayout = audioSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because the root is then added to
   * it with addView.
   */
  @NonNull
  public static AudioPlaybackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while a
    // given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.audio_playback_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlaybackFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block. The lines after it run only on failure,
    // with id naming the missing view.
    missingId: {
      id = R.id.audio_bottom_sheet_collapsed;
      View audioBottomSheetCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (audioBottomSheetCollapsed == null) {
        break missingId;
      }
      // Each nested binding is built right after its lookup. If a nested bind throws, the ids
      // later in this method are never checked.
      AudioPlayCollapsedBinding binding_audioBottomSheetCollapsed = AudioPlayCollapsedBinding.bind(audioBottomSheetCollapsed);

      id = R.id.audio_bottom_sheet_container;
      FrameLayout audioBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioBottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.audio_bottom_sheet_expanded;
      View audioBottomSheetExpanded = ViewBindings.findChildViewById(rootView, id);
      if (audioBottomSheetExpanded == null) {
        break missingId;
      }
      // AudioContentExpandedBinding.bind in turn binds its own polling overlay, so this one call
      // resolves three levels of views. A child missing inside the expanded sheet raises that
      // binding's own exception, which names the nested id rather than one from this method.
      AudioContentExpandedBinding binding_audioBottomSheetExpanded = AudioContentExpandedBinding.bind(audioBottomSheetExpanded);

      id = R.id.audio_error_message;
      AlarmTextView audioErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (audioErrorMessage == null) {
        break missingId;
      }

      id = R.id.audio_main_content;
      LinearLayout audioMainContent = ViewBindings.findChildViewById(rootView, id);
      if (audioMainContent == null) {
        break missingId;
      }

      id = R.id.audio_no_favorites_container;
      View audioNoFavoritesContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioNoFavoritesContainer == null) {
        break missingId;
      }
      // The no-favorites child must be a ConstraintLayout, since AudioNoFavoritesBinding.bind
      // casts it to one.
      AudioNoFavoritesBinding binding_audioNoFavoritesContainer = AudioNoFavoritesBinding.bind(audioNoFavoritesContainer);

      id = R.id.audio_polling_progress_bar;
      IndeterminateProgressBarView audioPollingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioPollingProgressBar == null) {
        break missingId;
      }

      id = R.id.audio_progress_bar;
      BrandedProgressBar audioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressBar == null) {
        break missingId;
      }

      id = R.id.audio_selector;
      View audioSelector = ViewBindings.findChildViewById(rootView, id);
      if (audioSelector == null) {
        break missingId;
      }
      AudioSelectorBinding binding_audioSelector = AudioSelectorBinding.bind(audioSelector);

      id = R.id.audio_sources_recycler_view;
      RecyclerView audioSourcesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (audioSourcesRecyclerView == null) {
        break missingId;
      }

      // The root is itself the swipe-refresh layout, so it is reused for this field without a
      // lookup. A root of another type throws ClassCastException here.
      AlarmSwipeRefreshLayout audioSwipeRefreshLayout = (AlarmSwipeRefreshLayout) rootView;

      return new AudioPlaybackFragmentBinding((AlarmSwipeRefreshLayout) rootView,
          binding_audioBottomSheetCollapsed, audioBottomSheetContainer,
          binding_audioBottomSheetExpanded, audioErrorMessage, audioMainContent,
          binding_audioNoFavoritesContainer, audioPollingProgressBar, audioProgressBar,
          binding_audioSelector, audioSourcesRecyclerView, audioSwipeRefreshLayout);
    }
    // Only the id of the first missing view reaches the message, even if later ones are absent
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
