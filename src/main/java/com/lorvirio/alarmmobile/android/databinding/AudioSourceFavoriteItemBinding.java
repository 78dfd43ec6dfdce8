/*
 * Binds a favourite-source row whose LinearLayout root holds a content creator text, a glyph, a
 * more button, a name text, play bars, a branded radio button and a divider. inflate produces the
 * root and delegates to bind. bind fetches the seven children in a fixed order and builds the
 * binding only when none is null; otherwise it throws, naming the first absent id. Callers keep
 * the returned binding and use its final fields instead of searching for views again.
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
import com.lorvirio.alarmmobile.feature.audio.ui.view.AudioPlayBarsView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton;

public final class AudioSourceFavoriteItemBinding implements ViewBinding {
  /**
   * The inflated row itself; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView audioSourceFavoriteContentCreator;

  @NonNull
  public final ImageView audioSourceFavoriteGlyph;

  @NonNull
  public final FrameLayout audioSourceFavoriteMoreButton;

  @NonNull
  public final AlarmTextView audioSourceFavoriteName;

  @NonNull
  public final AudioPlayBarsView audioSourceFavoritePlayBars;

  @NonNull
  public final BrandedRadioButton audioSourceFavoriteRadioButton;

  @NonNull
  public final View divider;

  /**
   * Only bind calls this, after every argument has passed its null check, so no field of a
   * constructed binding is ever null.
   */
  private AudioSourceFavoriteItemBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView audioSourceFavoriteContentCreator,
      @NonNull ImageView audioSourceFavoriteGlyph,
      @NonNull FrameLayout audioSourceFavoriteMoreButton,
      @NonNull AlarmTextView audioSourceFavoriteName,
      @NonNull AudioPlayBarsView audioSourceFavoritePlayBars,
      @NonNull BrandedRadioButton audioSourceFavoriteRadioButton, @NonNull View divider) {
    this.rootView = rootView;
    this.audioSourceFavoriteContentCreator = audioSourceFavoriteContentCreator;
    this.audioSourceFavoriteGlyph = audioSourceFavoriteGlyph;
    this.audioSourceFavoriteMoreButton = audioSourceFavoriteMoreButton;
    this.audioSourceFavoriteName = audioSourceFavoriteName;
    this.audioSourceFavoritePlayBars = audioSourceFavoritePlayBars;
    this.audioSourceFavoriteRadioButton = audioSourceFavoriteRadioButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSourceFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added below if requested, so the view handed to bind
    // is always the row root rather than the parent.
    View root = inflater.inflate(R.layout.audio_source_favorite_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSourceFavoriteItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The label is the exit for every failed lookup. id keeps its last assigned value, so the code
    // after the block knows which view was absent.
    missingId: {
      id = R.id.audio_source_favorite_content_creator;
      AlarmTextView audioSourceFavoriteContentCreator = ViewBindings.findChildViewById(rootView, id);
      if (audioSourceFavoriteContentCreator == null) {
        break missingId;
      }

      id = R.id.audio_source_favorite_glyph;
      ImageView audioSourceFavoriteGlyph = ViewBindings.findChildViewById(rootView, id);
      if (audioSourceFavoriteGlyph == null) {
        break missingId;
      }

      id = R.id.audio_source_favorite_more_button;
      FrameLayout audioSourceFavoriteMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (audioSourceFavoriteMoreButton == null) {
        break missingId;
      }

      id = R.id.audio_source_favorite_name;
      AlarmTextView audioSourceFavoriteName = ViewBindings.findChildViewById(rootView, id);
      if (audioSourceFavoriteName == null) {
        break missingId;
      }

      id = R.id.audio_source_favorite_play_bars;
      AudioPlayBarsView audioSourceFavoritePlayBars = ViewBindings.findChildViewById(rootView, id);
      if (audioSourceFavoritePlayBars == null) {
        break missingId;
      }

      id = R.id.audio_source_favorite_radio_button;
      BrandedRadioButton audioSourceFavoriteRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioSourceFavoriteRadioButton == null) {
        break missingId;
      }

      // The divider is checked last. If the radio button and the divider are both absent, id holds
      // audio_source_favorite_radio_button when the block is left, and that is the name reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new AudioSourceFavoriteItemBinding((LinearLayout) rootView,
          audioSourceFavoriteContentCreator, audioSourceFavoriteGlyph, audioSourceFavoriteMoreButton,
          audioSourceFavoriteName, audioSourceFavoritePlayBars, audioSourceFavoriteRadioButton,
          divider);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message shows a
    // resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
