/*
 * Gives typed access to the views of the audio_volume_selector layout. inflate builds the layout
 * and hands its root to bind. bind resolves eight child views by id in a fixed order and stops at
 * the first id it cannot find, throwing an exception. Only when every lookup succeeds does it
 * build the instance through the private constructor, so each instance holds nine non-null
 * references that stay fixed for its life.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.IncrementalSeekBar;

public final class AudioVolumeSelectorBinding implements ViewBinding {
  /**
   * Root of the layout. It is private and exposed only through getRoot, and it is typed as
   * LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout audioMuteButtonContainer;

  @NonNull
  public final ImageView audioMuteButtonGlyph;

  @NonNull
  public final FrameLayout audioSecondaryButtonContainer;

  @NonNull
  public final FrameLayout audioSpeakerButton;

  @NonNull
  public final AlarmTextView audioVolumePercentage;

  @NonNull
  public final IncrementalSeekBar audioVolumeSeekbar;

  @NonNull
  public final AlarmTextView audioVolumeText;

  @NonNull
  public final AlarmTextView audioZonesPlayingSourceCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor just stores the references and checks nothing.
   */
  private AudioVolumeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout audioMuteButtonContainer, @NonNull ImageView audioMuteButtonGlyph,
      @NonNull FrameLayout audioSecondaryButtonContainer,
      @NonNull FrameLayout audioSpeakerButton, @NonNull AlarmTextView audioVolumePercentage,
      @NonNull IncrementalSeekBar audioVolumeSeekbar, @NonNull AlarmTextView audioVolumeText,
      @NonNull AlarmTextView audioZonesPlayingSourceCount) {
    this.rootView = rootView;
    this.audioMuteButtonContainer = audioMuteButtonContainer;
    this.audioMuteButtonGlyph = audioMuteButtonGlyph;
    this.audioSecondaryButtonContainer = audioSecondaryButtonContainer;
    this.audioSpeakerButton = audioSpeakerButton;
    this.audioVolumePercentage = audioVolumePercentage;
    this.audioVolumeSeekbar = audioVolumeSeekbar;
    this.audioVolumeText = audioVolumeText;
    this.audioZonesPlayingSourceCount = audioZonesPlayingSourceCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root by hand when attachToParent is true; in that case parent must be non-null or addView
   * fails. The result always passes through bind, so a layout lacking one of the ids throws here
   * too.
   */
  @NonNull
  public static AudioVolumeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_volume_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioVolumeSelectorBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set just before each lookup, so when a lookup
    // breaks out it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.audio_mute_button_container;
      // findChildViewById is generic, so the cast to FrameLayout happens at this assignment; a
      // view of another class under this id throws ClassCastException instead of yielding null.
      FrameLayout audioMuteButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioMuteButtonContainer == null) {
        break missingId;
      }

      id = R.id.audio_mute_button_glyph;
      ImageView audioMuteButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (audioMuteButtonGlyph == null) {
        break missingId;
      }

      id = R.id.audio_secondary_button_container;
      FrameLayout audioSecondaryButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioSecondaryButtonContainer == null) {
        break missingId;
      }

      id = R.id.audio_speaker_button;
      FrameLayout audioSpeakerButton = ViewBindings.findChildViewById(rootView, id);
      if (audioSpeakerButton == null) {
        break missingId;
      }

      id = R.id.audio_volume_percentage;
      AlarmTextView audioVolumePercentage = ViewBindings.findChildViewById(rootView, id);
      if (audioVolumePercentage == null) {
        break missingId;
      }

      id = R.id.audio_volume_seekbar;
      IncrementalSeekBar audioVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (audioVolumeSeekbar == null) {
        break missingId;
      }

      id = R.id.audio_volume_text;
      AlarmTextView audioVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (audioVolumeText == null) {
        break missingId;
      }

      id = R.id.audio_zones_playing_source_count;
      AlarmTextView audioZonesPlayingSourceCount = ViewBindings.findChildViewById(rootView, id);
      if (audioZonesPlayingSourceCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is cast to LinearLayout, so a root
      // of another class throws ClassCastException.
      return new AudioVolumeSelectorBinding((LinearLayout) rootView, audioMuteButtonContainer,
          audioMuteButtonGlyph, audioSecondaryButtonContainer, audioSpeakerButton,
          audioVolumePercentage, audioVolumeSeekbar, audioVolumeText, audioZonesPlayingSourceCount);
    }
    // Lookups run in field order and stop at the first miss. If both the glyph and the seekbar
    // were absent, the message would name only audio_mute_button_glyph, and the ids after it would
    // never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
