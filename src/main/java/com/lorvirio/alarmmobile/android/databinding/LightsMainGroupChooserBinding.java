/*
 * Wraps the lights_main_group_chooser layout, a FrameLayout holding a swipe-refresh container and
 * a text view, so callers reach both by field instead of id lookups. inflate creates the tree,
 * adds it to parent when asked, and passes it to bind. A caller can also bind an existing view
 * directly. bind checks both children in order and throws at the first one absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class LightsMainGroupChooserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlarmSwipeRefreshLayout lightsSwipeRefreshView;

  @NonNull
  public final AlarmTextView noLightsFoundText;

  private LightsMainGroupChooserBinding(@NonNull FrameLayout rootView,
      @NonNull AlarmSwipeRefreshLayout lightsSwipeRefreshView,
      @NonNull AlarmTextView noLightsFoundText) {
    this.rootView = rootView;
    this.lightsSwipeRefreshView = lightsSwipeRefreshView;
    this.noLightsFoundText = noLightsFoundText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightsMainGroupChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Passing true for attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.lights_main_group_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightsMainGroupChooserBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so it can be named in the exception.
    int id;
    // Lookups run in order, so if both children are absent the message names
    // lights_swipe_refresh_view, the first one checked.
    missingId: {
      id = R.id.lights_swipe_refresh_view;
      AlarmSwipeRefreshLayout lightsSwipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (lightsSwipeRefreshView == null) {
        break missingId;
      }

      id = R.id.no_lights_found_text;
      AlarmTextView noLightsFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noLightsFoundText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups have
      // passed.
      return new LightsMainGroupChooserBinding((FrameLayout) rootView, lightsSwipeRefreshView,
          noLightsFoundText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
