/*
 * Binds the privacy overlay's button, container, icon and text under a root that is kept as a
 * plain View. There is no inflate method, so callers must inflate or obtain the view tree
 * themselves and pass it to bind, which throws on the first of the four ids it cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import app.resources2.ViewIds;

public final class PrivacyOverlayBinding implements ViewBinding {
  /**
   * Typed as View, so bind needs no cast and accepts any root view containing the four children.
   */
  private final View rootView;

  public final AlarmButton overlayButton;

  public final LinearLayout overlayContainer;

  public final ImageView overlayIcon;

  public final TextView overlayText;

  private PrivacyOverlayBinding(View rootView, AlarmButton overlayButton,
      LinearLayout overlayContainer, ImageView overlayIcon,
      TextView overlayText) {
    this.rootView = rootView;
    this.overlayButton = overlayButton;
    this.overlayContainer = overlayContainer;
    this.overlayIcon = overlayIcon;
    this.overlayText = overlayText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The only way to create this binding; rootView must already hold all four views, or the first
   * one missing is named in the thrown exception.
   */
  public static PrivacyOverlayBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.privacy_overlay_button;
      AlarmButton overlayButton = ViewBindings.findChildViewById(rootView, id);
      if (overlayButton == null) {
        break missingId;
      }

      id = ViewIds.privacy_overlay_container;
      LinearLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = ViewIds.privacy_overlay_icon;
      ImageView overlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (overlayIcon == null) {
        break missingId;
      }

      id = ViewIds.privacy_overlay_text;
      TextView overlayText = ViewBindings.findChildViewById(rootView, id);
      if (overlayText == null) {
        break missingId;
      }

      // No cast of the root, unlike the other bindings, so once all four children are found this
      // return cannot fail.
      return new PrivacyOverlayBinding(rootView, overlayButton, overlayContainer, overlayIcon,
          overlayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
