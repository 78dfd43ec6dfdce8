/*
 * Gives typed access to the notification settings page: two branded switches, a footer, an image,
 * and two included layouts, a header and a divider, each wrapped in its own binding. inflate
 * creates the page and delegates to bind, which walks the ids in field order, binds each include
 * as soon as it is found, and throws on the first absent id with its resource name. The resulting
 * instance holds only non-null references, fixed for its lifetime.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

public final class PostInstallationNotificationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedSwitch callNotificationSwitch;

  @NonNull
  public final BrandedSwitch lowBatteryNotificationSwitch;

  @NonNull
  public final TextView notificationPageFooter;

  /**
   * A nested binding for the header include; the header's inner views are reached through this
   * object.
   */
  @NonNull
  public final TorriDexHeaderBinding notificationPageHeader;

  @NonNull
  public final ImageView notificationPageImage;

  /**
   * A nested binding for the divider include, built from the view found under toggle_divider.
   */
  @NonNull
  public final HorizontalDividerLineBinding toggleDivider;

  private PostInstallationNotificationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedSwitch callNotificationSwitch,
      @NonNull BrandedSwitch lowBatteryNotificationSwitch, @NonNull TextView notificationPageFooter,
      @NonNull TorriDexHeaderBinding notificationPageHeader,
      @NonNull ImageView notificationPageImage, @NonNull HorizontalDividerLineBinding toggleDivider) {
    this.rootView = rootView;
    this.callNotificationSwitch = callNotificationSwitch;
    this.lowBatteryNotificationSwitch = lowBatteryNotificationSwitch;
    this.notificationPageFooter = notificationPageFooter;
    this.notificationPageHeader = notificationPageHeader;
    this.notificationPageImage = notificationPageImage;
    this.toggleDivider = toggleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostInstallationNotificationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the page view rather than the parent, which bind
    // needs; the page is added to the parent by hand only when requested.
    View root = inflater.inflate(R.layout.post_installation_notification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostInstallationNotificationFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.call_notification_switch;
      BrandedSwitch callNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (callNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.low_battery_notification_switch;
      BrandedSwitch lowBatteryNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.notification_page_footer;
      TextView notificationPageFooter = ViewBindings.findChildViewById(rootView, id);
      if (notificationPageFooter == null) {
        break missingId;
      }

      id = R.id.notification_page_header;
      // Looked up as a plain View because it is an include; its typed wrapper is built on the next
      // line from the view found here.
      View notificationPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationPageHeader == null) {
        break missingId;
      }
      // Binding the header here means an exception raised by TorriDexHeaderBinding.bind stops this
      // method before notification_page_image is looked up.
      TorriDexHeaderBinding binding_notificationPageHeader = TorriDexHeaderBinding.bind(notificationPageHeader);

      id = R.id.notification_page_image;
      ImageView notificationPageImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationPageImage == null) {
        break missingId;
      }

      id = R.id.toggle_divider;
      View toggleDivider = ViewBindings.findChildViewById(rootView, id);
      if (toggleDivider == null) {
        break missingId;
      }
      HorizontalDividerLineBinding binding_toggleDivider = HorizontalDividerLineBinding.bind(toggleDivider);

      return new PostInstallationNotificationFragmentBinding((ConstraintLayout) rootView,
          callNotificationSwitch, lowBatteryNotificationSwitch, notificationPageFooter,
          binding_notificationPageHeader, notificationPageImage, binding_toggleDivider);
    }
    // Reached only through a break; id is the last one assigned, so if toggle_divider is absent
    // the message ends in id/toggle_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
