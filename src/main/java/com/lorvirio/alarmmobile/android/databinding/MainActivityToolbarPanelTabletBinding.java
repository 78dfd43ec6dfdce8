/*
 * Binds the tablet toolbar subtree, a Toolbar root, to typed fields: branding image, subtitle and
 * text sub-bindings, a cancel ActionBarItem, a search bar sub-binding and a SpinnerSwipeView.
 * MainActivityPanelTabletBinding.bind calls this bind on the view it finds under toolbar_layout.
 * Any NullPointerException raised here therefore surfaces from that outer bind, naming the toolbar
 * child rather than toolbar_layout. Lookups run in a fixed order and the instance is built only
 * after all of them succeed. The toolbar field is the root object itself.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.BrandingImageBinding;
import app.ui.binding2.BrandingSubtitleBinding;
import app.ui.binding2.BrandingTextBinding;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.common.view.ActionBarItem;
import com.lorvirio.alarmmobile.android.view.spinnerswipeview.SpinnerSwipeView;

public final class MainActivityToolbarPanelTabletBinding implements ViewBinding {
  /**
   * Same object as the toolbar field; both come from the view passed to bind.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final BrandingImageBinding brandingImageView;

  @NonNull
  public final BrandingSubtitleBinding brandingSubtitleTextView;

  @NonNull
  public final BrandingTextBinding brandingTextView;

  @NonNull
  public final ActionBarItem cancelButton;

  @NonNull
  public final SearchBarBinding searchBar;

  @NonNull
  public final SpinnerSwipeView spinnerSwipeView;

  @NonNull
  public final Toolbar toolbar;

  private MainActivityToolbarPanelTabletBinding(@NonNull Toolbar rootView,
      @NonNull BrandingImageBinding brandingImageView,
      @NonNull BrandingSubtitleBinding brandingSubtitleTextView,
      @NonNull BrandingTextBinding brandingTextView, @NonNull ActionBarItem cancelButton,
      @NonNull SearchBarBinding searchBar, @NonNull SpinnerSwipeView spinnerSwipeView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.brandingImageView = brandingImageView;
    this.brandingSubtitleTextView = brandingSubtitleTextView;
    this.brandingTextView = brandingTextView;
    this.cancelButton = cancelButton;
    this.searchBar = searchBar;
    this.spinnerSwipeView = spinnerSwipeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * The view passed in must be a Toolbar whose children carry every id below. A wrong root type
   * fails at the cast only after all lookups have passed.
   */
  @NonNull
  public static MainActivityToolbarPanelTabletBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception below can name the missing view.
    int id;
    missingId: {
      // Included layouts are found as plain Views and wrapped by their own binding classes, so the
      // fields expose bindings instead of raw views.
      id = R.id.branding_image_view;
      View brandingImageView = ViewBindings.findChildViewById(rootView, id);
      if (brandingImageView == null) {
        break missingId;
      }
      BrandingImageBinding binding_brandingImageView = BrandingImageBinding.bind(brandingImageView);

      id = R.id.branding_subtitle_text_view;
      View brandingSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandingSubtitleTextView == null) {
        break missingId;
      }
      BrandingSubtitleBinding binding_brandingSubtitleTextView = BrandingSubtitleBinding.bind(brandingSubtitleTextView);

      id = R.id.branding_text_view;
      View brandingTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandingTextView == null) {
        break missingId;
      }
      BrandingTextBinding binding_brandingTextView = BrandingTextBinding.bind(brandingTextView);

      id = R.id.cancel_button;
      ActionBarItem cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The search bar include is wrapped the same way as the branding views, so callers reach its
      // children through SearchBarBinding.
      SearchBarBinding binding_searchBar = SearchBarBinding.bind(searchBar);

      id = R.id.spinner_swipe_view;
      SpinnerSwipeView spinnerSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSwipeView == null) {
        break missingId;
      }

      // Taken from the root by cast because the root is the toolbar; no lookup or null check is
      // needed.
      Toolbar toolbar = (Toolbar) rootView;

      return new MainActivityToolbarPanelTabletBinding((Toolbar) rootView,
          binding_brandingImageView, binding_brandingSubtitleTextView, binding_brandingTextView,
          cancelButton, binding_searchBar, spinnerSwipeView, toolbar);
    }
    // Only reached by a break; id still holds the identifier whose lookup came back null, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
