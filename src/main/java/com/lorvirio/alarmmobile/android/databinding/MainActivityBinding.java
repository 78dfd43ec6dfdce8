/*
 * Holds typed references to the views of the main_activity layout, built by inflate or bind. bind
 * looks up each view by ID, wraps the toolbar in its own nested binding, and passes everything to
 * the private constructor. Required views stop binding with an exception naming the first missing
 * ID. Four containers are looked up without any check, so any of them may be null on a returned
 * binding, and callers must test them before use.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.IndeterminateProgressBarView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityBinding implements ViewBinding {
  /**
   * Kept as a plain View and never cast, so this layout's root may be of any view type, unlike the
   * LinearLayout required by LoginActivityBinding.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View actionBarShadow;

  /**
   * bind stores whatever this lookup returns without checking it, so the field is null when the
   * inflated layout has no view with this ID; the same holds for bottomNavigationView,
   * drawerLayout and fragmentContainer.
   */
  @Nullable
  public final FragmentContainerView alarmModeContainer;

  @Nullable
  public final BottomNavigationView bottomNavigationView;

  @Nullable
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final LinearLayout footerImageLayout;

  @Nullable
  public final FragmentContainerView fragmentContainer;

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

  /**
   * Holds the nested binding built over the included toolbar layout rather than a view.
   */
  @NonNull
  public final MainActivityToolbarBinding toolbarLayout;

  @NonNull
  public final View viewOverlay;

  /**
   * Only bind calls this; the four nullable parameters may arrive as null, and every other
   * parameter has already been checked.
   */
  private MainActivityBinding(@NonNull View rootView, @NonNull View actionBarShadow,
      @Nullable FragmentContainerView alarmModeContainer,
      @Nullable BottomNavigationView bottomNavigationView, @Nullable DrawerLayout drawerLayout,
      @NonNull ImageView footerImage, @NonNull LinearLayout footerImageLayout,
      @Nullable FragmentContainerView fragmentContainer, @NonNull FrameLayout fragmentHistory,
      @NonNull LinearLayout fragmentLoadingBar,
      @NonNull AlarmTextView fragmentLoadingRetryButton,
      @NonNull AlarmTextView fragmentLoadingRetryText,
      @NonNull BrandedProgressBar fragmentLoadingSpinner, @NonNull FrameLayout fragmentMenu,
      @NonNull IndeterminateProgressBarView fragmentProgressBar,
      @NonNull CoordinatorLayout snackbarContainer, @NonNull MainActivityToolbarBinding toolbarLayout,
      @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.actionBarShadow = actionBarShadow;
    this.alarmModeContainer = alarmModeContainer;
    this.bottomNavigationView = bottomNavigationView;
    this.drawerLayout = drawerLayout;
    this.footerImage = footerImage;
    this.footerImageLayout = footerImageLayout;
    this.fragmentContainer = fragmentContainer;
    this.fragmentHistory = fragmentHistory;
    this.fragmentLoadingBar = fragmentLoadingBar;
    this.fragmentLoadingRetryButton = fragmentLoadingRetryButton;
    this.fragmentLoadingRetryText = fragmentLoadingRetryText;
    this.fragmentLoadingSpinner = fragmentLoadingSpinner;
    this.fragmentMenu = fragmentMenu;
    this.fragmentProgressBar = fragmentProgressBar;
    this.snackbarContainer = snackbarContainer;
    this.toolbarLayout = toolbarLayout;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * As in the login binding, the parent is given to the inflater only for layout params; the root
   * is added with addView afterwards when attachToParent is set, and bind runs after that.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block with its ID set;
    // optional views may be null.
    int id;
    // The block ends in a return, so the code after it runs only through a break from a required
    // lookup.
    missingId: {
      id = R.id.action_bar_shadow;
      View actionBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (actionBarShadow == null) {
        break missingId;
      }

      // Optional views are looked up with the ID written inline and id left unchanged, because
      // they can never cause a break; this keeps id pointing at the last required view checked.
      FragmentContainerView alarmModeContainer = ViewBindings.findChildViewById(rootView, R.id.alarm_mode_container);

      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, R.id.bottom_navigation_view);

      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, R.id.drawer_layout);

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

      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);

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

      id = R.id.toolbar_layout;
      // Found as a plain View because the field stores the MainActivityToolbarBinding built over
      // it.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      MainActivityToolbarBinding binding_toolbarLayout = MainActivityToolbarBinding.bind(toolbarLayout);

      id = R.id.view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // rootView is passed through without a cast; the arguments must keep the constructor's
      // order, because neighbouring parameters share types such as View and FrameLayout.
      return new MainActivityBinding(rootView, actionBarShadow, alarmModeContainer,
          bottomNavigationView, drawerLayout, footerImage, footerImageLayout, fragmentContainer,
          fragmentHistory, fragmentLoadingBar, fragmentLoadingRetryButton, fragmentLoadingRetryText,
          fragmentLoadingSpinner, fragmentMenu, fragmentProgressBar, snackbarContainer,
          binding_toolbarLayout, viewOverlay);
    }
    // Example: if action_bar_shadow exists but footer_image does not, the break leaves id as
    // R.id.footer_image and the message names footer_image; a missing drawer_layout earlier in the
    // order would not have stopped binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
