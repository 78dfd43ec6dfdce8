/*
 * Inflates or binds one fence list row, whose root is a FrameLayout holding the radio button.
 * inflate loads the fence_item layout, optionally adds it to the parent, then goes through bind.
 * Both paths therefore check that the radio button is present, and the binding does not change
 * after bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/**
 * Binding for one row of the ambient fence list: a radio button that names the fence and marks the
 * primary one.
 */
public final class FenceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  private FenceItemBinding(@NonNull FrameLayout rootView, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row: with no parent the inflater has nothing to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly;
    // the inflater itself never attaches.
    View root = inflater.inflate(R.layout.fence_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceItemBinding bind(@NonNull View rootView) {
    int id = R.id.fence_radio_button;
    RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
    if (radioButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout or this cast throws ClassCastException.
    return new FenceItemBinding((FrameLayout) rootView, radioButton);
  }
}
