/*
 * Binds a single keypad key layout whose root is a FrameLayout holding one TextView. A caller
 * creates it through inflate or wraps an existing tree through bind. The root is stored twice, as
 * rootView and as frame, so only the text view lookup can fail.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class NumericKeypadKeyBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout frame;

  public final TextView keyText;

  private NumericKeypadKeyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull TextView keyText) {
    this.rootView = rootView;
    this.frame = frame;
    this.keyText = keyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumericKeypadKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_numeric_keypad_key, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumericKeypadKeyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The root itself fills frame, so it needs no lookup or null check. This cast runs first, so
      // a root that is not a FrameLayout throws ClassCastException before keyTextView is searched.
      FrameLayout frame = (FrameLayout) rootView;

      // The field is keyText but the id is keyTextView; a missing view produces a
      // NullPointerException naming keyTextView.
      id = ViewIds.keyTextView;
      TextView keyText = ViewBindings.findChildViewById(rootView, id);
      if (keyText == null) {
        break missingId;
      }

      // rootView and frame receive the same object.
      return new NumericKeypadKeyBinding((FrameLayout) rootView, frame, keyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
