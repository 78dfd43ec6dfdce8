/*
 * Wraps the one text view of a small LinearLayout item so callers can set its text without a
 * lookup. inflate builds the item from its layout resource, optionally adds it to parent, and
 * passes the root to bind. bind fails with a NullPointerException if the text view is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class InformativeBottomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView informativeText;

  private InformativeBottomItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView informativeText) {
    this.rootView = rootView;
    this.informativeText = informativeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformativeBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root itself, which bind needs; parent
    // only supplies layout parameters.
    View root = inflater.inflate(LayoutIds.document_settings_informative_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformativeBottomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.bottom_group_informative_text_view;
      TextView informativeText = ViewBindings.findChildViewById(rootView, id);
      if (informativeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item root is not a LinearLayout.
      return new InformativeBottomItemBinding((LinearLayout) rootView, informativeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
