/*
 * Gives typed access to the views of the audio_row_item layout. inflate builds the layout and
 * hands its root to bind, which looks up each required child by id. Only when all nine are found
 * does bind pass them, with the root, to the private constructor. Callers keep the returned
 * binding next to the row's root and read its final fields instead of searching the view tree
 * again. A missing child stops bind at the first absent id and raises an exception naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.feature.audio.ui.view.AudioPlayBarsView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AudioRowItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class, so getRoot can return the
   * narrower type and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioItemGlyph;

  @NonNull
  public final FrameLayout audioItemMoreButton;

  @NonNull
  public final ImageView audioItemMuteGlyph;

  @NonNull
  public final AudioPlayBarsView audioItemPlayBars;

  @NonNull
  public final AlarmTextView audioItemPrimaryText;

  @NonNull
  public final AlarmTextView audioItemSecondaryText;

  @NonNull
  public final AlarmTextView audioItemTertiaryText;

  @NonNull
  public final LinearLayout audioItemTextContainer;

  @NonNull
  public final View cardDivider;

  private AudioRowItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView audioItemGlyph,
      @NonNull FrameLayout audioItemMoreButton, @NonNull ImageView audioItemMuteGlyph,
      @NonNull AudioPlayBarsView audioItemPlayBars, @NonNull AlarmTextView audioItemPrimaryText,
      @NonNull AlarmTextView audioItemSecondaryText, @NonNull AlarmTextView audioItemTertiaryText,
      @NonNull LinearLayout audioItemTextContainer, @NonNull View cardDivider) {
    this.rootView = rootView;
    this.audioItemGlyph = audioItemGlyph;
    this.audioItemMoreButton = audioItemMoreButton;
    this.audioItemMuteGlyph = audioItemMuteGlyph;
    this.audioItemPlayBars = audioItemPlayBars;
    this.audioItemPrimaryText = audioItemPrimaryText;
    this.audioItemSecondaryText = audioItemSecondaryText;
    this.audioItemTertiaryText = audioItemTertiaryText;
    this.audioItemTextContainer = audioItemTextContainer;
    this.cardDivider = cardDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true the inflater returns
    // the parent rather than the row root, and bind needs the row root. Passing parent still lets
    // the root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.audio_row_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block is left by break at the first lookup that returns null, so reaching the
    // return at its end means all nine views were found.
    missingId: {
      id = R.id.audio_item_glyph;
      ImageView audioItemGlyph = ViewBindings.findChildViewById(rootView, id);
      if (audioItemGlyph == null) {
        break missingId;
      }

      id = R.id.audio_item_more_button;
      FrameLayout audioItemMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (audioItemMoreButton == null) {
        break missingId;
      }

      id = R.id.audio_item_mute_glyph;
      ImageView audioItemMuteGlyph = ViewBindings.findChildViewById(rootView, id);
      if (audioItemMuteGlyph == null) {
        break missingId;
      }

      id = R.id.audio_item_play_bars;
      AudioPlayBarsView audioItemPlayBars = ViewBindings.findChildViewById(rootView, id);
      if (audioItemPlayBars == null) {
        break missingId;
      }

      id = R.id.audio_item_primary_text;
      AlarmTextView audioItemPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (audioItemPrimaryText == null) {
        break missingId;
      }

      id = R.id.audio_item_secondary_text;
      AlarmTextView audioItemSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (audioItemSecondaryText == null) {
        break missingId;
      }

      id = R.id.audio_item_tertiary_text;
      AlarmTextView audioItemTertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (audioItemTertiaryText == null) {
        break missingId;
      }

      id = R.id.audio_item_text_container;
      LinearLayout audioItemTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioItemTextContainer == null) {
        break missingId;
      }

      id = R.id.card_divider;
      View cardDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, rather
      // than the missing-view exception below.
      return new AudioRowItemBinding((ConstraintLayout) rootView, audioItemGlyph,
          audioItemMoreButton, audioItemMuteGlyph, audioItemPlayBars, audioItemPrimaryText,
          audioItemSecondaryText, audioItemTertiaryText, audioItemTextContainer, cardDivider);
    }
    // Only the first absent id is reported. If both the more button and the mute glyph are
    // missing, id still holds audio_item_more_button when the block is left, and the message ends
    // with id/audio_item_more_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
