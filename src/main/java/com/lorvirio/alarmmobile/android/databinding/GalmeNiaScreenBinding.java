/*
 * Binds the mobile_credentials_screen layout: an app bar container, a fragment container, a footer
 * image and an included toolbar. bind looks each one up by id, throwing on the first that is
 * missing, and binds the toolbar through MainActivityToolbarBinding so its own children are
 * reachable through a nested binding. The one-argument inflate builds the tree with no parent.
 */
package com.lorvirio.alarmmobile.android.databinding;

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

import com.lorvirio.alarmmobile.android.R;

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
   * Nested binding, not a view: its root is the view found under toolbar_container.
   */
  @NonNull
  public final MainActivityToolbarBinding toolbarContainer;

  private GalmeNiaScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appBarContainer,
      @NonNull FragmentContainerView credentialsFragment, @NonNull ImageView footerImage,
      @NonNull MainActivityToolbarBinding toolbarContainer) {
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
    // Builds the tree without a parent, so the root gets no layout params from one and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalmeNiaScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind casts.
    View root = inflater.inflate(R.layout.mobile_credentials_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalmeNiaScreenBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.app_bar_container;
      LinearLayout appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      id = R.id.credentials_fragment;
      FragmentContainerView credentialsFragment = ViewBindings.findChildViewById(rootView, id);
      if (credentialsFragment == null) {
        break missingId;
      }

      id = R.id.footer_image;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      // Found as a plain View because it is handed on to MainActivityToolbarBinding.bind rather
      // than stored directly.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Whatever that bind throws for the toolbar's own children propagates out of this method
      // unchanged.
      MainActivityToolbarBinding binding_toolbarContainer = MainActivityToolbarBinding.bind(toolbarContainer);

      return new GalmeNiaScreenBinding((ConstraintLayout) rootView, appBarContainer,
          credentialsFragment, footerImage, binding_toolbarContainer);
    }
    // id names the first of the four lookups that failed, in the order they run above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
