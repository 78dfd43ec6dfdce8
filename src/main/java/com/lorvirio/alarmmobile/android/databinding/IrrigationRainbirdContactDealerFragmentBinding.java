/*
 * Binds the irrigation_rainbird_contact_dealer_fragment layout, giving callers the dealer TextView
 * and the support prompt view. bind looks up dealer_text and then support_prompt, and throws on
 * the first one it cannot find, so a returned binding always holds both.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class IrrigationRainbirdContactDealerFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView dealerText;

  /**
   * Typed only as View, so callers reach just the View API unless they cast it themselves.
   */
  @NonNull
  public final View supportPrompt;

  private IrrigationRainbirdContactDealerFragmentBinding(@NonNull View rootView, @NonNull TextView dealerText, @NonNull View supportPrompt) {
    this.rootView = rootView;
    this.dealerText = dealerText;
    this.supportPrompt = supportPrompt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IrrigationRainbirdContactDealerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrrigationRainbirdContactDealerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding the view manually keeps the layout's own root as the value
    // handed to bind.
    View root = inflater.inflate(R.layout.irrigation_rainbird_contact_dealer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrrigationRainbirdContactDealerFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dealer_text;
      TextView dealerText = ViewBindings.findChildViewById(rootView, id);
      if (dealerText == null) {
        break missingId;
      }

      id = R.id.support_prompt;
      View supportPrompt = ViewBindings.findChildViewById(rootView, id);
      if (supportPrompt == null) {
        break missingId;
      }

      return new IrrigationRainbirdContactDealerFragmentBinding((View) rootView, dealerText, supportPrompt);
    }
    // Example: if dealer_text is present but support_prompt is not, id still equals
    // R.id.support_prompt here and the message names support_prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
