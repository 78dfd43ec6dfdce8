/*
 * inflate builds the subheader from its layout and passes it to bind, which finds its one title
 * view by id and wraps it with the root; the binding holds no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.pelrerel.res.LayoutResources;

import com.lorvirio.alarmmobile.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file safety_button_check_in_list_subheader: a month (or
 * upcoming) title above the check-in requests.
 */
public final class CheckInSubheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subheaderTitle;

  private CheckInSubheaderBinding(@NonNull LinearLayout rootView, @NonNull TextView subheaderTitle) {
    this.rootView = rootView;
    this.subheaderTitle = subheaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInSubheaderBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if takes the place of a labeled block; a missing title
    // throws NullPointerException with the resource name of subheader_title.
    int id = R.id.subheader_title;
    TextView subheaderTitle = ViewBindings.findChildViewById(rootView, id);
    if (subheaderTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new CheckInSubheaderBinding((LinearLayout) rootView, subheaderTitle);
  }

  @NonNull
  public static CheckInSubheaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the subheader's own root; attachToParent then
    // decides whether addView is called, which needs a non-null parent.
    View root = inflater.inflate(LayoutResources.safety_button_check_in_list_subheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
