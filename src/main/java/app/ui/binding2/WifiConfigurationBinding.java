/*
 * Binds a Wi-Fi configuration screen inflated from fragment_wifi_configuration: a continue button
 * in a buttons row, an included error view, a swipe-to-refresh container, two title texts and a
 * RecyclerView. inflate builds the tree without attaching and passes its root to bind. bind
 * resolves seven ids in order and stops at the first that has no view. The error view is wrapped
 * as ErrorViewBinding, every other found view is stored directly in a final field, and the root
 * must be a ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;

public final class WifiConfigurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton btnContinue;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Child binding over the view at errorLayout, so its inner views are reached through this field
   * rather than by id.
   */
  @NonNull
  public final ErrorViewBinding errorLayout;

  /**
   * Typed as AlarmSwipeRefreshLayout, so the layout must use that class at swipeToRefreshLayout or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AlarmSwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final TextView titleSecondaryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView wifiRecyclerView;

  private WifiConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton btnContinue, @NonNull LinearLayout buttonsLayout,
      @NonNull ErrorViewBinding errorLayout,
      @NonNull AlarmSwipeRefreshLayout swipeToRefreshLayout,
      @NonNull TextView titleSecondaryText, @NonNull TextView titleText,
      @NonNull RecyclerView wifiRecyclerView) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.buttonsLayout = buttonsLayout;
    this.errorLayout = errorLayout;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.titleSecondaryText = titleSecondaryText;
    this.titleText = titleText;
    this.wifiRecyclerView = wifiRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Attaching calls parent.addView, so attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static WifiConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root. With true, the inflater would
    // return parent, and bind would look for these ids under the wrong view.
    View root = inflater.inflate(R.layout.fragment_wifi_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiConfigurationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids in this layout are camelCase and match the field names one to one.
      id = R.id.btnContinue;
      ActionButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // ErrorViewBinding.bind may throw for a view missing inside the error layout, before
      // swipeToRefreshLayout is looked up.
      ErrorViewBinding binding_errorLayout = ErrorViewBinding.bind(errorLayout);

      id = R.id.swipeToRefreshLayout;
      AlarmSwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleSecondaryText;
      TextView titleSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (titleSecondaryText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wifiRecyclerView;
      RecyclerView wifiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wifiRecyclerView == null) {
        break missingId;
      }

      return new WifiConfigurationBinding((ConstraintLayout) rootView, btnContinue, buttonsLayout,
          binding_errorLayout, swipeToRefreshLayout, titleSecondaryText, titleText, wifiRecyclerView);
    }
    // Example: if titleText is absent, five lookups succeed and id holds the titleText id.
    // getResourceName then turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
