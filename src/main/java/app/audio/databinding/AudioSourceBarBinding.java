/*
 * Binds the source bar layout. It holds three FrameLayout buttons named prev, play and next, each
 * paired with a TintableImageView glyph. It also holds an options button with its glyph, a source
 * image, three text lines, play bars and their container, a volume container, two LinearLayout
 * groups, and an included volume view wrapped in AudioAllZonesVolumeBinding. bind checks all
 * eighteen children by id in a fixed order, builds the nested binding as soon as its view is
 * found, and constructs the binding only when every lookup succeeded. Unlike the bindings that
 * cast their root, this one keeps the root as a plain View.
 */
package app.audio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.audio.res.IdRes;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;
import com.lorvirio.alarmmobile.feature.audio.ui.view.AudioPlayBarsView;
import com.lorvirio.alarmmobile.feature.audio.ui.view.InactivityTrackingFrameLayout;

public final class AudioSourceBarBinding implements ViewBinding {

  /**
   * Kept as View with no cast, so the layout root may be any view type. If the root is not a
   * ViewGroup, findChildViewById finds no children and bind throws on the first id.
   */
  @NonNull 
  private final View rootView;

  @NonNull
  public final FrameLayout nextButton;

  @NonNull
  public final TintableImageView nextButtonGlyph;

  @NonNull
  public final FrameLayout playButton;

  @NonNull
  public final TintableImageView playButtonGlyph;

  @NonNull
  public final FrameLayout prevButton;

  @NonNull
  public final TintableImageView prevButtonGlyph;

  @NonNull
  public final ImageView sourceImage;

  @NonNull
  public final FrameLayout sourceOptionsButton;

  @NonNull
  public final TintableImageView sourceOptionsButtonGlyph;

  @NonNull
  public final AudioPlayBarsView sourcePlayBars;

  @NonNull
  public final FrameLayout sourcePlayBarsContainer;

  @NonNull
  public final AlarmTextView sourceTextLine1;

  @NonNull
  public final AlarmTextView sourceTextLine2;

  @NonNull
  public final AlarmTextView sourceTextLine3;

  @NonNull
  public final InactivityTrackingFrameLayout volumeContainer;

  /**
   * A nested binding over an included view rather than a view. It is found under the
   * single_zone_volumes_container id, so its views are reached through this binding.
   */
  @NonNull
  public final AudioAllZonesVolumeBinding singleZoneVolumes;

  @NonNull
  public final LinearLayout titlesContainer;

  @NonNull
  public final LinearLayout trackAndArtistLayout;

  /**
   * Private; bind has already null-checked all nineteen arguments, the root included.
   */
  private AudioSourceBarBinding(@NonNull View rootView, @NonNull FrameLayout nextButton,
      @NonNull TintableImageView nextButtonGlyph, @NonNull FrameLayout playButton,
      @NonNull TintableImageView playButtonGlyph, @NonNull FrameLayout prevButton,
      @NonNull TintableImageView prevButtonGlyph, @NonNull ImageView sourceImage,
      @NonNull FrameLayout sourceOptionsButton,
      @NonNull TintableImageView sourceOptionsButtonGlyph, @NonNull AudioPlayBarsView sourcePlayBars,
      @NonNull FrameLayout sourcePlayBarsContainer, @NonNull AlarmTextView sourceTextLine1,
      @NonNull AlarmTextView sourceTextLine2, @NonNull AlarmTextView sourceTextLine3,
      @NonNull InactivityTrackingFrameLayout volumeContainer,
      @NonNull AudioAllZonesVolumeBinding singleZoneVolumes,
      @NonNull LinearLayout titlesContainer, @NonNull LinearLayout trackAndArtistLayout) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.nextButtonGlyph = nextButtonGlyph;
    this.playButton = playButton;
    this.playButtonGlyph = playButtonGlyph;
    this.prevButton = prevButton;
    this.prevButtonGlyph = prevButtonGlyph;
    this.sourceImage = sourceImage;
    this.sourceOptionsButton = sourceOptionsButton;
    this.sourceOptionsButtonGlyph = sourceOptionsButtonGlyph;
    this.sourcePlayBars = sourcePlayBars;
    this.sourcePlayBarsContainer = sourcePlayBarsContainer;
    this.sourceTextLine1 = sourceTextLine1;
    this.sourceTextLine2 = sourceTextLine2;
    this.sourceTextLine3 = sourceTextLine3;
    this.volumeContainer = volumeContainer;
    this.singleZoneVolumes = singleZoneVolumes;
    this.titlesContainer = titlesContainer;
    this.trackAndArtistLayout = trackAndArtistLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no inflate helper, so callers inflate the source bar themselves or pass a view found
   * inside a larger tree.
   */
  @NonNull
  public static AudioSourceBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // The eighteen lookups set id before each search. For example, if the three text lines exist
    // but audio_volume_container does not, the break leaves id equal to
    // IdRes.audio_volume_container. The nested volume view and the two containers after it are
    // then never searched.
    missingId: {
      id = IdRes.audio_next_button;
      FrameLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = IdRes.audio_next_button_glyph;
      TintableImageView nextButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonGlyph == null) {
        break missingId;
      }

      id = IdRes.audio_play_button;
      FrameLayout playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = IdRes.audio_play_button_glyph;
      TintableImageView playButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (playButtonGlyph == null) {
        break missingId;
      }

      id = IdRes.audio_prev_button;
      FrameLayout prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = IdRes.audio_prev_button_glyph;
      TintableImageView prevButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (prevButtonGlyph == null) {
        break missingId;
      }

      id = IdRes.audio_source_image;
      ImageView sourceImage = ViewBindings.findChildViewById(rootView, id);
      if (sourceImage == null) {
        break missingId;
      }

      id = IdRes.audio_source_options_button;
      FrameLayout sourceOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (sourceOptionsButton == null) {
        break missingId;
      }

      id = IdRes.audio_source_options_button_glyph;
      TintableImageView sourceOptionsButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (sourceOptionsButtonGlyph == null) {
        break missingId;
      }

      id = IdRes.audio_source_play_bars;
      AudioPlayBarsView sourcePlayBars = ViewBindings.findChildViewById(rootView, id);
      if (sourcePlayBars == null) {
        break missingId;
      }

      id = IdRes.audio_source_play_bars_container;
      FrameLayout sourcePlayBarsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sourcePlayBarsContainer == null) {
        break missingId;
      }

      id = IdRes.audio_source_text_line_1;
      AlarmTextView sourceTextLine1 = ViewBindings.findChildViewById(rootView, id);
      if (sourceTextLine1 == null) {
        break missingId;
      }

      id = IdRes.audio_source_text_line_2;
      AlarmTextView sourceTextLine2 = ViewBindings.findChildViewById(rootView, id);
      if (sourceTextLine2 == null) {
        break missingId;
      }

      id = IdRes.audio_source_text_line_3;
      AlarmTextView sourceTextLine3 = ViewBindings.findChildViewById(rootView, id);
      if (sourceTextLine3 == null) {
        break missingId;
      }

      id = IdRes.audio_volume_container;
      InactivityTrackingFrameLayout volumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (volumeContainer == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only handed to the nested binding's bind, never
      // stored itself.
      id = IdRes.single_zone_volumes_container;
      View singleZoneVolumes = ViewBindings.findChildViewById(rootView, id);
      if (singleZoneVolumes == null) {
        break missingId;
      }
      // Built before titles_container and track_and_artist_layout are checked. If either of those
      // is missing, this nested binding is discarded along with the rest.
      AudioAllZonesVolumeBinding binding_singleZoneVolumes = AudioAllZonesVolumeBinding.bind(singleZoneVolumes);

      id = IdRes.titles_container;
      LinearLayout titlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (titlesContainer == null) {
        break missingId;
      }

      id = IdRes.track_and_artist_layout;
      LinearLayout trackAndArtistLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackAndArtistLayout == null) {
        break missingId;
      }

      // rootView is passed without a cast, so once all children are found this return cannot fail
      // on the root's type.
      return new AudioSourceBarBinding(rootView, nextButton, nextButtonGlyph, playButton,
          playButtonGlyph, prevButton, prevButtonGlyph, sourceImage, sourceOptionsButton,
          sourceOptionsButtonGlyph, sourcePlayBars, sourcePlayBarsContainer, sourceTextLine1,
          sourceTextLine2, sourceTextLine3, volumeContainer, binding_singleZoneVolumes,
          titlesContainer, trackAndArtistLayout);
    }
    // Resolves the id to its resource name for the message. If the id has none,
    // Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
