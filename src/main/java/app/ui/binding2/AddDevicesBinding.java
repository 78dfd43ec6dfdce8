/*
 * Gives typed access to the views of the new_user_setup_add_devices_layout layout. inflate builds
 * that layout and hands the root to bind. bind looks up six required children by id and passes
 * them, with the root, to the private constructor, and getRoot returns that root. If any child is
 * missing, bind throws instead, so an instance always has every field set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.R;

public final class AddDevicesBinding implements ViewBinding {
  /**
   * Found under the id add_device_buttons.
   */
  @NonNull
  public final LinearLayout addDevices;

  @NonNull
  public final ActionButton addDevicesButton;

  @NonNull
  public final AlarmTextView description;

  @NonNull
  public final ImageView deviceIcons;

  @NonNull
  public final AlarmTextView header;

  @NonNull
  public final AlarmButton noThanksButton;

  @NonNull
  private final LinearLayout rootView;

  private AddDevicesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addDevices,
      @NonNull ActionButton addDevicesButton, @NonNull AlarmTextView description,
      @NonNull ImageView deviceIcons, @NonNull AlarmTextView header,
      @NonNull AlarmButton noThanksButton) {
    this.rootView = rootView;
    this.addDevices = addDevices;
    this.addDevicesButton = addDevicesButton;
    this.description = description;
    this.deviceIcons = deviceIcons;
    this.header = header;
    this.noThanksButton = noThanksButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDevicesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id before the lookup, so after a break id names the view that was not
    // found. For example, if add_device_buttons is present but add_devices_button is not, the
    // message names add_devices_button and the later ids are never checked.
    missingId: {
      id = R.id.add_device_buttons;
      LinearLayout addDevices = ViewBindings.findChildViewById(rootView, id);
      if (addDevices == null) {
        break missingId;
      }

      id = R.id.add_devices_button;
      ActionButton addDevicesButton = ViewBindings.findChildViewById(rootView, id);
      if (addDevicesButton == null) {
        break missingId;
      }

      id = R.id.add_devices_description;
      AlarmTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.device_icons;
      ImageView deviceIcons = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcons == null) {
        break missingId;
      }

      id = R.id.new_user_setup_page_header;
      AlarmTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.user_engagement_no_thanks_button;
      AlarmButton noThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AddDevicesBinding((LinearLayout) rootView, addDevices, addDevicesButton,
          description, deviceIcons, header, noThanksButton);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout parameters to the new root, while attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.new_user_setup_add_devices_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
