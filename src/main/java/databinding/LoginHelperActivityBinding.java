/*
 * Gives typed access to seven views of a login_helper_activity tree: an ImageView, a TextView, a
 * Button, two plain Views and two FrameLayouts, held beside the FrameLayout root. Views come from
 * inflate, which builds the tree and calls bind, or from bind on an existing root. bind checks the
 * ids one after another in a fixed order and throws on the first one that is absent, so every
 * field of a constructed binding is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of login_helper_activity: the views its screen reads, looked up by id.
 */
public final class LoginHelperActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final TextView loadingErrorMessage;

  /**
   * Typed only as View, so callers need a cast to use anything beyond the View API; bind accepts
   * any view class under loading_indicator.
   */
  @NonNull
  public final View loadingIndicator;

  @NonNull
  public final View loadingOverlay;

  @NonNull
  public final Button loadingRetryButton;

  /**
   * Both containers are FrameLayout; the assignment from findChildViewById is only checked at run
   * time, so a view of another class under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout snackbarContainer;

  @NonNull
  public final FrameLayout toolbarContainer;

  private LoginHelperActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView footerImage, @NonNull TextView loadingErrorMessage, @NonNull View loadingIndicator, @NonNull View loadingOverlay, @NonNull Button loadingRetryButton, @NonNull FrameLayout snackbarContainer, @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.footerImage = footerImage;
    this.loadingErrorMessage = loadingErrorMessage;
    this.loadingIndicator = loadingIndicator;
    this.loadingOverlay = loadingOverlay;
    this.loadingRetryButton = loadingRetryButton;
    this.snackbarContainer = snackbarContainer;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginHelperActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginHelperActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false here so the inflated root, not the parent, reaches bind; a true
    // attachToParent then adds the root to parent, which must not be null.
    View root = inflater.inflate(R.layout.login_helper_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginHelperActivityBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in declaration order; if, say, footer_image and snackbar_container were
    // both absent, only footer_image would be reported, because the first null breaks out.
    missingId: {
      id = R.id.footer_image;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.loading_error_message;
      TextView loadingErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorMessage == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.loading_retry_button;
      Button loadingRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingRetryButton == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      FrameLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new LoginHelperActivityBinding((FrameLayout) rootView, footerImage, loadingErrorMessage, loadingIndicator, loadingOverlay, loadingRetryButton, snackbarContainer, toolbarContainer);
    }
    // The failing id is resolved back to its resource name for the message, and the error is
    // thrown as a NullPointerException rather than a lookup-specific type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
