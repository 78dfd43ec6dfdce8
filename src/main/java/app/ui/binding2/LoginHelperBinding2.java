/*
 * Binds the login helper screen. Its CoordinatorLayout root holds a fragment container, an action
 * bar shadow, a footer image, a loading bar with a spinner and retry texts, an overlay view, and
 * an included toolbar layout bound through SearchToolbarBinding. The one-argument inflate builds
 * the screen detached, the three-argument one can attach it, and both end in bind. bind checks
 * each child in a fixed order, stops at the first missing one and throws with its resource name.
 * The root is exposed twice, through getRoot and coordinatorRoot, as the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class LoginHelperBinding2 implements ViewBinding {
  /**
   * The same object as the view passed to bind and as coordinatorRoot; getRoot returns it.
   */
  private final CoordinatorLayout rootView;

  public final View actionBarShadow;

  public final ImageView footerImage;

  public final LinearLayout fragmentLoadingBar;

  public final AlarmTextView fragmentLoadingRetryButton;

  public final AlarmTextView fragmentLoadingRetryText;

  public final BrandedProgressBar fragmentLoadingSpinner;

  public final FragmentContainerView loginHelperContainer;

  public final CoordinatorLayout coordinatorRoot;

  /**
   * Holds a nested binding built from the view found under toolbar_layout, not that view itself.
   */
  public final SearchToolbarBinding toolbarLayout;

  public final View viewOverlay;

  private LoginHelperBinding2(CoordinatorLayout rootView, View actionBarShadow,
      ImageView footerImage, LinearLayout fragmentLoadingBar,
      AlarmTextView fragmentLoadingRetryButton, AlarmTextView fragmentLoadingRetryText,
      BrandedProgressBar fragmentLoadingSpinner, FragmentContainerView loginHelperContainer,
      CoordinatorLayout coordinatorRoot, SearchToolbarBinding toolbarLayout, View viewOverlay) {
    this.rootView = rootView;
    this.actionBarShadow = actionBarShadow;
    this.footerImage = footerImage;
    this.fragmentLoadingBar = fragmentLoadingBar;
    this.fragmentLoadingRetryButton = fragmentLoadingRetryButton;
    this.fragmentLoadingRetryText = fragmentLoadingRetryText;
    this.fragmentLoadingSpinner = fragmentLoadingSpinner;
    this.loginHelperContainer = loginHelperContainer;
    this.coordinatorRoot = coordinatorRoot;
    this.toolbarLayout = toolbarLayout;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginHelperBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate. With a null parent, the inflated root gets no parent
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginHelperBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.login_helper_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginHelperBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar_shadow;
      View actionBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (actionBarShadow == null) {
        break missingId;
      }

      id = R.id.footer_image;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.fragment_loading_bar;
      LinearLayout fragmentLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoadingBar == null) {
        break missingId;
      }

      id = R.id.fragment_loading_retry_button;
      AlarmTextView fragmentLoadingRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoadingRetryButton == null) {
        break missingId;
      }

      id = R.id.fragment_loading_retry_text;
      AlarmTextView fragmentLoadingRetryText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoadingRetryText == null) {
        break missingId;
      }

      id = R.id.fragment_loading_spinner;
      BrandedProgressBar fragmentLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.fragment_login_helper_container;
      FragmentContainerView loginHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginHelperContainer == null) {
        break missingId;
      }

      // Because the cast happens here, a root that is not a CoordinatorLayout fails with
      // ClassCastException before toolbar_layout and view_overlay are checked.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Bound right after it is found, so an exception from SearchToolbarBinding.bind surfaces
      // before view_overlay is looked up.
      SearchToolbarBinding binding_toolbarLayout = SearchToolbarBinding.bind(toolbarLayout);

      id = R.id.view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      return new LoginHelperBinding2((CoordinatorLayout) rootView, actionBarShadow, footerImage,
          fragmentLoadingBar, fragmentLoadingRetryButton, fragmentLoadingRetryText,
          fragmentLoadingSpinner, loginHelperContainer, coordinatorRoot, binding_toolbarLayout,
          viewOverlay);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, a layout
    // without view_overlay yields a message carrying that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
