/*
 * Binds a Wi-Fi list row rooted at a ConstraintLayout: a network name text, security and strength
 * icons, a strength overlay, and a header subtree wrapped in RootViewBinding. inflate creates the
 * row and hands its root to bind. bind locates the header under ViewIds.include2, binds it, then
 * resolves the four direct views; a missing one raises a NullPointerException naming its ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class WifiListItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view with ID include2, not a raw view; note that the
   * field name and the ID differ.
   */
  @NonNull
  public final RootViewBinding header;

  @NonNull
  public final ImageView networkSecurityIcon;

  @NonNull
  public final ImageView networkStrengthImage;

  /**
   * This is a separate view from networkStrengthImage, and both must exist in the layout for bind
   * to succeed.
   */
  @NonNull
  public final ImageView networkStrengthOverlayImage;

  @NonNull
  public final TextView wifiNameText;

  private WifiListItemRowBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RootViewBinding header, @NonNull final ImageView networkSecurityIcon,
      @NonNull final ImageView networkStrengthImage,
      @NonNull final ImageView networkStrengthOverlayImage, @NonNull final TextView wifiNameText) {
    this.rootView = rootView;
    this.header = header;
    this.networkSecurityIcon = networkSecurityIcon;
    this.networkStrengthImage = networkStrengthImage;
    this.networkStrengthOverlayImage = networkStrengthOverlayImage;
    this.wifiNameText = wifiNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiListItemRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only informs layout params. The row is added to parent only when attachToParent is
    // true, which then requires a non-null parent.
    final View root = inflater.inflate(LayoutIds.wifi_list_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiListItemRowBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ViewIds.include2;
      // Found as a plain View and passed to RootViewBinding.bind before any other lookup. Because
      // the header is checked first, a row with none of its views reports include2.
      final View header = ViewBindings.findChildViewById(rootView, id);
      if (header != null) {
        final RootViewBinding binding_header = RootViewBinding.bind(header);
        id = ViewIds.network_security_icon;
        final ImageView networkSecurityIcon = ViewBindings.findChildViewById(rootView, id);
        if (networkSecurityIcon != null) {
          id = ViewIds.network_strength_image;
          final ImageView networkStrengthImage = ViewBindings.findChildViewById(rootView, id);
          if (networkStrengthImage != null) {
            id = ViewIds.network_strength_overlay_image;
            final ImageView networkStrengthOverlayImage = ViewBindings.findChildViewById(rootView, id);
            if (networkStrengthOverlayImage != null) {
              id = ViewIds.wifi_name_text;
              final TextView wifiNameText = ViewBindings.findChildViewById(rootView, id);
              if (wifiNameText != null) {
                // The root is cast without a check; any root other than a ConstraintLayout throws
                // a ClassCastException here.
                return new WifiListItemRowBinding((ConstraintLayout) rootView, binding_header, networkSecurityIcon, networkStrengthImage, networkStrengthOverlayImage, wifiNameText);
              }
            }
          }
        }
      }
      break missingId;
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
