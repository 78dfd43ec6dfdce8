/*
 * Binds the collapsed play layout: a FrameLayout root holding a play button and its glyph, a
 * source image, a source name and an included polling overlay. The overlay is wrapped in
 * AudioPollingOverlayBinding. bind looks up the five children by id in a fixed order and
 * constructs the binding only if all exist. Otherwise it throws NullPointerException naming the
 * first absent id.
 */
package app.audio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.audio.res.IdRes;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class AudioPlayCollapsedBinding implements ViewBinding {

  @NonNull 
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout playButton;

  @NonNull
  public final TintableImageView playButtonGlyph;

  @NonNull
  public final AudioPollingOverlayBinding pollingOverlay;

  @NonNull
  public final ImageView sourceImage;

  @NonNull
  public final AlarmTextView sourceName;

  private AudioPlayCollapsedBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout playButton, @NonNull TintableImageView playButtonGlyph,
      @NonNull AudioPollingOverlayBinding pollingOverlay, @NonNull ImageView sourceImage,
      @NonNull AlarmTextView sourceName) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.playButtonGlyph = playButtonGlyph;
    this.pollingOverlay = pollingOverlay;
    this.sourceImage = sourceImage;
    this.sourceName = sourceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPlayCollapsedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // Each id this class looks up ends in _collapsed, but the field names drop the suffix. So
      // playButton holds the view with id audio_play_button_collapsed, and so on for the others.
      id = IdRes.audio_play_button_collapsed;
      FrameLayout playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = IdRes.audio_play_button_glyph_collapsed;
      TintableImageView playButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (playButtonGlyph == null) {
        break missingId;
      }

      // The overlay is wrapped right after its null check, before the image and name lookups. If
      // either of those is missing, the nested binding already exists but is discarded when bind
      // throws.
      id = IdRes.audio_polling_overlay_collapsed;
      View pollingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pollingOverlay == null) {
        break missingId;
      }
      AudioPollingOverlayBinding binding_pollingOverlay = AudioPollingOverlayBinding.bind(pollingOverlay);

      id = IdRes.audio_source_image_collapsed;
      ImageView sourceImage = ViewBindings.findChildViewById(rootView, id);
      if (sourceImage == null) {
        break missingId;
      }

      id = IdRes.audio_source_name_collapsed;
      AlarmTextView sourceName = ViewBindings.findChildViewById(rootView, id);
      if (sourceName == null) {
        break missingId;
      }

      // Reached only with all five children found. The root must be a FrameLayout for the cast to
      // succeed.
      return new AudioPlayCollapsedBinding((FrameLayout) rootView, playButton, playButtonGlyph,
          binding_pollingOverlay, sourceImage, sourceName);
    }
    // The id left by the break is resolved to its resource name. An id without one makes this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
