/*
 * Gives a fragment the FrameLayout root of welbenor_button_fragment and the ComposeView inside it,
 * where Compose content is set. inflate builds the layout and passes it to bind, which checks the
 * single required child before creating the holder.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/** Binds welbenor_button_fragment: welbenorButtonComposeView. */
public final class WelbenorButtonFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id beneath the root during bind; a layout without this id makes bind throw instead of
   * leaving the field null.
   */
  @NonNull
  public final ComposeView welbenorButtonComposeView;

  private WelbenorButtonFragmentBinding(@NonNull FrameLayout rootView, @NonNull ComposeView welbenorButtonComposeView) {
    this.rootView = rootView;
    this.welbenorButtonComposeView = welbenorButtonComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelbenorButtonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelbenorButtonFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.welbenor_button_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelbenorButtonFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, id can only hold this value when the block is left by break, so
      // the message always names welbenor_button_compose_view.
      id = R.id.welbenor_button_compose_view;
      ComposeView welbenorButtonComposeView = ViewBindings.findChildViewById(rootView, id);
      if (welbenorButtonComposeView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails at this cast.
      return new WelbenorButtonFragmentBinding((FrameLayout) rootView, welbenorButtonComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
