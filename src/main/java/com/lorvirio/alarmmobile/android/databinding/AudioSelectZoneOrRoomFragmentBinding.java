/*
 * Binds an already inflated layout whose LinearLayout root holds a controllers spinner, two
 * buttons, a polling overlay, a progress bar and a recycler view. Only bind is offered, so the
 * caller inflates the layout itself and passes the root in. Unlike the other children, the overlay
 * is not kept as a plain view. Its view is wrapped by AudioPollingOverlayBinding.bind, and callers
 * reach the overlay's children through that nested binding. As with the other lookups, bind stops
 * at the first missing id and throws with that id's resource name.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.IndeterminateProgressBarView;

public final class AudioSelectZoneOrRoomFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner audioControllersSpinner;

  @NonNull
  public final Button audioMuteAllButton;

  @NonNull
  public final Button audioPauseAllButton;

  /**
   * A nested binding rather than a view; its root is the view found under audio_polling_overlay.
   */
  @NonNull
  public final AudioPollingOverlayBinding audioPollingOverlay;

  @NonNull
  public final IndeterminateProgressBarView audioPollingProgressBar;

  @NonNull
  public final RecyclerView audioZonesRecyclerView;

  private AudioSelectZoneOrRoomFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner audioControllersSpinner, @NonNull Button audioMuteAllButton,
      @NonNull Button audioPauseAllButton, @NonNull AudioPollingOverlayBinding audioPollingOverlay,
      @NonNull IndeterminateProgressBarView audioPollingProgressBar,
      @NonNull RecyclerView audioZonesRecyclerView) {
    this.rootView = rootView;
    this.audioControllersSpinner = audioControllersSpinner;
    this.audioMuteAllButton = audioMuteAllButton;
    this.audioPauseAllButton = audioPauseAllButton;
    this.audioPollingOverlay = audioPollingOverlay;
    this.audioPollingProgressBar = audioPollingProgressBar;
    this.audioZonesRecyclerView = audioZonesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSelectZoneOrRoomFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audio_controllers_spinner;
      Spinner audioControllersSpinner = ViewBindings.findChildViewById(rootView, id);
      if (audioControllersSpinner == null) {
        break missingId;
      }

      id = R.id.audio_mute_all_button;
      Button audioMuteAllButton = ViewBindings.findChildViewById(rootView, id);
      if (audioMuteAllButton == null) {
        break missingId;
      }

      id = R.id.audio_pause_all_button;
      Button audioPauseAllButton = ViewBindings.findChildViewById(rootView, id);
      if (audioPauseAllButton == null) {
        break missingId;
      }

      id = R.id.audio_polling_overlay;
      View audioPollingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPollingOverlay == null) {
        break missingId;
      }
      // Runs as soon as the overlay view is found, before the progress bar and recycler view are
      // looked up. Any exception from the nested bind therefore comes before those later ids are
      // checked.
      AudioPollingOverlayBinding binding_audioPollingOverlay = AudioPollingOverlayBinding.bind(audioPollingOverlay);

      id = R.id.audio_polling_progress_bar;
      IndeterminateProgressBarView audioPollingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioPollingProgressBar == null) {
        break missingId;
      }

      id = R.id.audio_zones_recycler_view;
      RecyclerView audioZonesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (audioZonesRecyclerView == null) {
        break missingId;
      }

      return new AudioSelectZoneOrRoomFragmentBinding((LinearLayout) rootView,
          audioControllersSpinner, audioMuteAllButton, audioPauseAllButton,
          binding_audioPollingOverlay, audioPollingProgressBar, audioZonesRecyclerView);
    }
    // Reached only through break, and id then names the lookup that returned null. For example, it
    // is audio_zones_recycler_view when every earlier view exists but the recycler view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
