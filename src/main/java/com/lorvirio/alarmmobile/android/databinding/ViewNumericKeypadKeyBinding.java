/*
 * Binds a single numeric keypad key layout, a FrameLayout root with one text view, through inflate
 * or bind. With only one child to check, bind uses a plain if instead of a labeled block. The
 * frameLayout field is the root itself rather than a looked-up child.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class ViewNumericKeypadKeyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView keyTextView;

  private ViewNumericKeypadKeyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView keyTextView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.keyTextView = keyTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumericKeypadKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView.
    View root = inflater.inflate(R.layout.view_numeric_keypad_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumericKeypadKeyBinding bind(@NonNull View rootView) {
    // Cast first, so a root that is not a FrameLayout throws ClassCastException before keyTextView
    // is checked; frameLayout and getRoot then return the same object.
    FrameLayout frameLayout = (FrameLayout) rootView;

    int id = R.id.keyTextView;
    TextView keyTextView = ViewBindings.findChildViewById(rootView, id);
    if (keyTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewNumericKeypadKeyBinding((FrameLayout) rootView, frameLayout, keyTextView);
  }
}
