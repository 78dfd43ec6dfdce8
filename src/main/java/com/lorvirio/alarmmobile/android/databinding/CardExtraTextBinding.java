/*
 * Binds a hierarchy that is a single AlarmTextView: the root is the only view, so getRoot and
 * cardExtraText return the same object.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CardExtraTextBinding implements ViewBinding {
  @NonNull
  private final AlarmTextView rootView;

  @NonNull
  public final AlarmTextView cardExtraText;

  private CardExtraTextBinding(@NonNull AlarmTextView rootView,
      @NonNull AlarmTextView cardExtraText) {
    this.rootView = rootView;
    this.cardExtraText = cardExtraText;
  }

  @Override
  @NonNull
  public AlarmTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardExtraTextBinding bind(@NonNull View rootView) {
    // A null root is rejected up front because no child lookup runs that would report it. A root
    // that is not an AlarmTextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AlarmTextView cardExtraText = (AlarmTextView) rootView;

    return new CardExtraTextBinding((AlarmTextView) rootView, cardExtraText);
  }
}
