/*
 * Wraps a list item layout whose root is a LinearLayout and exposes nothing but that root, so bind
 * needs no child lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;

public final class PelreRelMsaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PelreRelMsaItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelreRelMsaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets parent supply the layout params. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.safety_button_msa_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelreRelMsaItemBinding bind(@NonNull View rootView) {
    // This check makes a null argument fail with the message rootView instead of being passed on.
    // A root that is not a LinearLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PelreRelMsaItemBinding((LinearLayout) rootView);
  }
}
