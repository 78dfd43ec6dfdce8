/*
 * Wraps an already inflated ConstraintLayout header that holds an arrow image, a divider view, a
 * ConstraintLayout Group and a header TextView. bind checks the four ids in order and builds the
 * binding when all are found. Otherwise it throws a NullPointerException naming the first missing
 * id. The root itself is also stored in the container field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class SystemGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Holds the same object as the root, taken from the cast in bind rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final Group elementsGroup;

  @NonNull
  public final TextView header;

  private SystemGroupHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull Group elementsGroup,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.container = container;
    this.divider = divider;
    this.elementsGroup = elementsGroup;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemGroupHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_expand;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The cast runs in the middle of the lookups. If arrow_expand is found but the root is not a
      // ConstraintLayout, a ClassCastException is thrown before system_group_divider is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.system_group_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A Group is found by id like any other child, and it is required.
      id = R.id.system_group_elements;
      Group elementsGroup = ViewBindings.findChildViewById(rootView, id);
      if (elementsGroup == null) {
        break missingId;
      }

      id = R.id.system_group_header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new SystemGroupHeaderBinding((ConstraintLayout) rootView, arrow, container, divider,
          elementsGroup, header);
    }
    // Example: if system_group_header alone is missing, the arrow, divider and Group lookups pass,
    // and the message names system_group_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
