/*
 * Binds the nami_lets_get_started_fragment layout, exposing an add icon, a partner logo ImageView,
 * a next button and a system name TextView. The inflate overloads produce the view tree and call
 * bind, which checks the four ids in declaration order and throws on the first missing one.
 * Because every field is final, a returned binding keeps the same four view references for its
 * lifetime.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class NamiLetsGetStartedFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View addIcon;

  /**
   * This is the only image-typed field; the view under nami_partner_brand_logo must be an
   * ImageView or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView namiPartnerBrandLogo;

  @NonNull
  public final View nextButton;

  @NonNull
  public final TextView systemNameTextView;

  private NamiLetsGetStartedFragmentBinding(@NonNull View rootView, @NonNull View addIcon, @NonNull ImageView namiPartnerBrandLogo, @NonNull View nextButton, @NonNull TextView systemNameTextView) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.namiPartnerBrandLogo = namiPartnerBrandLogo;
    this.nextButton = nextButton;
    this.systemNameTextView = systemNameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NamiLetsGetStartedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamiLetsGetStartedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than parent, and the root
    // is the view bind must search.
    View root = inflater.inflate(R.layout.nami_lets_get_started_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamiLetsGetStartedFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: with add_icon and nami_partner_brand_logo present but next_button absent, the
      // block exits after the third lookup and system_name_text_view is never searched.
      id = R.id.add_icon;
      View addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.nami_partner_brand_logo;
      ImageView namiPartnerBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (namiPartnerBrandLogo == null) {
        break missingId;
      }

      id = R.id.next_button;
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.system_name_text_view;
      TextView systemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (systemNameTextView == null) {
        break missingId;
      }

      return new NamiLetsGetStartedFragmentBinding(rootView, addIcon, namiPartnerBrandLogo, nextButton, systemNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
