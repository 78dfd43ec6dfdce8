/*
 * Wraps a layout whose root is itself a BrandedRadioButton with no bound children. inflate builds
 * R.layout.saved_clips_filter_options_radio_button_layout, and bind casts the root to
 * BrandedRadioButton, so getRoot returns it with that type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton;

public final class ZalnoZaFilterOptionBinding implements ViewBinding {
  @NonNull
  private final BrandedRadioButton rootView;

  private ZalnoZaFilterOptionBinding(@NonNull BrandedRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BrandedRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalnoZaFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.saved_clips_filter_options_radio_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalnoZaFilterOptionBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A non-null root of another
    // type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZalnoZaFilterOptionBinding((BrandedRadioButton) rootView);
  }
}
