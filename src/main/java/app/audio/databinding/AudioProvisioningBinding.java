/*
 * Binds the provisioning screen, rooted at an AlarmSwipeRefreshLayout, to typed references for its
 * button, dropdown spinner, image, two branded progress bars, prompt text, spinner container and
 * zones list. There is no inflate method, so callers must pass an already inflated view tree to
 * bind. bind resolves eight child IDs in order and stops at the first one that is absent. It takes
 * the refresh layout by casting the root rather than looking it up. Every field is final and
 * non-null once bind returns.
 */
package app.audio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import audiores.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class AudioProvisioningBinding implements ViewBinding {
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  @NonNull
  public final AlarmButton provisioningButton;

  @NonNull
  public final Spinner dropdownSpinner;

  @NonNull
  public final ImageView image;

  /**
   * mainProgressBar and progressBar have the same type but come from different IDs, so they are
   * not interchangeable.
   */
  @NonNull
  public final BrandedProgressBar mainProgressBar;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final AlarmTextView promptText;

  @NonNull
  public final FrameLayout spinnerContainer;

  @NonNull
  public final LinearLayout zonesList;

  @NonNull
  public final AlarmSwipeRefreshLayout refreshLayout;

  private AudioProvisioningBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull AlarmButton provisioningButton, @NonNull Spinner dropdownSpinner,
      @NonNull ImageView image, @NonNull BrandedProgressBar mainProgressBar,
      @NonNull BrandedProgressBar progressBar, @NonNull AlarmTextView promptText,
      @NonNull FrameLayout spinnerContainer, @NonNull LinearLayout zonesList,
      @NonNull AlarmSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.provisioningButton = provisioningButton;
    this.dropdownSpinner = dropdownSpinner;
    this.image = image;
    this.mainProgressBar = mainProgressBar;
    this.progressBar = progressBar;
    this.promptText = promptText;
    this.spinnerContainer = spinnerContainer;
    this.zonesList = zonesList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioProvisioningBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so on a break id names the missing view. For
    // example, if only the image is absent, the button and spinner are found and the message names
    // audio_provisioning_image.
    missingId: {
      id = R.id.audio_provisioning_button;
      AlarmButton provisioningButton = ViewBindings.findChildViewById(rootView, id);
      if (provisioningButton == null) {
        break missingId;
      }

      id = R.id.audio_provisioning_dropdown_spinner;
      Spinner dropdownSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSpinner == null) {
        break missingId;
      }

      id = R.id.audio_provisioning_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.audio_provisioning_main_progress_bar;
      BrandedProgressBar mainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      id = R.id.audio_provisioning_progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.audio_provisioning_prompt_text;
      AlarmTextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      id = R.id.audio_provisioning_spinner_container;
      FrameLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.audio_provisioning_zones_list;
      LinearLayout zonesList = ViewBindings.findChildViewById(rootView, id);
      if (zonesList == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById looks only below the root;
      // the cast throws ClassCastException for any other root type.
      AlarmSwipeRefreshLayout refreshLayout = (AlarmSwipeRefreshLayout) rootView;

      // rootView and refreshLayout end up as the same object.
      return new AudioProvisioningBinding((AlarmSwipeRefreshLayout) rootView, provisioningButton,
          dropdownSpinner, image, mainProgressBar, progressBar, promptText, spinnerContainer,
          zonesList, refreshLayout);
    }
    // Any failed lookup skips the constructor entirely, so bind never returns a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
