/*
 * Binds a view hierarchy whose root is a LinearLayout holding an AlarmTextView and a logo
 * ImageView. bind looks up the text first and the logo second, stops at the first one that is
 * absent and reports it by resource name, and otherwise returns a binding. The root LinearLayout
 * also serves as parentContactusLayout, so two fields name the same view. Only bind is offered, so
 * callers inflate the layout themselves and pass the result in.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CardContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView cardContactUsText;

  @NonNull
  public final ImageView logoContactUs;

  @NonNull
  public final LinearLayout parentContactusLayout;

  private CardContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView cardContactUsText, @NonNull ImageView logoContactUs,
      @NonNull LinearLayout parentContactusLayout) {
    this.rootView = rootView;
    this.cardContactUsText = cardContactUsText;
    this.logoContactUs = logoContactUs;
    this.parentContactusLayout = parentContactusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContactUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_contact_us_text;
      AlarmTextView cardContactUsText = ViewBindings.findChildViewById(rootView, id);
      if (cardContactUsText == null) {
        break missingId;
      }

      id = R.id.logo_contact_us;
      ImageView logoContactUs = ViewBindings.findChildViewById(rootView, id);
      if (logoContactUs == null) {
        break missingId;
      }

      // The root is assigned by cast rather than looked up by id, so this field and getRoot return
      // the same object.
      LinearLayout parentContactusLayout = (LinearLayout) rootView;

      return new CardContactUsBinding((LinearLayout) rootView, cardContactUsText, logoContactUs,
          parentContactusLayout);
    }
    // id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
