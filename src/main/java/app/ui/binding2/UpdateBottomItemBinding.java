/*
 * Wraps the document_settings_update_bottom_item layout, a LinearLayout root holding an
 * ActionButton. inflate creates the layout and hands its root to bind, which finds the button
 * under bottom_item_update_button and exposes it as updateButton.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpdateBottomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton updateButton;

  private UpdateBottomItemBinding(@NonNull LinearLayout rootView,
      @NonNull ActionButton updateButton) {
    this.rootView = rootView;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.document_settings_update_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The button is required. If it is absent, this throws NullPointerException with the resource
   * name of bottom_item_update_button instead of returning a binding. The root is cast to
   * LinearLayout only after the button is found.
   */
  @NonNull
  public static UpdateBottomItemBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.bottom_item_update_button;
      ActionButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      return new UpdateBottomItemBinding((LinearLayout) rootView, updateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
