/*
 * Binds the tablet main-activity panel layout, whose root is a LinearLayout, to typed non-null
 * fields. Those fields cover a shadow view, the footer image, the history and menu fragment
 * containers, a loading bar with retry controls and spinner, a progress bar, a snackbar container,
 * an overlay and the nested toolbar. Both inflate overloads inflate
 * R.layout.main_activity_panel_tablet without attaching it and pass the new root to bind. bind
 * looks up each child id under the root in a fixed order and builds the instance only when every
 * lookup succeeds. The toolbar include is resolved through
 * MainActivityToolbarPanelTabletBinding.bind, so a gap inside that subtree also makes this bind
 * fail.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.IndeterminateProgressBarView;

public final class MainActivityPanelTabletBinding implements ViewBinding {
  /**
   * Same object as tabletLandscapeLayout, which bind takes from the root itself; getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View actionBarShadow;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final LinearLayout footerImageLayout;

  @NonNull
  public final FrameLayout fragmentHistory;

  @NonNull
  public final LinearLayout fragmentLoadingBar;

  @NonNull
  public final AlarmTextView fragmentLoadingRetryButton;

  @NonNull
  public final AlarmTextView fragmentLoadingRetryText;

  @NonNull
  public final BrandedProgressBar fragmentLoadingSpinner;

  @NonNull
  public final FrameLayout fragmentMenu;

  @NonNull
  public final IndeterminateProgressBarView fragmentProgressBar;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final LinearLayout tabletLandscapeLayout;

  /**
   * Holds a binding for the included toolbar subtree rather than a raw view, so callers reach its
   * branding, search bar and cancel button through this object's fields.
   */
  @NonNull
  public final MainActivityToolbarPanelTabletBinding toolbarLayout;

  @NonNull
  public final View viewOverlay;

  private MainActivityPanelTabletBinding(@NonNull LinearLayout rootView,
      @NonNull View actionBarShadow, @NonNull ImageView footerImage,
      @NonNull LinearLayout footerImageLayout, @NonNull FrameLayout fragmentHistory,
      @NonNull LinearLayout fragmentLoadingBar, @NonNull AlarmTextView fragmentLoadingRetryButton,
      @NonNull AlarmTextView fragmentLoadingRetryText,
      @NonNull BrandedProgressBar fragmentLoadingSpinner, @NonNull FrameLayout fragmentMenu,
      @NonNull IndeterminateProgressBarView fragmentProgressBar,
      @NonNull CoordinatorLayout snackbarContainer, @NonNull LinearLayout tabletLandscapeLayout,
      @NonNull MainActivityToolbarPanelTabletBinding toolbarLayout, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.actionBarShadow = actionBarShadow;
    this.footerImage = footerImage;
    this.footerImageLayout = footerImageLayout;
    this.fragmentHistory = fragmentHistory;
    this.fragmentLoadingBar = fragmentLoadingBar;
    this.fragmentLoadingRetryButton = fragmentLoadingRetryButton;
    this.fragmentLoadingRetryText = fragmentLoadingRetryText;
    this.fragmentLoadingSpinner = fragmentLoadingSpinner;
    this.fragmentMenu = fragmentMenu;
    this.fragmentProgressBar = fragmentProgressBar;
    this.snackbarContainer = snackbarContainer;
    this.tabletLandscapeLayout = tabletLandscapeLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the inflated root has no parent to resolve its
   * layout attributes against and is returned detached.
   */
  @NonNull
  public static MainActivityPanelTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the view.
   */
  @NonNull
  public static MainActivityPanelTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, LayoutInflater returns the layout's own root, which bind needs.
    // With attach set to true it would return parent instead, so attaching is done by hand on the
    // next lines.
    View root = inflater.inflate(R.layout.main_activity_panel_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityPanelTabletBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception below can name the missing view.
    int id;
    // Every failed lookup breaks out past the return to the throw, so the constructor runs only
    // when all children were found. Only the first missing id in this order is reported. Example:
    // if footer_image is absent, id still holds R.id.footer_image at the break, and the message
    // names that resource.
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

      id = R.id.footer_image_layout;
      LinearLayout footerImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerImageLayout == null) {
        break missingId;
      }

      id = R.id.fragment_history;
      FrameLayout fragmentHistory = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistory == null) {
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

      id = R.id.fragment_menu;
      FrameLayout fragmentMenu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMenu == null) {
        break missingId;
      }

      id = R.id.fragment_progress_bar;
      IndeterminateProgressBarView fragmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBar == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      // The root itself fills this field, so it is taken by cast with no lookup or null check. A
      // root that is not a LinearLayout fails here with a ClassCastException, after the earlier
      // lookups.
      LinearLayout tabletLandscapeLayout = (LinearLayout) rootView;

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming the first missing toolbar
      // child. That exception propagates straight out of this method rather than through the block
      // exit below.
      MainActivityToolbarPanelTabletBinding binding_toolbarLayout = MainActivityToolbarPanelTabletBinding.bind(toolbarLayout);

      id = R.id.view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      return new MainActivityPanelTabletBinding((LinearLayout) rootView, actionBarShadow,
          footerImage, footerImageLayout, fragmentHistory, fragmentLoadingBar,
          fragmentLoadingRetryButton, fragmentLoadingRetryText, fragmentLoadingSpinner, fragmentMenu,
          fragmentProgressBar, snackbarContainer, tabletLandscapeLayout, binding_toolbarLayout,
          viewOverlay);
    }
    // Reached only through a break, with id still holding the identifier whose lookup returned
    // null. getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
