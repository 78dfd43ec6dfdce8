/*
 * Binds a notification settings page rooted in a ConstraintLayout. The page has a
 * call-notification switch, a low-battery switch, a footer text, an image, and two included
 * sections, a header and a divider, each wrapped in its own binding. inflate creates the layout
 * and passes it to bind, which looks up the six children in order and binds each included section
 * as soon as it is found. Binding stops at the first missing child and throws with its resource
 * name. The nested binds can also throw for views inside their sections.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

import app.resources2.R2;
import app.ui.binding3.DividerBinding;

public final class PostInstallationNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedSwitch callNotificationSwitch;

  @NonNull
  public final BrandedSwitch lowBatterySwitch;

  @NonNull
  public final TextView notificationFooter;

  @NonNull
  public final TorriDexHeaderBinding notificationHeader;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final DividerBinding toggleDivider;

  private PostInstallationNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedSwitch callNotificationSwitch, @NonNull BrandedSwitch lowBatterySwitch,
      @NonNull TextView notificationFooter,
      @NonNull TorriDexHeaderBinding notificationHeader,
      @NonNull ImageView notificationImage, @NonNull DividerBinding toggleDivider) {
    this.rootView = rootView;
    this.callNotificationSwitch = callNotificationSwitch;
    this.lowBatterySwitch = lowBatterySwitch;
    this.notificationFooter = notificationFooter;
    this.notificationHeader = notificationHeader;
    this.notificationImage = notificationImage;
    this.toggleDivider = toggleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostInstallationNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent so the root gets layout parameters, but not attached. The addView
    // below attaches it only if requested.
    View root = inflater.inflate(R2.LayoutIds.post_installation_notification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostInstallationNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.ViewIds.call_notification_switch;
      BrandedSwitch callNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (callNotificationSwitch == null) {
        break missingId;
      }

      id = R2.ViewIds.low_battery_notification_switch;
      BrandedSwitch lowBatterySwitch = ViewBindings.findChildViewById(rootView, id);
      if (lowBatterySwitch == null) {
        break missingId;
      }

      id = R2.ViewIds.notification_page_footer;
      TextView notificationFooter = ViewBindings.findChildViewById(rootView, id);
      if (notificationFooter == null) {
        break missingId;
      }

      id = R2.ViewIds.notification_page_header;
      // Looked up as a plain View and handed to TorriDexHeaderBinding.bind, which builds the
      // header's own references from it.
      View notificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeader == null) {
        break missingId;
      }
      TorriDexHeaderBinding binding_notificationHeader = TorriDexHeaderBinding.bind(notificationHeader);

      id = R2.ViewIds.notification_page_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R2.ViewIds.toggle_divider;
      View toggleDivider = ViewBindings.findChildViewById(rootView, id);
      if (toggleDivider == null) {
        break missingId;
      }
      // The divider comes from a binding class in another package and is bound the same way as the
      // header. Because it runs last, any failure inside it happens only after every other child
      // here was found.
      DividerBinding binding_toggleDivider = DividerBinding.bind(toggleDivider);

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PostInstallationNotificationBinding((ConstraintLayout) rootView,
          callNotificationSwitch, lowBatterySwitch, notificationFooter,
          binding_notificationHeader, notificationImage, binding_toggleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
