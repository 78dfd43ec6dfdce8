/*
 * Binds an already inflated Toolbar tree to typed fields for branding image, subtitle and text
 * sub-bindings, a cancel ActionBarItem, a search bar sub-binding and a SpinnerSwipeView. The class
 * offers only bind, so callers must supply the view. bind resolves each id under the root in a
 * fixed order and wraps the included branding and search views in their own binding classes. It
 * throws a NullPointerException naming the first absent id. The toolbar field and getRoot both
 * return the root object.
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

public final class MainActivityToolbarBinding implements ViewBinding {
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

  private MainActivityToolbarBinding(@NonNull Toolbar rootView,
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
   * The root must be a Toolbar. Otherwise the cast near the end throws a ClassCastException, and
   * only after every child lookup has already succeeded.
   */
  @NonNull
  public static MainActivityToolbarBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception below can name the missing view.
    int id;
    missingId: {
      // Included layouts are found as plain Views and then handed to their binding class's bind,
      // so each sub-binding receives the include's root.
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
      // Unlike the includes, this child is used directly as the typed view and is not wrapped in a
      // binding.
      ActionBarItem cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      SearchBarBinding binding_searchBar = SearchBarBinding.bind(searchBar);

      id = R.id.spinner_swipe_view;
      SpinnerSwipeView spinnerSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSwipeView == null) {
        break missingId;
      }

      // The toolbar is the root itself, so it needs no lookup or null check. The constructor
      // receives the same object twice, as rootView and as toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      return new MainActivityToolbarBinding((Toolbar) rootView, binding_brandingImageView,
          binding_brandingSubtitleTextView, binding_brandingTextView, cancelButton, binding_searchBar,
          spinnerSwipeView, toolbar);
    }
    // Only reached by a break, when id holds the identifier whose lookup returned null; the
    // resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
