/*
 * Binds a ScrollView that contains an intro title, a description and a button. bind checks the
 * button, description and title IDs in that order and returns a binding only when all three are
 * found; otherwise it throws a NullPointerException naming the first one missing. There is no
 * inflate method, so callers pass bind a root they inflated themselves.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.ViewIds;

public final class DeviceControlsIntroBinding implements ViewBinding {
  /**
   * Typed ScrollView, so the final cast in bind requires the root passed in to be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AlarmButton introButton;

  @NonNull
  public final AlarmTextView introDescription;

  @NonNull
  public final AlarmTextView introTitle;

  private DeviceControlsIntroBinding(@NonNull ScrollView rootView,
      @NonNull AlarmButton introButton, @NonNull AlarmTextView introDescription,
      @NonNull AlarmTextView introTitle) {
    this.rootView = rootView;
    this.introButton = introButton;
    this.introDescription = introDescription;
    this.introTitle = introTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceControlsIntroBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    // A layout missing both the description and the title reports
    // device_controls_intro_description, because the first failed lookup ends the block.
    missingId: {
      id = ViewIds.device_controls_intro_button;
      AlarmButton introButton = ViewBindings.findChildViewById(rootView, id);
      if (introButton == null) {
        break missingId;
      }

      id = ViewIds.device_controls_intro_description;
      AlarmTextView introDescription = ViewBindings.findChildViewById(rootView, id);
      if (introDescription == null) {
        break missingId;
      }

      id = ViewIds.device_controls_intro_title;
      AlarmTextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      // The cast is reached only after all three lookups succeed, so a missing view is reported
      // before a wrong root type would be.
      return new DeviceControlsIntroBinding((ScrollView) rootView, introButton, introDescription,
          introTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
