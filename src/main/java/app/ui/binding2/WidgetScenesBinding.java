/*
 * Gives typed access to a RelativeLayout holding a fragment container and a loading progress bar.
 * Either inflate overload builds the tree and passes it to bind. bind finds the container, then
 * the progress bar, and wraps them with the root, or throws naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class WidgetScenesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  private WidgetScenesBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetScenesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent works here because attachToParent is false, so addView is never
    // reached. Without a parent, the inflater has no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetScenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. The tree is added to parent only when attachToParent is true,
    // and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.widget_scenes_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetScenesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.widget_fragment_container;
      // The container is checked first, so when both views are absent the message names its id.
      // The cast requires a FragmentContainerView.
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.widget_loading_progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found.
      return new WidgetScenesBinding((RelativeLayout) rootView, fragmentContainer, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the value assigned before the failed lookup. For example, a tree with the container
    // but no progress bar reports the progress bar id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
