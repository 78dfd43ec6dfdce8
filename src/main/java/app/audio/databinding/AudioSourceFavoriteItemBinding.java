/*
 * Binds a favorite-source row, a LinearLayout holding the name and content-creator texts, a glyph,
 * a more-button frame, play bars, a radio button and a divider. inflate creates the row from its
 * layout and passes it to bind. bind looks up seven IDs in the same order as the fields and stops
 * at the first one absent, reporting it by resource name. It returns nothing unless all seven
 * exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import audiores.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton;
import com.lorvirio.alarmmobile.feature.audio.ui.view.AudioPlayBarsView;

public final class AudioSourceFavoriteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView contentCreator;

  @NonNull
  public final ImageView glyph;

  @NonNull
  public final FrameLayout moreButton;

  @NonNull
  public final AlarmTextView name;

  @NonNull
  public final AudioPlayBarsView playBars;

  /**
   * Each row gets its own BrandedRadioButton, and nothing in this binding links the radio buttons
   * of different rows, so any single-choice rule has to be kept by the caller.
   */
  @NonNull
  public final BrandedRadioButton radioButton;

  @NonNull
  public final View divider;

  private AudioSourceFavoriteItemBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView contentCreator, @NonNull ImageView glyph,
      @NonNull FrameLayout moreButton, @NonNull AlarmTextView name,
      @NonNull AudioPlayBarsView playBars, @NonNull BrandedRadioButton radioButton,
      @NonNull View divider) {
    this.rootView = rootView;
    this.contentCreator = contentCreator;
    this.glyph = glyph;
    this.moreButton = moreButton;
    this.name = name;
    this.playBars = playBars;
    this.radioButton = radioButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to the inflater keeps the returned view as the row itself; addView then attaches
   * it when requested, and bind runs in both cases.
   */
  @NonNull
  public static AudioSourceFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_source_favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSourceFavoriteItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matches field order, so the exception names the earliest declared field whose
    // view is absent. For example, if both name and divider are missing, only
    // audio_source_favorite_name is reported.
    missingId: {
      id = R.id.audio_source_favorite_content_creator;
      AlarmTextView contentCreator = ViewBindings.findChildViewById(rootView, id);
      if (contentCreator == null) {
        break missingId;
      }

      id = R.id.audio_source_favorite_glyph;
      ImageView glyph = ViewBindings.findChildViewById(rootView, id);
      if (glyph == null) {
        break missingId;
      }

      id = R.id.audio_source_favorite_more_button;
      FrameLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.audio_source_favorite_name;
      AlarmTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.audio_source_favorite_play_bars;
      AudioPlayBarsView playBars = ViewBindings.findChildViewById(rootView, id);
      if (playBars == null) {
        break missingId;
      }

      id = R.id.audio_source_favorite_radio_button;
      BrandedRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last and throws ClassCastException for any other root
      // type.
      return new AudioSourceFavoriteItemBinding((LinearLayout) rootView, contentCreator, glyph,
          moreButton, name, playBars, radioButton, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
