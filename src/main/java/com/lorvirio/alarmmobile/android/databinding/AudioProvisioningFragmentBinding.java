/*
 * Binds an already-inflated audio provisioning screen, rooted at an AlarmSwipeRefreshLayout, to
 * typed references for its controls, progress bars and zone list. The class has no inflate method,
 * so callers inflate the layout themselves and pass its root to bind. bind looks up nine child ids
 * in a fixed order and then reuses the root as the swipe-refresh field. If any id is not found, it
 * throws and names the first missing one.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class AudioProvisioningFragmentBinding implements ViewBinding {
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  @NonNull
  public final AlarmButton audioProvisioningButton;

  @NonNull
  public final Spinner audioProvisioningDropdownSpinner;

  /**
   * A ConstraintLayout Group is a helper view that is found by id like any other child. It is
   * still required, so binding fails if the layout lacks it.
   */
  @NonNull
  public final Group audioProvisioningGroup;

  @NonNull
  public final ImageView audioProvisioningImage;

  /**
   * The two progress bars share a type and are told apart only by their ids. Swapping those ids in
   * the layout would swap which field refers to which bar.
   */
  @NonNull
  public final BrandedProgressBar audioProvisioningMainProgressBar;

  @NonNull
  public final BrandedProgressBar audioProvisioningProgressBar;

  @NonNull
  public final AlarmTextView audioProvisioningPromptText;

  @NonNull
  public final FrameLayout audioProvisioningSpinnerContainer;

  /**
   * Only the container is bound here. Rows added inside it at runtime are not reachable through
   * this binding's fields.
   */
  @NonNull
  public final LinearLayout audioProvisioningZonesList;

  @NonNull
  public final AlarmSwipeRefreshLayout audioSwipeRefreshLayout;

  private AudioProvisioningFragmentBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull AlarmButton audioProvisioningButton,
      @NonNull Spinner audioProvisioningDropdownSpinner, @NonNull Group audioProvisioningGroup,
      @NonNull ImageView audioProvisioningImage,
      @NonNull BrandedProgressBar audioProvisioningMainProgressBar,
      @NonNull BrandedProgressBar audioProvisioningProgressBar,
      @NonNull AlarmTextView audioProvisioningPromptText,
      @NonNull FrameLayout audioProvisioningSpinnerContainer,
      @NonNull LinearLayout audioProvisioningZonesList,
      @NonNull AlarmSwipeRefreshLayout audioSwipeRefreshLayout) {
    this.rootView = rootView;
    this.audioProvisioningButton = audioProvisioningButton;
    this.audioProvisioningDropdownSpinner = audioProvisioningDropdownSpinner;
    this.audioProvisioningGroup = audioProvisioningGroup;
    this.audioProvisioningImage = audioProvisioningImage;
    this.audioProvisioningMainProgressBar = audioProvisioningMainProgressBar;
    this.audioProvisioningProgressBar = audioProvisioningProgressBar;
    this.audioProvisioningPromptText = audioProvisioningPromptText;
    this.audioProvisioningSpinnerContainer = audioProvisioningSpinnerContainer;
    this.audioProvisioningZonesList = audioProvisioningZonesList;
    this.audioSwipeRefreshLayout = audioSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioProvisioningFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor. The code
    // after the block runs only on failure, with id holding the missing view.
    missingId: {
      id = R.id.audio_provisioning_button;
      AlarmButton audioProvisioningButton = ViewBindings.findChildViewById(rootView, id);
      if (audioProvisioningButton == null) {
        break missingId;
      }

      id = R.id.audio_provisioning_dropdown_spinner;
      Spinner audioProvisioningDropdownSpinner = ViewBindings.findChildViewById(rootView, id);
      if (audioProvisioningDropdownSpinner == null) {
        break missingId;
      }

      // The Group is looked up like an ordinary child. If it is absent, binding stops here, before
      // the image and progress bars are checked.
      id = R.id.audio_provisioning_group;
      Group audioProvisioningGroup = ViewBindings.findChildViewById(rootView, id);
      if (audioProvisioningGroup == null) {
        break missingId;
      }

      id = R.id.audio_provisioning_image;
      ImageView audioProvisioningImage = ViewBindings.findChildViewById(rootView, id);
      if (audioProvisioningImage == null) {
        break missingId;
      }

      // For example, if this main bar is found but audio_provisioning_progress_bar is absent, the
      // block exits at the next check. id is then set to that second bar's id, and the message
      // names it.
      id = R.id.audio_provisioning_main_progress_bar;
      BrandedProgressBar audioProvisioningMainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioProvisioningMainProgressBar == null) {
        break missingId;
      }

      id = R.id.audio_provisioning_progress_bar;
      BrandedProgressBar audioProvisioningProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioProvisioningProgressBar == null) {
        break missingId;
      }

      id = R.id.audio_provisioning_prompt_text;
      AlarmTextView audioProvisioningPromptText = ViewBindings.findChildViewById(rootView, id);
      if (audioProvisioningPromptText == null) {
        break missingId;
      }

      id = R.id.audio_provisioning_spinner_container;
      FrameLayout audioProvisioningSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioProvisioningSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.audio_provisioning_zones_list;
      LinearLayout audioProvisioningZonesList = ViewBindings.findChildViewById(rootView, id);
      if (audioProvisioningZonesList == null) {
        break missingId;
      }

      // The root itself is the swipe-refresh layout, so it is reused for this field rather than
      // looked up. The cast throws ClassCastException for any other root type.
      AlarmSwipeRefreshLayout audioSwipeRefreshLayout = (AlarmSwipeRefreshLayout) rootView;

      return new AudioProvisioningFragmentBinding((AlarmSwipeRefreshLayout) rootView,
          audioProvisioningButton, audioProvisioningDropdownSpinner, audioProvisioningGroup,
          audioProvisioningImage, audioProvisioningMainProgressBar, audioProvisioningProgressBar,
          audioProvisioningPromptText, audioProvisioningSpinnerContainer,
          audioProvisioningZonesList, audioSwipeRefreshLayout);
    }
    // getResourceName turns the id from the failed lookup into its readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
