/*
 * Binds the mobile_credentials_screen layout, whose ConstraintLayout root holds an app bar
 * container, a fragment container, a footer image and a toolbar wrapped in a SearchToolbarBinding.
 * Both inflate overloads end in bind, which finds the children by id in order and throws an
 * exception naming the first absent one. The toolbar is the one child bound in two steps: it is
 * found as a plain View and then handed to SearchToolbarBinding.bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

public final class GalmeNiaScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appBarContainer;

  @NonNull
  public final FragmentContainerView credentialsFragment;

  @NonNull
  public final ImageView footerImage;

  /**
   * A nested binding built from the view with id toolbar_container, not that view itself.
   */
  @NonNull
  public final SearchToolbarBinding toolbarContainer;

  private GalmeNiaScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appBarContainer,
      @NonNull FragmentContainerView credentialsFragment, @NonNull ImageView footerImage,
      @NonNull SearchToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.credentialsFragment = credentialsFragment;
    this.footerImage = footerImage;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalmeNiaScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalmeNiaScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. When attachToParent is true, the addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R2.LayoutIds.mobile_credentials_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalmeNiaScreenBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R2.ViewIds.app_bar_container;;
      LinearLayout appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      id = R2.ViewIds.credentials_fragment;;
      FragmentContainerView credentialsFragment = ViewBindings.findChildViewById(rootView, id);
      if (credentialsFragment == null) {
        break missingId;
      }

      id = R2.ViewIds.footer_image;;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R2.ViewIds.toolbar_container;;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Nothing here catches an exception from the nested bind, so it propagates out of this bind.
      SearchToolbarBinding binding_toolbarContainer = SearchToolbarBinding.bind(toolbarContainer);

      return new GalmeNiaScreenBinding((ConstraintLayout) rootView, appBarContainer,
          credentialsFragment, footerImage, binding_toolbarContainer);
    }
    // For example, if the footer image is absent, id holds footer_image's value, the toolbar is
    // never looked up and the message names footer_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
