/*
 * Holds typed references to the views of a toolbar layout whose root is a MaterialToolbar, so
 * callers can reach each child without their own lookups. bind searches below the root by resource
 * ID in a fixed order. It wraps the included image, subtitle, text and search sections in their
 * own binding classes, and keeps the cancel button and spinner swipe view directly. The root is
 * stored twice, as rootView and as toolbar. If a child is missing, binding stops with an exception
 * that names its ID.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.view.spinnerswipeview.SpinnerSwipeView;
import com.lorvirio.alarmmobile.commonui.view.ActionBarItem;
import com.google.android.material.appbar.MaterialToolbar;

import app.resources2.R2;

public final class BrandingToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final BrandingImageBinding brandingImage;

  @NonNull
  public final BrandingSubtitleBinding brandingSubtitle;

  @NonNull
  public final BrandingTextBinding brandingText;

  @NonNull
  public final ActionBarItem cancelButton;

  @NonNull
  public final SearchBinding searchBar;

  @NonNull
  public final SpinnerSwipeView spinnerSwipeView;

  /**
   * This is the same object that getRoot returns, because bind passes the one root view for both
   * parameters.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  private BrandingToolbarBinding(@NonNull MaterialToolbar rootView,
      @NonNull BrandingImageBinding brandingImage,
      @NonNull BrandingSubtitleBinding brandingSubtitle, @NonNull BrandingTextBinding brandingText,
      @NonNull ActionBarItem cancelButton, @NonNull SearchBinding searchBar,
      @NonNull SpinnerSwipeView spinnerSwipeView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.brandingImage = brandingImage;
    this.brandingSubtitle = brandingSubtitle;
    this.brandingText = brandingText;
    this.cancelButton = cancelButton;
    this.searchBar = searchBar;
    this.spinnerSwipeView = spinnerSwipeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandingToolbarBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a lookup fails and control leaves the labeled
    // block, the message below names exactly the first view that was not found.
    int id;
    missingId: {
      id = R2.ViewIds.branding_image_view;
      View brandingImage = ViewBindings.findChildViewById(rootView, id);
      if (brandingImage == null) {
        break missingId;
      }
      // Each included section is bound right after it is found. Its own bind may throw for a
      // missing inner view before any later ID here is checked.
      BrandingImageBinding binding_brandingImage = BrandingImageBinding.bind(brandingImage);

      id = R2.ViewIds.branding_subtitle_text_view;
      View brandingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (brandingSubtitle == null) {
        break missingId;
      }
      BrandingSubtitleBinding binding_brandingSubtitle = BrandingSubtitleBinding.bind(brandingSubtitle);

      id = R2.ViewIds.branding_text_view;
      View brandingText = ViewBindings.findChildViewById(rootView, id);
      if (brandingText == null) {
        break missingId;
      }
      BrandingTextBinding binding_brandingText = BrandingTextBinding.bind(brandingText);

      id = R2.ViewIds.cancel_button;
      ActionBarItem cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R2.ViewIds.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      SearchBinding binding_searchBar = SearchBinding.bind(searchBar);

      id = R2.ViewIds.spinner_swipe_view;
      SpinnerSwipeView spinnerSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSwipeView == null) {
        break missingId;
      }

      // Both casts throw ClassCastException if the root of the inflated layout is not a
      // MaterialToolbar.
      return new BrandingToolbarBinding((MaterialToolbar) rootView, binding_brandingImage,
          binding_brandingSubtitle, binding_brandingText, cancelButton, binding_searchBar,
          spinnerSwipeView, (MaterialToolbar) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
