/*
 * Binds a LinearLayout-rooted screen holding a map view with a progress bar, an info title and
 * text, an action button, a scroll view and an included toolbar. bind looks up the six plain
 * children first and the toolbar last, wrapping the toolbar in a WelbenorHeaderBinding. If an ID
 * is absent, bind throws a NullPointerException with the resource name of the first one.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.google.android.gms.maps.MapView;

import app.resources2.R;

public final class WelbenorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton actionButton;

  @NonNull
  public final AlarmTextView welbenorInfoText;

  @NonNull
  public final AlarmTextView welbenorInfoTitle;

  @NonNull
  public final BrandedProgressBar welbenorMapProgressBar;

  /**
   * Only found and stored here; this binding forwards none of the MapView lifecycle callbacks,
   * which the maps library expects its owner to call.
   */
  @NonNull
  public final MapView welbenorMapView;

  @NonNull
  public final ScrollView welbenorScrollView;

  /**
   * Nested binding for the included header layout; its inner views are resolved by
   * WelbenorHeaderBinding.bind while this binding is built.
   */
  @NonNull
  public final WelbenorHeaderBinding toolbar;

  /**
   * The two AlarmTextView parameters are adjacent, so swapping them in bind compiles and mislabels
   * title and text; keep both orders in step.
   */
  private WelbenorBinding(@NonNull LinearLayout rootView, @NonNull ActionButton actionButton,
      @NonNull AlarmTextView welbenorInfoText, @NonNull AlarmTextView welbenorInfoTitle,
      @NonNull BrandedProgressBar welbenorMapProgressBar, @NonNull MapView welbenorMapView,
      @NonNull ScrollView welbenorScrollView, @NonNull WelbenorHeaderBinding toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.welbenorInfoText = welbenorInfoText;
    this.welbenorInfoTitle = welbenorInfoTitle;
    this.welbenorMapProgressBar = welbenorMapProgressBar;
    this.welbenorMapView = welbenorMapView;
    this.welbenorScrollView = welbenorScrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelbenorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      ActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.welbenor_info_text;
      AlarmTextView welbenorInfoText = ViewBindings.findChildViewById(rootView, id);
      if (welbenorInfoText == null) {
        break missingId;
      }

      id = R.id.welbenor_info_title;
      AlarmTextView welbenorInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (welbenorInfoTitle == null) {
        break missingId;
      }

      id = R.id.welbenor_map_progress_bar;
      BrandedProgressBar welbenorMapProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (welbenorMapProgressBar == null) {
        break missingId;
      }

      id = R.id.welbenor_map_view;
      MapView welbenorMapView = ViewBindings.findChildViewById(rootView, id);
      if (welbenorMapView == null) {
        break missingId;
      }

      id = R.id.welbenor_scroll_view;
      ScrollView welbenorScrollView = ViewBindings.findChildViewById(rootView, id);
      if (welbenorScrollView == null) {
        break missingId;
      }

      // Checked last, after every plain child was found, under the same R.id.toolbar that
      // AddEventBinding also looks up.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // An exception from WelbenorHeaderBinding.bind for a missing inner view propagates from
      // here; the throw below covers only this layout's own IDs.
      WelbenorHeaderBinding binding_toolbar = WelbenorHeaderBinding.bind(toolbar);

      // The root is cast last, so a root that is not a LinearLayout is reported only after all
      // children and the header have bound.
      return new WelbenorBinding((LinearLayout) rootView, actionButton, welbenorInfoText,
          welbenorInfoTitle, welbenorMapProgressBar, welbenorMapView, welbenorScrollView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
