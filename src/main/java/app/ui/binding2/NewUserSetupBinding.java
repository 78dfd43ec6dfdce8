/*
 * Binds the root LinearLayout of LayoutIds.new_user_setup_fragment_mvp together with its one
 * required child, layoutHolder. inflate creates the tree and calls bind, and bind throws
 * NullPointerException when layoutHolder is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class NewUserSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHolder;

  private NewUserSetupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutHolder) {
    this.rootView = rootView;
    this.layoutHolder = layoutHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind then casts to
    // LinearLayout; attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.new_user_setup_fragment_mvp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserSetupBinding bind(@NonNull View rootView) {
    // A single lookup, so the error path is written inline with the id constant instead of the
    // labelled-block form.
    LinearLayout layoutHolder = ViewBindings.findChildViewById(rootView, ViewIds.layout_holder);
    if (layoutHolder == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.layout_holder);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NewUserSetupBinding((LinearLayout) rootView, layoutHolder);
  }
}
