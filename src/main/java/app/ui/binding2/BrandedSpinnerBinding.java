package app.ui.binding2;

import android.view.View;

import com.lorvirio.alarmmobile.android.view.BrandedSpinner;

import q4.a_2;

public final class BrandedSpinnerBinding implements a_2 {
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

  /**
   * The root view is itself the spinner, so both fields hold the same object. Any other view type
   * throws ClassCastException.
   */
  public static BrandedSpinnerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BrandedSpinner spinner = (BrandedSpinner) rootView;

    return new BrandedSpinnerBinding((BrandedSpinner) rootView, spinner);
  }
}
