/*
 * Binds a ConstraintLayout root that holds a bank of camera control buttons and progress bars,
 * many paired with a separate opaque background view, plus two sub-layouts that get their own
 * binding objects. bind walks twenty-six IDs in a fixed order. For twenty-four of them it keeps
 * the found view as is. For the privacy-mode and siren containers it first checks the plain View
 * and then passes it to the matching nested binding's bind. If any lookup returns null, control
 * leaves the labeled block and a NullPointerException names the first missing ID. Only a complete
 * set reaches the private constructor, so every public field of an instance is non-null.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;
import app.resources2.ViewIds;

public final class CameraControlsBinding2 implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. It is a different object from bottomContainer,
   * which is a ConstraintLayout found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * A binding object, not a view. bind builds it from the view found under
   * camera_privacy_mode_view, so the views inside that container are reached through this object
   * rather than directly from this class.
   */
  @NonNull
  public final TalteRixModeBinding privacyModeView;

  @NonNull
  public final CameraSirenBinding sirenView;

  @NonNull
  public final TintableImageView enhanceButton;

  @NonNull
  public final BrandedProgressBar enhanceProgressBar;

  @NonNull
  public final LinearLayout enhanceWrapperLayout;

  /**
   * Each field ending in OpaqueBg is a separate plain View with its own ID, next to the control it
   * is named after. bind requires every one of them just as strictly as the controls themselves.
   */
  @NonNull
  public final View enhanceWrapperLayoutOpaqueBg;

  @NonNull
  public final AlarmTextView enhancedToggleText;

  @NonNull
  public final TintableImageView fullscreenButton;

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
  public final TintableImageView presetsButton;

  @NonNull
  public final View presetsButtonOpaqueBg;

  @NonNull
  public final View privacyModeOpaqueBg;

  @NonNull
  public final TintableImageView recordNowButton;

  @NonNull
  public final View recordNowButtonOpaqueBg;

  @NonNull
  public final TintableImageView seasonalButton;

  @NonNull
  public final View seasonalButtonOpaqueBg;

  @NonNull
  public final BrandedProgressBar seasonalProgressBar;

  @NonNull
  public final View seasonalProgressBarOpaqueBg;

  @NonNull
  public final View sirenOpaqueBg;

  @NonNull
  public final TintableImageView stateOfChargeButton;

  @NonNull
  public final View stateOfChargeButtonOpaqueBg;

  /**
   * Private and reached only from bind, which passes arguments in exactly this order. Many
   * neighbouring parameters share a type (TintableImageView or View), so swapping two of them in
   * that call would still compile but would put the wrong view in each field.
   */
  private CameraControlsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull TalteRixModeBinding privacyModeView,
      @NonNull CameraSirenBinding sirenView, @NonNull TintableImageView enhanceButton,
      @NonNull BrandedProgressBar enhanceProgressBar,
      @NonNull LinearLayout enhanceWrapperLayout, @NonNull View enhanceWrapperLayoutOpaqueBg,
      @NonNull AlarmTextView enhancedToggleText, @NonNull TintableImageView fullscreenButton,
      @NonNull View fullscreenButtonOpaqueBg,
      @NonNull TintableImageView goToRecordingsButton,
      @NonNull View goToRecordingsButtonOpaqueBg, @NonNull TintableImageView muteButton,
      @NonNull View muteButtonOpaqueBg, @NonNull TintableImageView presetsButton,
      @NonNull View presetsButtonOpaqueBg, @NonNull View privacyModeOpaqueBg,
      @NonNull TintableImageView recordNowButton, @NonNull View recordNowButtonOpaqueBg,
      @NonNull TintableImageView seasonalButton, @NonNull View seasonalButtonOpaqueBg,
      @NonNull BrandedProgressBar seasonalProgressBar,
      @NonNull View seasonalProgressBarOpaqueBg, @NonNull View sirenOpaqueBg,
      @NonNull TintableImageView stateOfChargeButton,
      @NonNull View stateOfChargeButtonOpaqueBg) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.privacyModeView = privacyModeView;
    this.sirenView = sirenView;
    this.enhanceButton = enhanceButton;
    this.enhanceProgressBar = enhanceProgressBar;
    this.enhanceWrapperLayout = enhanceWrapperLayout;
    this.enhanceWrapperLayoutOpaqueBg = enhanceWrapperLayoutOpaqueBg;
    this.enhancedToggleText = enhancedToggleText;
    this.fullscreenButton = fullscreenButton;
    this.fullscreenButtonOpaqueBg = fullscreenButtonOpaqueBg;
    this.goToRecordingsButton = goToRecordingsButton;
    this.goToRecordingsButtonOpaqueBg = goToRecordingsButtonOpaqueBg;
    this.muteButton = muteButton;
    this.muteButtonOpaqueBg = muteButtonOpaqueBg;
    this.presetsButton = presetsButton;
    this.presetsButtonOpaqueBg = presetsButtonOpaqueBg;
    this.privacyModeOpaqueBg = privacyModeOpaqueBg;
    this.recordNowButton = recordNowButton;
    this.recordNowButtonOpaqueBg = recordNowButtonOpaqueBg;
    this.seasonalButton = seasonalButton;
    this.seasonalButtonOpaqueBg = seasonalButtonOpaqueBg;
    this.seasonalProgressBar = seasonalProgressBar;
    this.seasonalProgressBarOpaqueBg = seasonalProgressBarOpaqueBg;
    this.sirenOpaqueBg = sirenOpaqueBg;
    this.stateOfChargeButton = stateOfChargeButton;
    this.stateOfChargeButtonOpaqueBg = stateOfChargeButtonOpaqueBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraControlsBinding2 bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    // The first null lookup ends the block, so the exception reports only one ID. For example, a
    // layout lacking both mute_button and siren_opaque_bg reports mute_button, because it is
    // checked earlier in the sequence.
    missingId: {
      id = ViewIds.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.camera_privacy_mode_view;
      // Held as a plain View because only its presence is checked here. The typed views inside it
      // are resolved by the nested binding's bind on the next line.
      View viewprivacyModeView = ViewBindings.findChildViewById(rootView, id);
      if (viewprivacyModeView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested binding is built even when a later ID
      // turns out to be missing and the whole call throws. The local object is then simply
      // dropped.
      TalteRixModeBinding privacyModeView = TalteRixModeBinding.bind(viewprivacyModeView);

      id = ViewIds.camera_siren_view;
      View viewsirenView = ViewBindings.findChildViewById(rootView, id);
      if (viewsirenView == null) {
        break missingId;
      }
      // Same pattern as the privacy-mode container: the null check just above means the nested
      // bind is only ever given a found view.
      CameraSirenBinding sirenView = CameraSirenBinding.bind(viewsirenView);

      // The enhance controls are checked one after another. Unlike most buttons below,
      // enhanceButton has no opaque background of its own; the background belongs to
      // enhance_wrapper_layout instead.
      id = ViewIds.enhance_button;
      TintableImageView enhanceButton = ViewBindings.findChildViewById(rootView, id);
      if (enhanceButton == null) {
        break missingId;
      }

      id = ViewIds.enhance_progress_bar;
      BrandedProgressBar enhanceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (enhanceProgressBar == null) {
        break missingId;
      }

      id = ViewIds.enhance_wrapper_layout;
      LinearLayout enhanceWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (enhanceWrapperLayout == null) {
        break missingId;
      }

      id = ViewIds.enhance_wrapper_layout_opaque_bg;
      View enhanceWrapperLayoutOpaqueBg = ViewBindings.findChildViewById(rootView, id);
      if (enhanceWrapperLayoutOpaqueBg == null) {
        break missingId;
      }

      id = ViewIds.enhanced_toggle_text;
      AlarmTextView enhancedToggleText = ViewBindings.findChildViewById(rootView, id);
      if (enhancedToggleText == null) {
        break missingId;
      }

      id = ViewIds.fullscreen_button;
      TintableImageView fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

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

      id = ViewIds.presets_button;
      TintableImageView presetsButton = ViewBindings.findChildViewById(rootView, id);
      if (presetsButton == null) {
        break missingId;
      }

      id = ViewIds.presets_button_opaque_bg;
      View presetsButtonOpaqueBg = ViewBindings.findChildViewById(rootView, id);
      if (presetsButtonOpaqueBg == null) {
        break missingId;
      }

      // privacy_mode_opaque_bg and siren_opaque_bg are checked long after the containers they are
      // named after, because the lookups follow the field declaration order rather than pairing
      // each background with its control.
      id = ViewIds.privacy_mode_opaque_bg;
      View privacyModeOpaqueBg = ViewBindings.findChildViewById(rootView, id);
      if (privacyModeOpaqueBg == null) {
        break missingId;
      }

      id = ViewIds.record_now_button;
      TintableImageView recordNowButton = ViewBindings.findChildViewById(rootView, id);
      if (recordNowButton == null) {
        break missingId;
      }

      id = ViewIds.record_now_button_opaque_bg;
      View recordNowButtonOpaqueBg = ViewBindings.findChildViewById(rootView, id);
      if (recordNowButtonOpaqueBg == null) {
        break missingId;
      }

      id = ViewIds.seasonal_button;
      TintableImageView seasonalButton = ViewBindings.findChildViewById(rootView, id);
      if (seasonalButton == null) {
        break missingId;
      }

      id = ViewIds.seasonal_button_opaque_bg;
      View seasonalButtonOpaqueBg = ViewBindings.findChildViewById(rootView, id);
      if (seasonalButtonOpaqueBg == null) {
        break missingId;
      }

      id = ViewIds.seasonal_progress_bar;
      BrandedProgressBar seasonalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (seasonalProgressBar == null) {
        break missingId;
      }

      id = ViewIds.seasonal_progress_bar_opaque_bg;
      View seasonalProgressBarOpaqueBg = ViewBindings.findChildViewById(rootView, id);
      if (seasonalProgressBarOpaqueBg == null) {
        break missingId;
      }

      id = ViewIds.siren_opaque_bg;
      View sirenOpaqueBg = ViewBindings.findChildViewById(rootView, id);
      if (sirenOpaqueBg == null) {
        break missingId;
      }

      id = ViewIds.state_of_charge_button;
      TintableImageView stateOfChargeButton = ViewBindings.findChildViewById(rootView, id);
      if (stateOfChargeButton == null) {
        break missingId;
      }

      id = ViewIds.state_of_charge_button_opaque_bg;
      View stateOfChargeButtonOpaqueBg = ViewBindings.findChildViewById(rootView, id);
      if (stateOfChargeButtonOpaqueBg == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. The root cast here throws
      // ClassCastException if the view given to bind is not a ConstraintLayout, but only after all
      // twenty-six lookups have succeeded.
      return new CameraControlsBinding2((ConstraintLayout) rootView, bottomContainer, privacyModeView,
          sirenView, enhanceButton, enhanceProgressBar, enhanceWrapperLayout,
          enhanceWrapperLayoutOpaqueBg, enhancedToggleText, fullscreenButton,
          fullscreenButtonOpaqueBg, goToRecordingsButton, goToRecordingsButtonOpaqueBg, muteButton,
          muteButtonOpaqueBg, presetsButton, presetsButtonOpaqueBg, privacyModeOpaqueBg,
          recordNowButton, recordNowButtonOpaqueBg, seasonalButton, seasonalButtonOpaqueBg,
          seasonalProgressBar, seasonalProgressBarOpaqueBg, sirenOpaqueBg, stateOfChargeButton,
          stateOfChargeButtonOpaqueBg);
    }
    // Reached only through a break. id is whichever of the twenty-six IDs was checked last before
    // the failure, and getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
