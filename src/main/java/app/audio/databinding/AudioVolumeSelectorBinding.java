/*
 * Creates or wraps the volume selector, a LinearLayout that holds a seek bar, a percentage label
 * and a volume label. It also holds a zones-playing count label, and mute, secondary and speaker
 * buttons, where the speaker button is a FrameLayout and not a button widget. inflate builds the
 * layout from audio_volume_selector and delegates to bind. bind checks the eight child ids in
 * order and throws a NullPointerException naming the first one missing. Only a fully resolved
 * layout produces an instance.
 */
package app.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import audio.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.IncrementalSeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudioVolumeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout muteButtonContainer;

  /**
   * The mute glyph is a plain ImageView found under audio_mute_button_glyph, separate from its
   * container, so it can be changed without touching the container.
   */
  @NonNull
  public final ImageView muteButtonGlyph;

  @NonNull
  public final FrameLayout secondaryButtonContainer;

  @NonNull
  public final FrameLayout speakerButton;

  @NonNull
  public final AlarmTextView volumePercentage;

  /**
   * Found under audio_volume_seekbar; note the lowercase spelling in the id, unlike the field
   * name.
   */
  @NonNull
  public final IncrementalSeekBar volumeSeekBar;

  @NonNull
  public final AlarmTextView volumeText;

  /**
   * Found under audio_zones_playing_source_count.
   */
  @NonNull
  public final AlarmTextView zonesPlayingSourceCount;

  /**
   * Private, so bind is the only caller. Five arguments share the FrameLayout or AlarmTextView
   * types, so their order must match the call in bind exactly.
   */
  private AudioVolumeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout muteButtonContainer, @NonNull ImageView muteButtonGlyph,
      @NonNull FrameLayout secondaryButtonContainer, @NonNull FrameLayout speakerButton,
      @NonNull AlarmTextView volumePercentage, @NonNull IncrementalSeekBar volumeSeekBar,
      @NonNull AlarmTextView volumeText, @NonNull AlarmTextView zonesPlayingSourceCount) {
    this.rootView = rootView;
    this.muteButtonContainer = muteButtonContainer;
    this.muteButtonGlyph = muteButtonGlyph;
    this.secondaryButtonContainer = secondaryButtonContainer;
    this.speakerButton = speakerButton;
    this.volumePercentage = volumePercentage;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeText = volumeText;
    this.zonesPlayingSourceCount = zonesPlayingSourceCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static AudioVolumeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that LayoutInflater returns the selector root, not the parent.
    // parent is still passed so that layout params are sized for it.
    View root = inflater.inflate(R.layout.audio_volume_selector, parent, false);
    // Adding the view manually after inflation keeps the returned root the same whether or not it
    // is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, on the selector root that was just inflated.
    return bind(root);
  }

  @NonNull
  public static AudioVolumeSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup leaves id set to the id being checked and jumps past the constructor. For
    // example, a missing seek bar reports audio_volume_seekbar, and the two text ids after it are
    // never checked.
    missingId: {
      id = R.id.audio_mute_button_container;
      FrameLayout muteButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (muteButtonContainer == null) {
        break missingId;
      }

      id = R.id.audio_mute_button_glyph;
      ImageView muteButtonGlyph = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (muteButtonGlyph == null) {
        break missingId;
      }

      id = R.id.audio_secondary_button_container;
      FrameLayout secondaryButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonContainer == null) {
        break missingId;
      }

      id = R.id.audio_speaker_button;
      FrameLayout speakerButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }

      id = R.id.audio_volume_percentage;
      AlarmTextView volumePercentage = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (volumePercentage == null) {
        break missingId;
      }

      id = R.id.audio_volume_seekbar;
      IncrementalSeekBar volumeSeekBar = (IncrementalSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.audio_volume_text;
      AlarmTextView volumeText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      id = R.id.audio_zones_playing_source_count;
      AlarmTextView zonesPlayingSourceCount = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (zonesPlayingSourceCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new AudioVolumeSelectorBinding((LinearLayout) rootView, muteButtonContainer,
          muteButtonGlyph, secondaryButtonContainer, speakerButton, volumePercentage, volumeSeekBar,
          volumeText, zonesPlayingSourceCount);
    }
    // Builds the message from the package:type/entry name of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
