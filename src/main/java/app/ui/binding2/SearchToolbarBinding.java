/*
 * Binds a toolbar whose root is a MaterialToolbar holding a branding image and texts, a cancel
 * button, a message banner, a search bar and a spinner swipe view. bind looks the children up by
 * id in order; five of them are found as plain Views and passed to their own binding classes,
 * whose results are stored instead of the views. The toolbar field is the root itself, so no
 * lookup can fail for it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.view.spinnerswipeview.SpinnerSwipeView;
import com.lorvirio.alarmmobile.commonui.view.ActionBarItem;
import com.google.android.material.appbar.MaterialToolbar;

import app.resources2.R;

public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final ImageBinding brandingImage;

  @NonNull
  public final ToolbarTextBinding brandingSubtitle;

  @NonNull
  public final ToolbarTextBinding2 brandingText;

  @NonNull
  public final ActionBarItem cancelButton;

  @NonNull
  public final MessageBannerBinding messageBanner;

  @NonNull
  public final SearchBinding searchBar;

  @NonNull
  public final SpinnerSwipeView spinnerSwipeView;

  @NonNull
  public final MaterialToolbar toolbar;

  private SearchToolbarBinding(@NonNull MaterialToolbar rootView,
      @NonNull ImageBinding brandingImage, @NonNull ToolbarTextBinding brandingSubtitle,
      @NonNull ToolbarTextBinding2 brandingText, @NonNull ActionBarItem cancelButton,
      @NonNull MessageBannerBinding messageBanner, @NonNull SearchBinding searchBar, @NonNull SpinnerSwipeView spinnerSwipeView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.brandingImage = brandingImage;
    this.brandingSubtitle = brandingSubtitle;
    this.brandingText = brandingText;
    this.cancelButton = cancelButton;
    this.messageBanner = messageBanner;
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
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // Nested bindings are built right after each successful lookup, so if a later id is missing
    // the earlier ones already exist and are dropped when the exception is thrown; for example,
    // when cancel_button is absent the three branding bindings are built but the message names
    // cancel_button.
    int id;
    missingId: {
      id = R.id.branding_image_view;
      View brandingImage = ViewBindings.findChildViewById(rootView, id);
      if (brandingImage == null) {
        break missingId;
      }
      // Each nested bind runs only after the null check before it, so it always receives a found
      // view.
      ImageBinding binding_brandingImage = ImageBinding.bind(brandingImage);

      id = R.id.branding_subtitle_text_view;
      View brandingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (brandingSubtitle == null) {
        break missingId;
      }
      ToolbarTextBinding binding_brandingSubtitle = ToolbarTextBinding.bind(brandingSubtitle);

      id = R.id.branding_text_view;
      View brandingText = ViewBindings.findChildViewById(rootView, id);
      if (brandingText == null) {
        break missingId;
      }
      ToolbarTextBinding2 binding_brandingText = ToolbarTextBinding2.bind(brandingText);

      id = R.id.cancel_button;
      ActionBarItem cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.message_banner;
      View messageBanner = ViewBindings.findChildViewById(rootView, id);
      if (messageBanner == null) {
        break missingId;
      }
      MessageBannerBinding binding_messageBanner = MessageBannerBinding.bind(messageBanner);

      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      SearchBinding binding_searchBar = SearchBinding.bind(searchBar);

      // The last lookup; once it succeeds, only the root cast below can still fail.
      id = R.id.spinner_swipe_view;
      SpinnerSwipeView spinnerSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSwipeView == null) {
        break missingId;
      }

      // The root doubles as the toolbar field; this cast throws ClassCastException if the root is
      // not a MaterialToolbar, and the same cast is repeated for the constructor's first argument.
      MaterialToolbar toolbar = (MaterialToolbar) rootView;

      return new SearchToolbarBinding((MaterialToolbar) rootView, binding_brandingImage,
          binding_brandingSubtitle, binding_brandingText, cancelButton, binding_messageBanner, binding_searchBar,
          spinnerSwipeView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
