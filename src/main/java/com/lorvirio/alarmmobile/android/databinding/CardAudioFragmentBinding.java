/*
 * Holds typed references to the views of an audio card whose root is a LinearLayout, filled once
 * by bind from an already inflated view. Seventeen ids are looked up in a fixed order. For two of
 * them, audio_polling_overlay and audio_selector, the view found is passed to another binding
 * class's bind, and the field keeps that binding rather than the raw view. bind either returns an
 * instance with every field set or throws NullPointerException naming the first id that was
 * missing.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.feature.audio.ui.view.AudioPlayBarsView;
import com.lorvirio.alarmmobile.feature.audio.ui.view.InactivityTrackingFrameLayout;
import com.lorvirio.alarmmobile.feature.audio.ui.view.MultipleZonesVolumeView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class CardAudioFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioContentContainer;

  @NonNull
  public final AlarmTextView audioContentCreatorText;

  @NonNull
  public final AlarmTextView audioNoSourceText;

  @NonNull
  public final AudioPlayBarsView audioPlayBarsView;

  @NonNull
  public final FrameLayout audioPlayPauseButtonContainer;

  @NonNull
  public final TintableImageView audioPlayPauseButtonGlyph;

  @NonNull
  public final ImageView audioPlayStatusMuteGlyph;

  /**
   * A binding object, not a View; work with the overlay's contents through it.
   */
  @NonNull
  public final AudioPollingOverlayBinding audioPollingOverlay;

  /**
   * A binding object like audioPollingOverlay, built from the view found under audio_selector.
   */
  @NonNull
  public final AudioSelectorBinding audioSelector;

  @NonNull
  public final LinearLayout audioSourceContainer;

  @NonNull
  public final ImageView audioSourceGlyph;

  @NonNull
  public final LinearLayout audioSourceMetadataContainer;

  @NonNull
  public final AlarmTextView audioSourceText;

  @NonNull
  public final FrameLayout audioVolumeButtonContainer;

  @NonNull
  public final TintableImageView audioVolumeButtonGlyph;

  @NonNull
  public final InactivityTrackingFrameLayout audioVolumeContainer;

  @NonNull
  public final MultipleZonesVolumeView audioVolumeView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself checks nothing.
   */
  private CardAudioFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioContentContainer, @NonNull AlarmTextView audioContentCreatorText,
      @NonNull AlarmTextView audioNoSourceText, @NonNull AudioPlayBarsView audioPlayBarsView,
      @NonNull FrameLayout audioPlayPauseButtonContainer,
      @NonNull TintableImageView audioPlayPauseButtonGlyph,
      @NonNull ImageView audioPlayStatusMuteGlyph,
      @NonNull AudioPollingOverlayBinding audioPollingOverlay, @NonNull AudioSelectorBinding audioSelector,
      @NonNull LinearLayout audioSourceContainer, @NonNull ImageView audioSourceGlyph,
      @NonNull LinearLayout audioSourceMetadataContainer, @NonNull AlarmTextView audioSourceText,
      @NonNull FrameLayout audioVolumeButtonContainer,
      @NonNull TintableImageView audioVolumeButtonGlyph,
      @NonNull InactivityTrackingFrameLayout audioVolumeContainer,
      @NonNull MultipleZonesVolumeView audioVolumeView) {
    this.rootView = rootView;
    this.audioContentContainer = audioContentContainer;
    this.audioContentCreatorText = audioContentCreatorText;
    this.audioNoSourceText = audioNoSourceText;
    this.audioPlayBarsView = audioPlayBarsView;
    this.audioPlayPauseButtonContainer = audioPlayPauseButtonContainer;
    this.audioPlayPauseButtonGlyph = audioPlayPauseButtonGlyph;
    this.audioPlayStatusMuteGlyph = audioPlayStatusMuteGlyph;
    this.audioPollingOverlay = audioPollingOverlay;
    this.audioSelector = audioSelector;
    this.audioSourceContainer = audioSourceContainer;
    this.audioSourceGlyph = audioSourceGlyph;
    this.audioSourceMetadataContainer = audioSourceMetadataContainer;
    this.audioSourceText = audioSourceText;
    this.audioVolumeButtonContainer = audioVolumeButtonContainer;
    this.audioVolumeButtonGlyph = audioVolumeButtonGlyph;
    this.audioVolumeContainer = audioVolumeContainer;
    this.audioVolumeView = audioVolumeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, typed more narrowly than ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static CardAudioFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The block can only be left by its final return or by a break, so the lines after it run only
    // when a lookup failed and id names that lookup.
    missingId: {
      // The root is not cast up front here. The LinearLayout cast happens only in the final
      // return, so a root of another type passes every lookup and then fails with
      // ClassCastException.
      id = R.id.audio_content_container;
      LinearLayout audioContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContentContainer == null) {
        break missingId;
      }

      id = R.id.audio_content_creator_text;
      AlarmTextView audioContentCreatorText = ViewBindings.findChildViewById(rootView, id);
      if (audioContentCreatorText == null) {
        break missingId;
      }

      id = R.id.audio_no_source_text;
      AlarmTextView audioNoSourceText = ViewBindings.findChildViewById(rootView, id);
      if (audioNoSourceText == null) {
        break missingId;
      }

      id = R.id.audio_play_bars_view;
      AudioPlayBarsView audioPlayBarsView = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayBarsView == null) {
        break missingId;
      }

      id = R.id.audio_play_pause_button_container;
      FrameLayout audioPlayPauseButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayPauseButtonContainer == null) {
        break missingId;
      }

      id = R.id.audio_play_pause_button_glyph;
      TintableImageView audioPlayPauseButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayPauseButtonGlyph == null) {
        break missingId;
      }

      id = R.id.audio_play_status_mute_glyph;
      ImageView audioPlayStatusMuteGlyph = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayStatusMuteGlyph == null) {
        break missingId;
      }

      id = R.id.audio_polling_overlay;
      View audioPollingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPollingOverlay == null) {
        break missingId;
      }
      // The null check above runs first, so AudioPollingOverlayBinding.bind is never called with
      // null. The binding it returns, not the view, is what the constructor receives.
      AudioPollingOverlayBinding binding_audioPollingOverlay = AudioPollingOverlayBinding.bind(audioPollingOverlay);

      id = R.id.audio_selector;
      View audioSelector = ViewBindings.findChildViewById(rootView, id);
      if (audioSelector == null) {
        break missingId;
      }
      // Same pattern as the overlay: a missing audio_selector stops bind here, before any later id
      // is checked.
      AudioSelectorBinding binding_audioSelector = AudioSelectorBinding.bind(audioSelector);

      id = R.id.audio_source_container;
      LinearLayout audioSourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioSourceContainer == null) {
        break missingId;
      }

      id = R.id.audio_source_glyph;
      ImageView audioSourceGlyph = ViewBindings.findChildViewById(rootView, id);
      if (audioSourceGlyph == null) {
        break missingId;
      }

      id = R.id.audio_source_metadata_container;
      LinearLayout audioSourceMetadataContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioSourceMetadataContainer == null) {
        break missingId;
      }

      id = R.id.audio_source_text;
      AlarmTextView audioSourceText = ViewBindings.findChildViewById(rootView, id);
      if (audioSourceText == null) {
        break missingId;
      }

      id = R.id.audio_volume_button_container;
      FrameLayout audioVolumeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioVolumeButtonContainer == null) {
        break missingId;
      }

      id = R.id.audio_volume_button_glyph;
      TintableImageView audioVolumeButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (audioVolumeButtonGlyph == null) {
        break missingId;
      }

      id = R.id.audio_volume_container;
      InactivityTrackingFrameLayout audioVolumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioVolumeContainer == null) {
        break missingId;
      }

      id = R.id.audio_volume_view;
      MultipleZonesVolumeView audioVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (audioVolumeView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order; neighbouring parameters such as audioContentCreatorText and
      // audioNoSourceText share a type, so a swap would still compile.
      return new CardAudioFragmentBinding((LinearLayout) rootView, audioContentContainer,
          audioContentCreatorText, audioNoSourceText, audioPlayBarsView, audioPlayPauseButtonContainer,
          audioPlayPauseButtonGlyph, audioPlayStatusMuteGlyph, binding_audioPollingOverlay,
          binding_audioSelector, audioSourceContainer, audioSourceGlyph, audioSourceMetadataContainer,
          audioSourceText, audioVolumeButtonContainer, audioVolumeButtonGlyph, audioVolumeContainer,
          audioVolumeView);
    }
    // If audio_play_bars_view and audio_volume_view were both absent, lookup stops at
    // audio_play_bars_view, so only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
