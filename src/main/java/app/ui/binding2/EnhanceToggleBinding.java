/*
 * Binds a toggle layout whose root is a LinearLayout holding an icon, a progress bar and a text
 * view. bind casts the root first, then looks up the three children in order; the first missing id
 * is named in a NullPointerException, otherwise the constructor receives all of them. The root
 * appears twice, as the private rootView returned by getRoot and as the public root field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

import app.resources2.R2;

/**
 * Holds references to the views of a layout, looked up by id.
 */
public final class EnhanceToggleBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed as a public field so callers can reach the root without
   * getRoot.
   */
  public final LinearLayout root;

  public final ImageView enhanceToggleIcon;

  public final BrandedProgressBar enhanceToggleProgressBar;

  public final AlarmTextView enhancedToggleText;

  private EnhanceToggleBinding(LinearLayout rootView, LinearLayout root,
      ImageView enhanceToggleIcon, BrandedProgressBar enhanceToggleProgressBar,
      AlarmTextView enhancedToggleText) {
    this.rootView = rootView;
    this.root = root;
    this.enhanceToggleIcon = enhanceToggleIcon;
    this.enhanceToggleProgressBar = enhanceToggleProgressBar;
    this.enhancedToggleText = enhancedToggleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EnhanceToggleBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any child is searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R2.ViewIds.enhance_toggle_icon;
      ImageView enhanceToggleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (enhanceToggleIcon == null) {
        break missingId;
      }

      id = R2.ViewIds.enhance_toggle_progress_bar;
      BrandedProgressBar enhanceToggleProgressBar = (BrandedProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (enhanceToggleProgressBar == null) {
        break missingId;
      }

      id = R2.ViewIds.enhanced_toggle_text;
      AlarmTextView enhancedToggleText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (enhancedToggleText == null) {
        break missingId;
      }

      // Passes the root twice, once for getRoot and once for the root field; both refer to the
      // same object.
      return new EnhanceToggleBinding((LinearLayout) rootView, root, enhanceToggleIcon,
          enhanceToggleProgressBar, enhancedToggleText);
    }
    // Reached only through a break; id still holds the id of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
