/*
 * Gives typed access to the views of the LayoutIds.activity_manage_quick_filter layout, all under
 * a ConstraintLayout root. These are a Flow helper, a divider with its own nested binding, an
 * ImageView icon and a TextView title. inflate creates the layout and hands it to bind. bind finds
 * the children in order and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuickFilterBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow flow;

  @NonNull
  public final RootViewBinding filterDivider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private QuickFilterBinding2(@NonNull final ConstraintLayout rootView, @NonNull final Flow flow,
      @NonNull final RootViewBinding filterDivider, @NonNull final ImageView icon,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.flow = flow;
    this.filterDivider = filterDivider;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickFilterBinding2 inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for the root's layout params without
    // attaching it. Attachment happens explicitly below, and only when asked.
    final View root = inflater.inflate(LayoutIds.activity_manage_quick_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static QuickFilterBinding2 bind(@NonNull final View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.quick_filter_container;
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = ViewIds.quick_filter_divider;
      View filterDividerView = ViewBindings.findChildViewById(rootView, id);
      if (filterDividerView == null) {
        break missingId;
      }
      // The divider's own contents are bound by RootViewBinding.bind. This runs only after the
      // divider view itself was found, and anything it throws passes straight out of this method.
      RootViewBinding filterDivider = RootViewBinding.bind(filterDividerView);

      id = ViewIds.quick_filter_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.quick_filter_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new QuickFilterBinding2((ConstraintLayout) rootView, flow, filterDivider, icon, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
