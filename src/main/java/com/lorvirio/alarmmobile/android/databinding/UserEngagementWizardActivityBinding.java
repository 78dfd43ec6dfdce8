/*
 * Binds the user_engagement_wizard_activity layout, a LinearLayout holding a fragment container,
 * an indeterminate loading bar and an included toolbar. The toolbar is exposed not as a view but
 * as a nested MainActivityToolbarBinding, made by passing the found view to that class's bind, so
 * toolbar children are reached through toolbarLayout's own fields. The one-argument inflate builds
 * the tree with no parent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.IndeterminateProgressBarView;

public final class UserEngagementWizardActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final IndeterminateProgressBarView loadingBar;

  @NonNull
  public final MainActivityToolbarBinding toolbarLayout;

  private UserEngagementWizardActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull IndeterminateProgressBarView loadingBar,
      @NonNull MainActivityToolbarBinding toolbarLayout) {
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
  public static UserEngagementWizardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and false skips the
    // addView call that would need a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEngagementWizardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_engagement_wizard_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEngagementWizardActivityBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      IndeterminateProgressBarView loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Found as a plain View, because its expected type is checked by
      // MainActivityToolbarBinding.bind rather than here.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // An exception from the nested bind, such as a missing toolbar child, leaves this method
      // directly and never reaches the missingId handler, whose message covers only this layout's
      // ids.
      MainActivityToolbarBinding binding_toolbarLayout = MainActivityToolbarBinding.bind(toolbarLayout);

      return new UserEngagementWizardActivityBinding((LinearLayout) rootView, fragmentContainer,
          loadingBar, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
