/*
 * Binds an already inflated view tree, whose root must be a LinearLayout, to typed references for
 * a controllers spinner, two buttons, a nested polling overlay, a progress bar and a recycler
 * view. The single entry point, bind, looks up each child by resource ID in a fixed order and
 * stops at the first one it cannot find. The overlay is wrapped through
 * AudioPollingOverlayBinding.bind before the later lookups run. Every reference is final and set
 * once in the private constructor, so callers read them as public fields after bind returns.
 */
package app.audio.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import audiores.R;

import com.lorvirio.alarmmobile.commonui.view.IndeterminateProgressBarView;

public final class AudioControllersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner controllersSpinner;

  @NonNull
  public final Button muteAllButton;

  @NonNull
  public final Button pauseAllButton;

  /**
   * Holds a wrapper around the overlay view rather than the view itself; the view is reached
   * through the wrapper's getRoot().
   */
  @NonNull
  public final AudioPollingOverlayBinding pollingOverlay;

  @NonNull
  public final IndeterminateProgressBarView pollingProgressBar;

  @NonNull
  public final RecyclerView zonesRecyclerView;

  private AudioControllersBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner controllersSpinner, @NonNull Button muteAllButton,
      @NonNull Button pauseAllButton, @NonNull AudioPollingOverlayBinding pollingOverlay,
      @NonNull IndeterminateProgressBarView pollingProgressBar,
      @NonNull RecyclerView zonesRecyclerView) {
    this.rootView = rootView;
    this.controllersSpinner = controllersSpinner;
    this.muteAllButton = muteAllButton;
    this.pauseAllButton = pauseAllButton;
    this.pollingOverlay = pollingOverlay;
    this.pollingProgressBar = pollingProgressBar;
    this.zonesRecyclerView = zonesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioControllersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the ID being
    // searched for, so the code after the block can name that ID in the exception.
    missingId: {
      id = R.id.audio_controllers_spinner;
      Spinner controllersSpinner = ViewBindings.findChildViewById(rootView, id);
      if (controllersSpinner == null) {
        break missingId;
      }

      id = R.id.audio_mute_all_button;
      Button muteAllButton = ViewBindings.findChildViewById(rootView, id);
      if (muteAllButton == null) {
        break missingId;
      }

      id = R.id.audio_pause_all_button;
      Button pauseAllButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseAllButton == null) {
        break missingId;
      }

      id = R.id.audio_polling_overlay;
      View pollingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pollingOverlay == null) {
        break missingId;
      }
      // Runs only after the overlay view was found, so the nested bind never receives null; it
      // casts the view to FrameLayout and throws ClassCastException if the layout uses another
      // type.
      AudioPollingOverlayBinding binding_pollingOverlay = AudioPollingOverlayBinding.bind(pollingOverlay);

      id = R.id.audio_polling_progress_bar;
      IndeterminateProgressBarView pollingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pollingProgressBar == null) {
        break missingId;
      }

      id = R.id.audio_zones_recycler_view;
      RecyclerView zonesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (zonesRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded; any other root
      // type throws ClassCastException here.
      return new AudioControllersBinding((LinearLayout) rootView, controllersSpinner, muteAllButton,
          pauseAllButton, binding_pollingOverlay, pollingProgressBar, zonesRecyclerView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
