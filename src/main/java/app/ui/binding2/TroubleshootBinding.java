/*
 * Binds the troubleshoot section inside the root that a video modal fragment inflated: a Group of
 * its views, the troubleshoot and retry buttons, and the scrubber seek time label. bind checks
 * four ids in order and returns only when all are present. Otherwise it throws with the name of
 * the first one missing. The root is stored as a plain View without any cast.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R2;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The troubleshoot section of the video modal layouts: its group of views, its two buttons and its
 * scrubber seek time label, looked up inside the root that the fragment inflated.
 */
public final class TroubleshootBinding implements ViewBinding {

  @NonNull private final View rootView;

  @NonNull public final Group layoutElements;

  @NonNull public final AlarmButton troubleshootButton;

  @NonNull public final AlarmButton retryButton;

  @NonNull public final AlarmTextView scrubberSeekTime;

  private TroubleshootBinding(@NonNull View rootView, @NonNull Group layoutElements,
      @NonNull AlarmButton troubleshootButton, @NonNull AlarmButton retryButton,
      @NonNull AlarmTextView scrubberSeekTime) {
    this.rootView = rootView;
    this.layoutElements = layoutElements;
    this.troubleshootButton = troubleshootButton;
    this.retryButton = retryButton;
    this.scrubberSeekTime = scrubberSeekTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TroubleshootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.troubleshoot_layout_elements;
      // The explicit cast runs before the null check: a view of another type under this id throws
      // ClassCastException rather than the missing-view error.
      Group layoutElements = (Group) ViewBindings.findChildViewById(rootView, id);
      if (layoutElements == null) {
        break missingId;
      }

      id = ViewIds.troubleshoot_button;
      AlarmButton troubleshootButton = (AlarmButton) ViewBindings.findChildViewById(rootView, id);
      if (troubleshootButton == null) {
        break missingId;
      }

      id = ViewIds.troubleshoot_retry_button;
      AlarmButton retryButton = (AlarmButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Unlike the three ids above, this one is read from R2.ViewIds; the lookup and error path
      // are unchanged.
      id = R2.ViewIds.txt_scrubber_seek_time_troubleshoot;
      AlarmTextView scrubberSeekTime = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (scrubberSeekTime == null) {
        break missingId;
      }

      return new TroubleshootBinding(rootView, layoutElements, troubleshootButton, retryButton,
          scrubberSeekTime);
    }
    // getResourceName turns the failing id into its resource name for the message; a layout
    // lacking only the retry button reports troubleshoot_retry_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
