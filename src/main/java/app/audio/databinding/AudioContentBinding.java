/*
 * Wraps the audio content layout, a LinearLayout whose children show the current source, the play
 * state, the play and volume buttons and a volume panel. It also contains two sub-layouts, which
 * are exposed as nested bindings rather than plain views. bind checks seventeen ids in a fixed
 * order and builds the instance only when all of them resolve. The first id that fails aborts with
 * a NullPointerException naming it. Each nested binding is built from the child view found for it,
 * partway through that same pass.
 */
package app.audio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import audio.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;
import com.lorvirio.alarmmobile.feature.audio.ui.view.AudioPlayBarsView;
import com.lorvirio.alarmmobile.feature.audio.ui.view.InactivityTrackingFrameLayout;
import com.lorvirio.alarmmobile.feature.audio.ui.view.MultipleZonesVolumeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudioContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final AlarmTextView contentCreatorText;

  @NonNull
  public final AlarmTextView noSourceText;

  /**
   * Found under audio_play_bars_view.
   */
  @NonNull
  public final AudioPlayBarsView playBarsView;

  @NonNull
  public final FrameLayout playPauseContainer;

  @NonNull
  public final TintableImageView playPauseGlyph;

  /**
   * Found under audio_play_status_mute_glyph; it is a plain ImageView, unlike the tintable play
   * and volume glyphs.
   */
  @NonNull
  public final ImageView playStatusMuteGlyph;

  /**
   * A nested binding, not a View. It is built by AudioPollingOverlayBinding.bind from the child
   * found under audio_polling_overlay, so reach that sub-layout's views through this object.
   */
  @NonNull
  public final AudioPollingOverlayBinding pollingOverlay;

  /**
   * A nested binding built by AudioSelectorBinding.bind from the child found under audio_selector.
   */
  @NonNull
  public final AudioSelectorBinding selector;

  @NonNull
  public final LinearLayout sourceContainer;

  @NonNull
  public final ImageView sourceGlyph;

  @NonNull
  public final LinearLayout sourceMetadataContainer;

  @NonNull
  public final AlarmTextView sourceText;

  @NonNull
  public final FrameLayout volumeButtonContainer;

  @NonNull
  public final TintableImageView volumeButtonGlyph;

  /**
   * Found under audio_volume_container.
   */
  @NonNull
  public final InactivityTrackingFrameLayout volumeContainer;

  /**
   * Found under audio_volume_view; it is a separate field from volumeContainer, so updating one
   * does not touch the other.
   */
  @NonNull
  public final MultipleZonesVolumeView volumeView;

  /**
   * Private, so every instance comes from bind. The argument order here must match the call at the
   * end of bind, since many arguments share a type and a swap would still compile.
   */
  private AudioContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull AlarmTextView contentCreatorText,
      @NonNull AlarmTextView noSourceText, @NonNull AudioPlayBarsView playBarsView,
      @NonNull FrameLayout playPauseContainer, @NonNull TintableImageView playPauseGlyph,
      @NonNull ImageView playStatusMuteGlyph, @NonNull AudioPollingOverlayBinding pollingOverlay,
      @NonNull AudioSelectorBinding selector, @NonNull LinearLayout sourceContainer,
      @NonNull ImageView sourceGlyph, @NonNull LinearLayout sourceMetadataContainer,
      @NonNull AlarmTextView sourceText, @NonNull FrameLayout volumeButtonContainer,
      @NonNull TintableImageView volumeButtonGlyph,
      @NonNull InactivityTrackingFrameLayout volumeContainer,
      @NonNull MultipleZonesVolumeView volumeView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentCreatorText = contentCreatorText;
    this.noSourceText = noSourceText;
    this.playBarsView = playBarsView;
    this.playPauseContainer = playPauseContainer;
    this.playPauseGlyph = playPauseGlyph;
    this.playStatusMuteGlyph = playStatusMuteGlyph;
    this.pollingOverlay = pollingOverlay;
    this.selector = selector;
    this.sourceContainer = sourceContainer;
    this.sourceGlyph = sourceGlyph;
    this.sourceMetadataContainer = sourceMetadataContainer;
    this.sourceText = sourceText;
    this.volumeButtonContainer = volumeButtonContainer;
    this.volumeButtonGlyph = volumeButtonGlyph;
    this.volumeContainer = volumeContainer;
    this.volumeView = volumeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind is offered, so the content layout must already be inflated before this is called.
   * Lookups search below rootView, so the root's own id is not matched.
   */
  @NonNull
  public static AudioContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, with id still holding the id that was being checked.
    missingId: {
      id = R.id.audio_content_container;
      LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.audio_content_creator_text;
      AlarmTextView contentCreatorText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentCreatorText == null) {
        break missingId;
      }

      id = R.id.audio_no_source_text;
      AlarmTextView noSourceText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (noSourceText == null) {
        break missingId;
      }

      id = R.id.audio_play_bars_view;
      AudioPlayBarsView playBarsView = (AudioPlayBarsView) ViewBindings.findChildViewById(rootView, id);
      if (playBarsView == null) {
        break missingId;
      }

      id = R.id.audio_play_pause_button_container;
      FrameLayout playPauseContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (playPauseContainer == null) {
        break missingId;
      }

      id = R.id.audio_play_pause_button_glyph;
      TintableImageView playPauseGlyph = (TintableImageView) ViewBindings.findChildViewById(rootView, id);
      if (playPauseGlyph == null) {
        break missingId;
      }

      id = R.id.audio_play_status_mute_glyph;
      ImageView playStatusMuteGlyph = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playStatusMuteGlyph == null) {
        break missingId;
      }

      id = R.id.audio_polling_overlay;
      // Kept as a plain View with no cast, because only the nested binding built from it is
      // stored.
      View pollingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pollingOverlay == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups. If it throws, audio_selector and every id
      // after it are never checked.
      AudioPollingOverlayBinding binding_pollingOverlay = AudioPollingOverlayBinding.bind(pollingOverlay);

      id = R.id.audio_selector;
      // Fetched as a plain View for the same reason as the polling overlay: only its nested
      // binding is kept.
      View selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }
      // Must follow the null check above, so that AudioSelectorBinding.bind never receives a
      // missing view.
      AudioSelectorBinding binding_selector = AudioSelectorBinding.bind(selector);

      id = R.id.audio_source_container;
      LinearLayout sourceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sourceContainer == null) {
        break missingId;
      }

      id = R.id.audio_source_glyph;
      ImageView sourceGlyph = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sourceGlyph == null) {
        break missingId;
      }

      id = R.id.audio_source_metadata_container;
      LinearLayout sourceMetadataContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sourceMetadataContainer == null) {
        break missingId;
      }

      id = R.id.audio_source_text;
      AlarmTextView sourceText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.audio_volume_button_container;
      FrameLayout volumeButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (volumeButtonContainer == null) {
        break missingId;
      }

      id = R.id.audio_volume_button_glyph;
      TintableImageView volumeButtonGlyph = (TintableImageView) ViewBindings.findChildViewById(rootView, id);
      if (volumeButtonGlyph == null) {
        break missingId;
      }

      id = R.id.audio_volume_container;
      // The cast to InactivityTrackingFrameLayout must agree with the view type declared for this
      // id in the layout, or it throws ClassCastException.
      InactivityTrackingFrameLayout volumeContainer = (InactivityTrackingFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (volumeContainer == null) {
        break missingId;
      }

      id = R.id.audio_volume_view;
      MultipleZonesVolumeView volumeView = (MultipleZonesVolumeView) ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Nested bindings are passed in place of the raw
      // overlay and selector views.
      return new AudioContentBinding((LinearLayout) rootView, contentContainer, contentCreatorText,
          noSourceText, playBarsView, playPauseContainer, playPauseGlyph, playStatusMuteGlyph,
          binding_pollingOverlay, binding_selector, sourceContainer, sourceGlyph,
          sourceMetadataContainer, sourceText, volumeButtonContainer, volumeButtonGlyph,
          volumeContainer, volumeView);
    }
    // Reports the first failed id in package:type/entry form; later ids stay unchecked, so one run
    // can reveal only one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
