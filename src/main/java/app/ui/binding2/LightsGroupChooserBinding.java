/*
 * Binds a FrameLayout-rooted chooser layout that holds a swipe-refresh container and a text for
 * when no lights are found. inflate creates the layout and hands the result to bind, which finds
 * both children by ID and throws on the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R2;

public final class LightsGroupChooserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlarmSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AlarmTextView noLightsText;

  private LightsGroupChooserBinding(@NonNull FrameLayout rootView,
      @NonNull AlarmSwipeRefreshLayout swipeRefresh, @NonNull AlarmTextView noLightsText) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.noLightsText = noLightsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightsGroupChooserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters for
    // the root. Attaching is then done explicitly below, and only when asked.
    View root = inflater.inflate(R2.LayoutIds.lights_main_group_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, this call throws. When attachToParent is true, the root has by then
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LightsGroupChooserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.ViewIds.lights_swipe_refresh_view;
      AlarmSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R2.ViewIds.no_lights_found_text;
      AlarmTextView noLightsText = ViewBindings.findChildViewById(rootView, id);
      if (noLightsText == null) {
        break missingId;
      }

      return new LightsGroupChooserBinding((FrameLayout) rootView, swipeRefresh, noLightsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
