/*
 * Binds the included toolbar: its MaterialToolbar, its cancel item, and two nested bindings, one
 * for the branding block and one for the title container. bind finds each required view by id. For
 * the two nested ones it passes the found view to that binding's own bind, so their inner views
 * are checked too. A missing view at this level stops binding with a NullPointerException naming
 * its id.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

import app.ui.binding3.TitleItemBinding;
import com.lorvirio.alarmmobile.commonui.view.ActionBarItem;

/**
 * Binding for the toolbar that the main, wizard and Wi-Fi configuration activities include: the
 * Toolbar they set as the action bar, its cancel button and the branding block.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ActionBarItem cancelButton;

  @NonNull
  public final BrandingLayoutBinding brandingLayout;

  @NonNull
  public final TitleItemBinding titleContainer;

  private ToolbarLayoutBinding(@NonNull View rootView, @NonNull MaterialToolbar toolbar,
      @NonNull ActionBarItem cancelButton, @NonNull BrandingLayoutBinding brandingLayout,
      @NonNull TitleItemBinding titleContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.cancelButton = cancelButton;
    this.brandingLayout = brandingLayout;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R2.ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R2.ViewIds.cancel_button;
      ActionBarItem cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R2.ViewIds.branding_layout;
      View brandingLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandingLayout == null) {
        break missingId;
      }
      // Runs before the title container is looked up. Anything BrandingLayoutBinding.bind throws
      // propagates directly, without the missingId message below.
      BrandingLayoutBinding binding_brandingLayout = BrandingLayoutBinding.bind(brandingLayout);

      id = R2.ViewIds.title_container;
      View titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }
      // As with branding, the nested binding is built only after its view was found, so neither
      // nested bind is handed null.
      TitleItemBinding binding_titleContainer = TitleItemBinding.bind(titleContainer);

      // The root is kept as a plain View, with no cast, unlike toolbar, which must be a
      // MaterialToolbar for its assignment to succeed.
      return new ToolbarLayoutBinding(rootView, toolbar, cancelButton, binding_brandingLayout,
          binding_titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
