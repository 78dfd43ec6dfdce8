/*
 * Binds a layout with three required children found by id under the given root: a plain background
 * view, a ConstraintLayout Group and an AlarmTextView. bind tries them in that fixed order. It
 * either returns a binding that holds all three or throws a NullPointerException naming the first
 * id it could not find. The root is kept as a plain View, so no cast is made on it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoCellDataBinding implements ViewBinding {

  @NonNull private final View rootView;

  @NonNull public final View background;

  @NonNull public final Group elements;

  @NonNull public final AlarmTextView text;

  private NoCellDataBinding(
      @NonNull View rootView,
      @NonNull View background,
      @NonNull Group elements,
      @NonNull AlarmTextView text
  ) {
    this.rootView = rootView;
    this.background = background;
    this.elements = elements;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoCellDataBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, on a miss, it holds the id that failed.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.no_cell_data_background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = ViewIds.no_cell_data_elements;
      Group elements = (Group) ViewBindings.findChildViewById(rootView, id);
      if (elements == null) {
        break missingId;
      }

      id = ViewIds.no_cell_data_txt;
      AlarmTextView text = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. Returning here skips the error path after
      // the block.
      return new NoCellDataBinding(rootView, background, elements, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
