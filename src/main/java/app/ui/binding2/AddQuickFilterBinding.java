/*
 * Gives typed access to the views of one inflated layout: a ConstraintLayout root holding a Flow,
 * a TextView and an ImageView. inflate builds the view tree and passes it to bind. bind looks up
 * each child by id and returns a binding that holds all of them, or throws an exception naming the
 * first id it could not find. The constructor is private, so callers obtain a binding only through
 * these static methods.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class AddQuickFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow container;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  private AddQuickFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Flow container,
      @NonNull TextView description, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddQuickFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent set to false, so parent only supplies layout
    // params. It is added on the next line only when asked, which means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history_add_quick_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddQuickFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Any failed lookup jumps to the error path after this block. Reaching the return inside it
    // means all three views were found.
    missingId: {
      id = R.id.add_quick_filter_container;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // The cast throws ClassCastException if the view with that id has another type.
      Flow container = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.add_quick_filter_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.add_quick_filter_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new AddQuickFilterBinding((ConstraintLayout) rootView, container, description, icon);
    }
    // id still holds the value assigned just before the failed lookup. For example, if the
    // container is found but the description is not, the message names the description id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
