/*
 * inflate builds the button's layout, adds it to a parent if asked, and passes it to bind, which
 * finds the icon and then the text by id before wrapping them with the root. A lookup that fails
 * breaks out to a single throw, so a binding is only made when both views exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

/**
 * The layout of PelreRelBottomActionBarButton: its icon above its text.
 */
public final class PelreRelBottomActionBarButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final TextView buttonText;

  private PelreRelBottomActionBarButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonIcon, @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelreRelBottomActionBarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the button's own root rather than the parent;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.pelre_rel_bottom_action_bar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelreRelBottomActionBarButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it names the view that was not
    // found; a missing text reports button_text even though the icon was found.
    missingId: {
      id = R.id.button_icon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      return new PelreRelBottomActionBarButtonBinding((LinearLayout) rootView, buttonIcon, buttonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
