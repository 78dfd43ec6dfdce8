/*
 * Builds the view holder for the wifi_share_network_container layout: inflate creates the tree and
 * passes its root to bind, which finds the close button, fragment container, title and wifi groups
 * by ID and stores them with the root. The root itself appears twice, as getRoot() and as
 * rootLayout. The wifi_groups child is wrapped in a nested WifiNetworksBinding. A missing child
 * ends bind with a NullPointerException naming its ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class WifiShareNetworkContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RtlImageView closeButton;

  /**
   * This binding reads fragment_container as a FrameLayout, while ActivityWifiConfigurationBinding
   * reads the same ID as a FragmentContainerView. Each binding types the view from its own layout.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Refers to the same object as rootView, so rootLayout and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AlarmTextView shareWifiTitle;

  @NonNull
  public final WifiNetworksBinding wifiGroups;

  private WifiShareNetworkContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RtlImageView closeButton, @NonNull FrameLayout fragmentContainer,
      @NonNull ConstraintLayout rootLayout, @NonNull AlarmTextView shareWifiTitle,
      @NonNull WifiNetworksBinding wifiGroups) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.fragmentContainer = fragmentContainer;
    this.rootLayout = rootLayout;
    this.shareWifiTitle = shareWifiTitle;
    this.wifiGroups = wifiGroups;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiShareNetworkContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent that is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiShareNetworkContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back and can be cast to
    // ConstraintLayout by bind.
    View root = inflater.inflate(R2.LayoutIds.wifi_share_network_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiShareNetworkContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R2.ViewIds.close_button;
      RtlImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R2.ViewIds.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // rootLayout is the root itself, so it is cast instead of looked up. findChildViewById
      // searches the children of rootView, and bind does no missing-ID check for the root. A
      // non-ConstraintLayout root throws ClassCastException here, before the title and wifi groups
      // are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R2.ViewIds.share_wifi_title;
      AlarmTextView shareWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareWifiTitle == null) {
        break missingId;
      }

      id = R2.ViewIds.wifi_groups;
      View wifiGroups = ViewBindings.findChildViewById(rootView, id);
      if (wifiGroups == null) {
        break missingId;
      }
      // WifiNetworksBinding.bind runs on the found view, so any lookups it does happen before this
      // holder is built.
      WifiNetworksBinding binding_wifiGroups = WifiNetworksBinding.bind(wifiGroups);

      return new WifiShareNetworkContainerBinding((ConstraintLayout) rootView, closeButton,
          fragmentContainer, rootLayout, shareWifiTitle, binding_wifiGroups);
    }
    // id still holds the ID whose lookup failed. getResourceName turns it into a
    // package:type/entry name, so the message names the view, such as an id/close_button entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
