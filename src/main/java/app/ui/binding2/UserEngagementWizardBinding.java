/*
 * Binds an activity layout inflated from user_engagement_wizard_activity: a LinearLayout root
 * holding a fragment container, a progress bar and an included toolbar bound through
 * ToolbarLayoutBinding. The one-argument inflate creates the tree detached with no parent, and the
 * three-argument form can attach it. Both end in bind, which resolves each child in order and
 * nests the toolbar binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.IndeterminateProgressBarView;

public final class UserEngagementWizardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final IndeterminateProgressBarView loadingBar;

  /**
   * A nested binding rather than a View, so callers reach the toolbar's children through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  private UserEngagementWizardBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull IndeterminateProgressBarView loadingBar, @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.loadingBar = loadingBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEngagementWizardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false means no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEngagementWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.user_engagement_wizard_activity, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent; the one-argument overload never reaches this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEngagementWizardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.fragment_container;
      FragmentContainerView fragmentContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.loading_bar;
      IndeterminateProgressBarView loadingBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_layout;
      View toolbarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built only after the toolbar view is found. An exception from ToolbarLayoutBinding.bind
      // passes straight out without the missing-id message.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new UserEngagementWizardBinding((LinearLayout) rootView, fragmentContainer,
          loadingBar, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
