/*
 * Binds an access-point screen's views to typed fields, starting from an already inflated root.
 * bind walks eight ids under the ScrollView root and checks that each one exists. It wraps the
 * header view in its own TorriDexHeaderBinding, so callers reach the header's children through a
 * nested holder. The other fields are plain views: the Wi-Fi image, lock icon and name text, the
 * settings button, the instruction steps container, a main view group and a loading indicator.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;

public final class DeviceAccessPointFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding rather than a view: it is built by TorriDexHeaderBinding.bind on the child
   * found at connect_wifi_header.
   */
  @NonNull
  public final TorriDexHeaderBinding connectWifiHeader;

  @NonNull
  public final AppCompatImageView connectWifiImage;

  @NonNull
  public final ImageView connectWifiLockIcon;

  @NonNull
  public final TextView connectWifiName;

  @NonNull
  public final AlarmButton gotoWifiSettingsButton;

  @NonNull
  public final LinearLayout instructionStepsContainer;

  @NonNull
  public final ViewGroup mainViewGroup;

  /**
   * Typed only as View, so any view type at loading_icon is accepted; calls specific to a subtype
   * need a cast.
   */
  @NonNull
  public final View loadingIcon;

  private DeviceAccessPointFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TorriDexHeaderBinding connectWifiHeader,
      @NonNull AppCompatImageView connectWifiImage, @NonNull ImageView connectWifiLockIcon,
      @NonNull TextView connectWifiName, @NonNull AlarmButton gotoWifiSettingsButton,
      @NonNull LinearLayout instructionStepsContainer, @NonNull ViewGroup mainViewGroup, @NonNull View loadingIcon) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.mainViewGroup = mainViewGroup;
    this.connectWifiHeader = connectWifiHeader;
    this.connectWifiImage = connectWifiImage;
    this.connectWifiLockIcon = connectWifiLockIcon;
    this.connectWifiName = connectWifiName;
    this.gotoWifiSettingsButton = gotoWifiSettingsButton;
    this.instructionStepsContainer = instructionStepsContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAccessPointFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Order decides which id is reported. The header is checked first and the loading icon last,
    // so a screen missing only loading_icon passes seven lookups before failing.
    missingId: {
      id = R.id.connect_wifi_header;
      View connectWifiHeader = ViewBindings.findChildViewById(rootView, id);
      if (connectWifiHeader == null) {
        break missingId;
      }
      // The header is bound as soon as its view is found, before the other lookups run. If
      // TorriDexHeaderBinding.bind throws, that exception leaves this method as is, without the
      // message below.
      TorriDexHeaderBinding binding_connectWifiHeader = TorriDexHeaderBinding.bind(connectWifiHeader);

      id = R.id.connect_wifi_image;
      AppCompatImageView connectWifiImage = ViewBindings.findChildViewById(rootView, id);
      if (connectWifiImage == null) {
        break missingId;
      }

      id = R.id.connect_wifi_lock_icon;
      ImageView connectWifiLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectWifiLockIcon == null) {
        break missingId;
      }

      id = R.id.connect_wifi_name;
      TextView connectWifiName = ViewBindings.findChildViewById(rootView, id);
      if (connectWifiName == null) {
        break missingId;
      }

      id = R.id.goto_wifi_settings_button;
      AlarmButton gotoWifiSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoWifiSettingsButton == null) {
        break missingId;
      }

      id = R.id.instruction_steps_container;
      LinearLayout instructionStepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (instructionStepsContainer == null) {
        break missingId;
      }

      id = R.id.main_view_group;
      ViewGroup mainViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainViewGroup == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      View loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      // Stores the nested header binding, not the raw header view, in connectWifiHeader; a root
      // that is not a ScrollView fails the cast here.
      return new DeviceAccessPointFragmentBinding((ScrollView) rootView, binding_connectWifiHeader,
          connectWifiImage, connectWifiLockIcon, connectWifiName, gotoWifiSettingsButton,
          instructionStepsContainer, mainViewGroup, loadingIcon);
    }
    // The leftover id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
