/*
 * Binds the movable_list_item row: a ConstraintLayout holding a drag handle, a type icon, a title,
 * an add/remove icon and a FrameLayout under add_remove_icon_button. inflate builds the row and
 * passes its root to bind. bind resolves the five children in a fixed order and returns a binding
 * only when all exist; otherwise it throws naming the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/** View binding for {@code @layout/movable_list_item}. */
public final class MovableListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by add_remove_icon, separately from addRemoveIconButton, so both IDs must exist for bind
   * to succeed.
   */
  @NonNull
  public final ImageView addRemoveIcon;

  @NonNull
  public final FrameLayout addRemoveIconButton;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final AlarmTextView title;

  @NonNull
  public final ImageView typeIcon;

  private MovableListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addRemoveIcon, @NonNull FrameLayout addRemoveIconButton,
      @NonNull ImageView dragHandle, @NonNull AlarmTextView title, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.addRemoveIcon = addRemoveIcon;
    this.addRemoveIconButton = addRemoveIconButton;
    this.dragHandle = dragHandle;
    this.title = title;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the row root as the result, while a non-null parent still lets
    // its layout_ attributes become layout params.
    View root = inflater.inflate(LayoutIds.movable_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovableListItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      id = ViewIds.add_remove_icon;
      ImageView addRemoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveIcon == null) {
        break missingId;
      }

      id = ViewIds.add_remove_icon_button;
      FrameLayout addRemoveIconButton = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveIconButton == null) {
        break missingId;
      }

      id = ViewIds.drag_handle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // The generic lookup casts to AlarmTextView, so a view of another class at title throws
      // ClassCastException on assignment.
      id = ViewIds.title;
      AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which here matches the field order.
      return new MovableListItemBinding((ConstraintLayout) rootView, addRemoveIcon,
          addRemoveIconButton, dragHandle, title, typeIcon);
    }
    // For example, a row with no drag_handle breaks after two lookups and the message names
    // drag_handle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
