/*
 * Binds five children of a root that is held as a plain View: a replay button, a background view,
 * a Group and two text views. Only bind is offered, so the caller provides an already inflated
 * root. The root is stored without a cast, so bind accepts any view type as root and cannot fail
 * on its type. It fails only when a child id is missing, and then names the first such id.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class ReplayControlsBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Named rootView rather than root; getRoot returns it as a View, so a caller that needs a
   * ViewGroup must cast it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AlarmButton btnReplayButton;

  /**
   * Looked up as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View replayBackground;

  /**
   * A ConstraintLayout Group; its visibility applies to every view it references.
   */
  @NonNull
  public final Group replayLayoutElements;

  @NonNull
  public final AlarmTextView timeoutInfo;

  @NonNull
  public final AlarmTextView txtScrubberSeekTimeReplay;

  private ReplayControlsBinding(@NonNull View rootView, @NonNull AlarmButton btnReplayButton,
      @NonNull View replayBackground, @NonNull Group replayLayoutElements,
      @NonNull AlarmTextView timeoutInfo, @NonNull AlarmTextView txtScrubberSeekTimeReplay) {
    this.rootView = rootView;
    this.btnReplayButton = btnReplayButton;
    this.replayBackground = replayBackground;
    this.replayLayoutElements = replayLayoutElements;
    this.timeoutInfo = timeoutInfo;
    this.txtScrubberSeekTimeReplay = txtScrubberSeekTimeReplay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplayControlsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. If replay_background and timeout_info are both absent, the
    // message names replay_background, because that lookup breaks first.
    missingId: {
      id = R.id.btn_replay_button;
      AlarmButton btnReplayButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnReplayButton == null) {
        break missingId;
      }

      id = R.id.replay_background;
      View replayBackground = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (replayBackground == null) {
        break missingId;
      }

      id = R.id.replay_layout_elements;
      Group replayLayoutElements = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (replayLayoutElements == null) {
        break missingId;
      }

      id = R.id.timeout_info;
      AlarmTextView timeoutInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeoutInfo == null) {
        break missingId;
      }

      id = R.id.txt_scrubber_seek_time_replay;
      AlarmTextView txtScrubberSeekTimeReplay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtScrubberSeekTimeReplay == null) {
        break missingId;
      }

      // The root is passed on unchanged, with no cast, so there is no ClassCastException step
      // here.
      return new ReplayControlsBinding(rootView, btnReplayButton, replayBackground,
          replayLayoutElements, timeoutInfo, txtScrubberSeekTimeReplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
