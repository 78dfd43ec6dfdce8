/*
 * Wraps a view that is itself a BrandedSpinner, exposing it as both the root and the spinner
 * field, which refer to the same object.
 */
package app.ui.binding2;

import android.view.View;

import com.lorvirio.alarmmobile.android.view.BrandedSpinner;

import androidx.viewbinding.ViewBinding;

public final class BrandedSpinnerBinding implements ViewBinding {
  private final BrandedSpinner root;

  public final BrandedSpinner spinner;

  private BrandedSpinnerBinding(BrandedSpinner root, BrandedSpinner spinner) {
    this.root = root;
    this.spinner = spinner;
  }

  @Override
  public BrandedSpinner getRoot() {
    return root;
  }

  public static BrandedSpinnerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here; a rootView of another type fails at this cast with
    // ClassCastException.
    BrandedSpinner spinner = (BrandedSpinner) rootView;

    return new BrandedSpinnerBinding((BrandedSpinner) rootView, spinner);
  }
}
