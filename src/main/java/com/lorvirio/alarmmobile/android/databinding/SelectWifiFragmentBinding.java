/*
 * Gives typed access to the Wi-Fi selection page in select_wifi_fragment, whose root must be a
 * ScrollView. It holds nine plain child views plus two nested bindings: one built by
 * TorriDexHeaderBinding.bind from the torri_dex_header view, and one built by RootViewBinding.bind
 * from the divider_after_scan_networks view. bind performs eleven lookups in a fixed order and
 * builds each nested binding as soon as its view is found. It constructs the result only once
 * every lookup has passed, and otherwise throws naming the first absent ID.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.RootViewBinding;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

/**
 * The camera installation's Wi-Fi selection page: header, access point and copy-settings lists, scan and add-network rows.
 */
public final class SelectWifiFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the binding made from the torri_dex_header view rather than that view.
   */
  @NonNull
  public final TorriDexHeaderBinding torriDexHeader;

  @NonNull
  public final AlarmTextView accessPointHeading;

  @NonNull
  public final CardView accessPointsCard;

  @NonNull
  public final AlarmTextView copyNetworkSettingsHeading;

  @NonNull
  public final CardView copyNetworksListCard;

  @NonNull
  public final LinearLayout noNetworksContainerRow;

  /**
   * Holds the RootViewBinding made from the divider_after_scan_networks view, not the view itself.
   */
  @NonNull
  public final RootViewBinding dividerAfterScanNetworks;

  @NonNull
  public final BrandedProgressBar otherNetworksHeadingBrandedProgressBar;

  @NonNull
  public final AlarmTextView retryText;

  @NonNull
  public final AlarmTextView scanNetworksText;

  @NonNull
  public final AlarmTextView addNetworkText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for
   * presence.
   */
  private SelectWifiFragmentBinding(@NonNull ScrollView rootView, @NonNull TorriDexHeaderBinding torriDexHeader, @NonNull AlarmTextView accessPointHeading, @NonNull CardView accessPointsCard, @NonNull AlarmTextView copyNetworkSettingsHeading, @NonNull CardView copyNetworksListCard, @NonNull LinearLayout noNetworksContainerRow, @NonNull RootViewBinding dividerAfterScanNetworks, @NonNull BrandedProgressBar otherNetworksHeadingBrandedProgressBar, @NonNull AlarmTextView retryText, @NonNull AlarmTextView scanNetworksText, @NonNull AlarmTextView addNetworkText) {
    this.rootView = rootView;
    this.torriDexHeader = torriDexHeader;
    this.accessPointHeading = accessPointHeading;
    this.accessPointsCard = accessPointsCard;
    this.copyNetworkSettingsHeading = copyNetworkSettingsHeading;
    this.copyNetworksListCard = copyNetworksListCard;
    this.noNetworksContainerRow = noNetworksContainerRow;
    this.dividerAfterScanNetworks = dividerAfterScanNetworks;
    this.otherNetworksHeadingBrandedProgressBar = otherNetworksHeadingBrandedProgressBar;
    this.retryText = retryText;
    this.scanNetworksText = scanNetworksText;
    this.addNetworkText = addNetworkText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectWifiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectWifiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the ScrollView itself rather than parent, which
    // bind requires for its cast; the manual addView below then attaches it, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.select_wifi_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectWifiFragmentBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so the code after the block reports exactly the lookup
    // that failed: with torri_dex_header and access_point_heading present but access_points_card
    // missing, the message names access_points_card and the eight later IDs are never checked.
    int id;
    missingId: {
      id = R.id.torri_dex_header;
      View torriDexHeader = ViewBindings.findChildViewById(rootView, id);
      if (torriDexHeader == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups, so if one of them fails, this object
      // is dropped along with the thrown exception.
      TorriDexHeaderBinding binding_torriDexHeader = TorriDexHeaderBinding.bind(torriDexHeader);

      id = R.id.access_point_heading;
      AlarmTextView accessPointHeading = ViewBindings.findChildViewById(rootView, id);
      if (accessPointHeading == null) {
        break missingId;
      }

      id = R.id.access_points_card;
      CardView accessPointsCard = ViewBindings.findChildViewById(rootView, id);
      if (accessPointsCard == null) {
        break missingId;
      }

      id = R.id.copy_network_settings_heading;
      AlarmTextView copyNetworkSettingsHeading = ViewBindings.findChildViewById(rootView, id);
      if (copyNetworkSettingsHeading == null) {
        break missingId;
      }

      id = R.id.copy_networks_list_card;
      CardView copyNetworksListCard = ViewBindings.findChildViewById(rootView, id);
      if (copyNetworksListCard == null) {
        break missingId;
      }

      id = R.id.no_networks_container_row;
      LinearLayout noNetworksContainerRow = ViewBindings.findChildViewById(rootView, id);
      if (noNetworksContainerRow == null) {
        break missingId;
      }

      id = R.id.divider_after_scan_networks;
      // Looked up as a plain View because only RootViewBinding.bind works with its concrete class.
      View dividerAfterScanNetworks = ViewBindings.findChildViewById(rootView, id);
      if (dividerAfterScanNetworks == null) {
        break missingId;
      }
      RootViewBinding binding_dividerAfterScanNetworks = RootViewBinding.bind(dividerAfterScanNetworks);

      id = R.id.other_networks_heading_branded_progress_bar;
      // As with every typed lookup here, a view with this ID but of another class fails with
      // ClassCastException at this assignment rather than reaching the null check.
      BrandedProgressBar otherNetworksHeadingBrandedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (otherNetworksHeadingBrandedProgressBar == null) {
        break missingId;
      }

      id = R.id.retry_text;
      AlarmTextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.scan_networks_text;
      AlarmTextView scanNetworksText = ViewBindings.findChildViewById(rootView, id);
      if (scanNetworksText == null) {
        break missingId;
      }

      id = R.id.add_network_text;
      AlarmTextView addNetworkText = ViewBindings.findChildViewById(rootView, id);
      if (addNetworkText == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all eleven lookups pass, so a wrong root class
      // surfaces as ClassCastException, not as a missing-ID exception.
      return new SelectWifiFragmentBinding((ScrollView) rootView, binding_torriDexHeader, accessPointHeading, accessPointsCard, copyNetworkSettingsHeading, copyNetworksListCard, noNetworksContainerRow, binding_dividerAfterScanNetworks, otherNetworksHeadingBrandedProgressBar, retryText, scanNetworksText, addNetworkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
