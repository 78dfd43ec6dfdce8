/*
 * Binds a network-row layout rooted in a ConstraintLayout, capturing its progress bar, texts,
 * icons, guideline and two inner LinearLayouts. The divider child is an included layout, so it is
 * wrapped in its own DividerBinding rather than stored as a plain view. bind looks up all twelve
 * children in a fixed order and throws, naming the first absent ID. Callers then reach nested
 * parts of the divider through the divider field's own binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding3.DividerBinding;

import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

/**
 * Field order and lookup order match, and this order decides which ID the error reports when
 * several are absent.
 */
public final class NetworkConnectingBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final BrandedProgressBar connectingProgressBar;

  public final DividerBinding divider;

  public final LinearLayout endIconsLayout;

  public final TextView networkNameText;

  public final TextView networkStateText;

  public final ImageView securityImage;

  public final ImageView settingsImage;

  public final Guideline startGuideline;

  public final LinearLayout textLayout;

  public final ImageView wifiImage;

  public final ImageView wifiIssueImage;

  public final ImageView wifiOverlayImage;

  private NetworkConnectingBinding(ConstraintLayout root, BrandedProgressBar connectingProgressBar,
      DividerBinding divider, LinearLayout endIconsLayout, TextView networkNameText,
      TextView networkStateText, ImageView securityImage, ImageView settingsImage,
      Guideline startGuideline, LinearLayout textLayout, ImageView wifiImage,
      ImageView wifiIssueImage, ImageView wifiOverlayImage) {
    this.root = root;
    this.connectingProgressBar = connectingProgressBar;
    this.divider = divider;
    this.endIconsLayout = endIconsLayout;
    this.networkNameText = networkNameText;
    this.networkStateText = networkStateText;
    this.securityImage = securityImage;
    this.settingsImage = settingsImage;
    this.startGuideline = startGuideline;
    this.textLayout = textLayout;
    this.wifiImage = wifiImage;
    this.wifiIssueImage = wifiIssueImage;
    this.wifiOverlayImage = wifiOverlayImage;
  }

  /**
   * Structured like the other bind methods in this package. The one difference is the divider
   * step, which wraps the found view in a nested binding before continuing.
   */
  public static NetworkConnectingBinding bind(View view) {
    int id;
    missingId: {
      id = ViewIds.connectingProgressBar;
      BrandedProgressBar connectingProgressBar = ViewBindings.findChildViewById(view, id);
      if (connectingProgressBar == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // Typed as plain View because only its presence is checked here; its inner structure is left
      // to DividerBinding.
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }
      // Runs only after the null check, so DividerBinding.bind always receives a real view.
      // Whatever it does when that view lacks its own children happens before any later lookup in
      // this method.
      DividerBinding dividerBinding = DividerBinding.bind(divider);

      id = ViewIds.endIconsLayout;
      LinearLayout endIconsLayout = ViewBindings.findChildViewById(view, id);
      if (endIconsLayout == null) {
        break missingId;
      }

      id = ViewIds.networkNameText;
      TextView networkNameText = ViewBindings.findChildViewById(view, id);
      if (networkNameText == null) {
        break missingId;
      }

      id = ViewIds.networkStateText;
      TextView networkStateText = ViewBindings.findChildViewById(view, id);
      if (networkStateText == null) {
        break missingId;
      }

      id = ViewIds.securityImage;
      ImageView securityImage = ViewBindings.findChildViewById(view, id);
      if (securityImage == null) {
        break missingId;
      }

      id = ViewIds.settingsImage;
      ImageView settingsImage = ViewBindings.findChildViewById(view, id);
      if (settingsImage == null) {
        break missingId;
      }

      id = ViewIds.startGuideline;
      // A Guideline is a child view of the ConstraintLayout, so it is found by ID like any widget,
      // even though it draws nothing.
      Guideline startGuideline = ViewBindings.findChildViewById(view, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ViewIds.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(view, id);
      if (textLayout == null) {
        break missingId;
      }

      id = ViewIds.wifiImage;
      ImageView wifiImage = ViewBindings.findChildViewById(view, id);
      if (wifiImage == null) {
        break missingId;
      }

      id = ViewIds.wifiIssueImage;
      ImageView wifiIssueImage = ViewBindings.findChildViewById(view, id);
      if (wifiIssueImage == null) {
        break missingId;
      }

      id = ViewIds.wifiOverlayImage;
      ImageView wifiOverlayImage = ViewBindings.findChildViewById(view, id);
      if (wifiOverlayImage == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a different root class throws
      // ClassCastException here after all twelve lookups have passed.
      return new NetworkConnectingBinding((ConstraintLayout) view, connectingProgressBar,
          dividerBinding, endIconsLayout, networkNameText, networkStateText, securityImage,
          settingsImage, startGuideline, textLayout, wifiImage, wifiIssueImage, wifiOverlayImage);
    }
    // For example, if wifiImage is absent, id holds ViewIds.wifiImage, so wifiIssueImage and
    // wifiOverlayImage are never searched and the message names wifiImage.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
