/*
 * Gives typed access to the list_item_layout layout: a border view, name and details texts, an
 * icon and an RtlImageView found under selected_icon, all inside a ConstraintLayout root. inflate
 * builds the layout and passes it to bind. bind requires all five children and throws at the first
 * one it cannot find, so every field of a returned binding refers to a view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import app.resources2.R;

public final class SelectableItemBinding implements ViewBinding {
  /**
   * Typed as a plain View, so bind accepts any view class under item_border.
   */
  @NonNull
  public final View border;

  @NonNull
  public final AlarmTextView details;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AlarmTextView name;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RtlImageView selectedIcon;

  private SelectableItemBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull AlarmTextView details, @NonNull ImageView icon, @NonNull AlarmTextView name,
      @NonNull RtlImageView selectedIcon) {
    this.rootView = rootView;
    this.border = border;
    this.details = details;
    this.icon = icon;
    this.name = name;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With item_border, item_details and item_icon found but item_name missing, id ends as
    // item_name and selected_icon is not looked up.
    missingId: {
      id = R.id.item_border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.item_details;
      AlarmTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_name;
      AlarmTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      RtlImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SelectableItemBinding((ConstraintLayout) rootView, border, details, icon, name,
          selectedIcon);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SelectableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent decides whether addView attaches
    // the root, and in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
