/*
 * Binds a spinner row whose FrameLayout root holds one country code text view. The one-argument
 * inflate delegates to the three-argument version with no parent, and both end in bind, which
 * requires that child and otherwise throws a NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CountryCodeSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlarmTextView countryCodeItem;

  private CountryCodeSpinnerItemBinding(@NonNull FrameLayout rootView,
      @NonNull AlarmTextView countryCodeItem) {
    this.rootView = rootView;
    this.countryCodeItem = countryCodeItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodeSpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.country_code_item;
      AlarmTextView countryCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new CountryCodeSpinnerItemBinding((FrameLayout) rootView, countryCodeItem);
    }
    // country_code_item is the only ID that can be reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CountryCodeSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // XML layout attributes are dropped; the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodeSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_code_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
