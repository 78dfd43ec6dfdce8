/*
 * Binds a LinearLayout-rooted card with a logo ImageView and an AlarmTextView. The root also
 * serves as parentMydealerLayout, so that field and getRoot return the same object. bind looks up
 * the logo, then the text, and throws a NullPointerException with the resource name of the first
 * id not found.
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

public final class CardMyDealerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logoMyDealer;

  @NonNull
  public final LinearLayout parentMydealerLayout;

  @NonNull
  public final AlarmTextView textMyDealer;

  private CardMyDealerBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoMyDealer,
      @NonNull LinearLayout parentMydealerLayout, @NonNull AlarmTextView textMyDealer) {
    this.rootView = rootView;
    this.logoMyDealer = logoMyDealer;
    this.parentMydealerLayout = parentMydealerLayout;
    this.textMyDealer = textMyDealer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMyDealerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logo_my_dealer;
      ImageView logoMyDealer = ViewBindings.findChildViewById(rootView, id);
      if (logoMyDealer == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, between the two lookups. If the logo lookup
      // fails the cast is never reached, and a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout parentMydealerLayout = (LinearLayout) rootView;

      id = R.id.text_my_dealer;
      AlarmTextView textMyDealer = ViewBindings.findChildViewById(rootView, id);
      if (textMyDealer == null) {
        break missingId;
      }

      return new CardMyDealerBinding((LinearLayout) rootView, logoMyDealer, parentMydealerLayout,
          textMyDealer);
    }
    // id still names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
