/*
 * Binds a list row whose root is a ConstraintLayout: a glyph, a more-button frame, a mute glyph, a
 * play-bars view, three text lines inside a text container, and a divider. inflate creates the row
 * without attaching it, adds it to the parent when asked, and delegates to bind. bind resolves
 * nine IDs in a fixed order and throws on the first one absent, naming it by its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import audiores.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.feature.audio.ui.view.AudioPlayBarsView;

public final class AudioRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView glyph;

  /**
   * The more button is a FrameLayout, not a Button widget, so click handling goes on the frame.
   */
  @NonNull
  public final FrameLayout moreButton;

  @NonNull
  public final ImageView muteGlyph;

  @NonNull
  public final AudioPlayBarsView playBars;

  /**
   * All three text fields are required at bind time, so even a row that shows fewer lines needs
   * all three views in its layout.
   */
  @NonNull
  public final AlarmTextView primaryText;

  @NonNull
  public final AlarmTextView secondaryText;

  @NonNull
  public final AlarmTextView tertiaryText;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Typed only as View, so any widget can serve as the divider. Unlike the other children, its ID,
   * card_divider, lacks the audio_item_ prefix.
   */
  @NonNull
  public final View divider;

  private AudioRowItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView glyph,
      @NonNull FrameLayout moreButton, @NonNull ImageView muteGlyph,
      @NonNull AudioPlayBarsView playBars, @NonNull AlarmTextView primaryText,
      @NonNull AlarmTextView secondaryText, @NonNull AlarmTextView tertiaryText,
      @NonNull LinearLayout textContainer, @NonNull View divider) {
    this.rootView = rootView;
    this.glyph = glyph;
    this.moreButton = moreButton;
    this.muteGlyph = muteGlyph;
    this.playBars = playBars;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.textContainer = textContainer;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches directly, so the returned binding always wraps the row, and bind's
   * checks run on each new row.
   */
  @NonNull
  public static AudioRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_item_glyph;
      ImageView glyph = ViewBindings.findChildViewById(rootView, id);
      if (glyph == null) {
        break missingId;
      }

      id = R.id.audio_item_more_button;
      FrameLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.audio_item_mute_glyph;
      ImageView muteGlyph = ViewBindings.findChildViewById(rootView, id);
      if (muteGlyph == null) {
        break missingId;
      }

      id = R.id.audio_item_play_bars;
      AudioPlayBarsView playBars = ViewBindings.findChildViewById(rootView, id);
      if (playBars == null) {
        break missingId;
      }

      id = R.id.audio_item_primary_text;
      AlarmTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.audio_item_secondary_text;
      AlarmTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.audio_item_tertiary_text;
      AlarmTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.audio_item_text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // Looked up last, so a missing divider is reported only after the eight audio_item_ views
      // were found.
      id = R.id.card_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup. A wrong root type
      // therefore surfaces as ClassCastException rather than as the missing-view message.
      return new AudioRowItemBinding((ConstraintLayout) rootView, glyph, moreButton, muteGlyph,
          playBars, primaryText, secondaryText, tertiaryText, textContainer, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
