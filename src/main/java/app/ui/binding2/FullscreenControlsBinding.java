/*
 * Holds typed references to four control buttons, for fullscreen, going to recordings, mute and
 * settings. Each button is paired with a plain view named as its opaque background. There is no
 * inflate method, so a caller supplies an already built tree whose root is a ConstraintLayout.
 * bind reads the root by cast, then looks up the eight children pair by pair, each button before
 * its background. It constructs the binding, or throws naming the first id not found.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class FullscreenControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout as the root view, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TintableImageView fullscreenButton;

  /**
   * Held as a plain View, so only View methods such as visibility or alpha are reachable without a
   * cast; the other three backgrounds are typed the same way.
   */
  @NonNull
  public final View fullscreenButtonOpaqueBg;

  @NonNull
  public final TintableImageView goToRecordingsButton;

  @NonNull
  public final View goToRecordingsButtonOpaqueBg;

  @NonNull
  public final TintableImageView muteButton;

  @NonNull
  public final View muteButtonOpaqueBg;

  @NonNull
  public final TintableImageView settingsButton;

  @NonNull
  public final View settingsButtonOpaqueBg;

  private FullscreenControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull TintableImageView fullscreenButton,
      @NonNull View fullscreenButtonOpaqueBg, @NonNull TintableImageView goToRecordingsButton,
      @NonNull View goToRecordingsButtonOpaqueBg, @NonNull TintableImageView muteButton,
      @NonNull View muteButtonOpaqueBg, @NonNull TintableImageView settingsButton,
      @NonNull View settingsButtonOpaqueBg) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.fullscreenButton = fullscreenButton;
    this.fullscreenButtonOpaqueBg = fullscreenButtonOpaqueBg;
    this.goToRecordingsButton = goToRecordingsButton;
    this.goToRecordingsButtonOpaqueBg = goToRecordingsButtonOpaqueBg;
    this.muteButton = muteButton;
    this.muteButtonOpaqueBg = muteButtonOpaqueBg;
    this.settingsButton = settingsButton;
    this.settingsButtonOpaqueBg = settingsButtonOpaqueBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenControlsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Cast before the lookups, so a root of another type fails with ClassCastException and no
      // resource name is reported.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = ViewIds.fullscreen_button;
      TintableImageView fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      // Each background is looked up right after its button. If mute_button exists but
      // mute_button_opaque_bg does not, id is mute_button_opaque_bg at the break and the views
      // found earlier are discarded.
      id = ViewIds.fullscreen_button_opaque_bg;
      View fullscreenButtonOpaqueBg = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButtonOpaqueBg == null) {
        break missingId;
      }

      id = ViewIds.go_to_recordings_button;
      TintableImageView goToRecordingsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToRecordingsButton == null) {
        break missingId;
      }

      id = ViewIds.go_to_recordings_button_opaque_bg;
      View goToRecordingsButtonOpaqueBg = ViewBindings.findChildViewById(rootView, id);
      if (goToRecordingsButtonOpaqueBg == null) {
        break missingId;
      }

      id = ViewIds.mute_button;
      TintableImageView muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = ViewIds.mute_button_opaque_bg;
      View muteButtonOpaqueBg = ViewBindings.findChildViewById(rootView, id);
      if (muteButtonOpaqueBg == null) {
        break missingId;
      }

      id = ViewIds.settings_button;
      TintableImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = ViewIds.settings_button_opaque_bg;
      View settingsButtonOpaqueBg = ViewBindings.findChildViewById(rootView, id);
      if (settingsButtonOpaqueBg == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootContainer, and both refer to
      // the same object.
      return new FullscreenControlsBinding((ConstraintLayout) rootView, rootContainer,
          fullscreenButton, fullscreenButtonOpaqueBg, goToRecordingsButton,
          goToRecordingsButtonOpaqueBg, muteButton, muteButtonOpaqueBg, settingsButton,
          settingsButtonOpaqueBg);
    }
    // Reached only through a break, so id always matches the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
